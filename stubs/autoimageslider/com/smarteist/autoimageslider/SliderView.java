// Stand-in for smarteist autoimageslider's SliderView: a FrameLayout around an androidx ViewPager that
// pages through the adapter's views by swiping and tells the current-page listener which page shows
// (also the first page when an adapter is set). No automatic cycling.
package com.smarteist.autoimageslider;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class SliderView extends FrameLayout {
    private final ViewPager pager;
    private Function1<Integer, Unit> currentPageListener;

    public SliderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (currentPageListener != null) currentPageListener.invoke(position);
            }
        });
    }

    /** A Kotlin function of the page index, so Kotlin callers can both call the setter with a lambda and assign one. */
    public Function1<Integer, Unit> getCurrentPageListener() {
        return currentPageListener;
    }

    public void setCurrentPageListener(Function1<Integer, Unit> listener) {
        currentPageListener = listener;
    }

    public void setSliderAdapter(SliderViewAdapter<?> adapter) {
        PagerAdapter pages = new PagerAdapter() {
            @Override
            public int getCount() {
                return adapter.getCount();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = adapter.createPage(container, position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(@NonNull Object object) {
                // Pages are rebuilt on each change, as items may have moved.
                return POSITION_NONE;
            }
        };
        adapter.setObserver(pages::notifyDataSetChanged);
        pager.setAdapter(pages);
        pager.setCurrentItem(0, false);
        if (currentPageListener != null && pages.getCount() > 0) currentPageListener.invoke(0);
    }
}
