// Stand-in for stfalcon imageviewer's StfalconImageViewer: a full-screen dialog paging through the
// images (an androidx ViewPager, one ImageView per image filled by the given loader) with an "n/N"
// position label; back closes it.
package com.stfalcon.imageviewer;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.stfalcon.imageviewer.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class StfalconImageViewer<T> {
    public static class Builder<T> {
        private final Context context;
        private final List<T> images;
        private final ImageLoader<T> imageLoader;

        public Builder(Context context, List<T> images, ImageLoader<T> imageLoader) {
            this.context = context;
            this.images = new ArrayList<>(images);
            this.imageLoader = imageLoader;
        }

        public StfalconImageViewer<T> show() {
            return show(true);
        }

        /** animate is accepted for the call's sake; the dialog opens without an animation. */
        public StfalconImageViewer<T> show(boolean animate) {
            StfalconImageViewer<T> viewer = new StfalconImageViewer<>(context, images, imageLoader);
            viewer.dialog.show();
            return viewer;
        }
    }

    private final Dialog dialog;
    private final ViewPager pager;

    private StfalconImageViewer(Context context, List<T> images, ImageLoader<T> imageLoader) {
        dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(context);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(context);
        pager.setId(View.generateViewId());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));
        // The dialog builds its own "n/N" position counter here, unlike the library, whose viewer
        // shows no counter by default and leaves one to an overlay view the app supplies.
        TextView position = new TextView(context);
        position.setTextColor(Color.WHITE);
        position.setTextSize(16);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        position.setPadding(pad, pad, pad, pad);
        root.addView(position, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int index) {
                ImageView image = new ImageView(container.getContext());
                // This is a plain ImageView, so images here cannot be pinch-zoomed or swiped away
                // to close the viewer, unlike in the library, which supports both.
                image.setScaleType(ImageView.ScaleType.FIT_CENTER);
                container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                imageLoader.loadImage(image, images.get(index));
                return image;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int index, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                position.setText((index + 1) + "/" + images.size());
            }
        });
        position.setText(images.isEmpty() ? "" : "1/" + images.size());
        dialog.setContentView(root);
    }

    public void setCurrentPosition(int position) {
        pager.setCurrentItem(position, false);
    }
}
