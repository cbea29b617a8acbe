/*
 * Shows a swipeable onboarding carousel of video pages, with a row of dots and a button that go
 * forward page by page and then open AuthActivity. onCreate picks a phone or tablet item list by
 * screen width, and that setup method fills onBoardingItems and creates m_onBoardingAdapter. Only
 * after that can the indicator dots be built and highlighted, because both read the adapter's item
 * count. Each page change updates the dots and button text, then asks the adapter to play the
 * video in the newly selected page. The skip view opens AuthActivity at any time.
 */
package com.dalralia.gen_procuratura.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.base.BaseActivity;
import com.dalralia.gen_procuratura.databinding.ActivityOnbordingBinding;
import com.dalralia.gen_procuratura.main.auth.AuthActivity;
import com.dalralia.gen_procuratura.utils.SecureStorage;
import com.dalralia.gen_procuratura.utils.extensions.ContextExtensions;

import java.util.ArrayList;
import java.util.List;

public class OnBoardingActivity extends BaseActivity{
    /**
     * View binding inflated in onCreate, and the only route to the pager, indicator row, button
     * and skip view.
     */
    ActivityOnbordingBinding binding;
    /**
     * Filled exactly once per onCreate by whichever setup method runs, and handed to the adapter
     * that setup method creates.
     */
    private final List<OnBoardingItem> onBoardingItems = new ArrayList<>();
    /**
     * Null until a setup method runs, so nothing that calls getItemCount may run before that.
     */
    private OnBoardingAdapter m_onBoardingAdapter;
    private SecureStorage secureStorage = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so this activity alone is forced into light mode before its
        // views are built.
        getDelegate().setLocalNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        super.onCreate(savedInstanceState);

        binding = ActivityOnbordingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        secureStorage = SecureStorage.getInstance(self);
        // Written on every creation of this screen, before any items are built.
        secureStorage.setFirstStartApp(true);
        // Both branches add the same twelve descriptions in the same order and differ only in the
        // raw video resources, so the page count is twelve either way.
        if(!isTablet())
            setupOnNewBoardingItems();
        else
            setupOnNewBoardingItemsTablet();
        // Must follow the setup call because it sizes the dot row from m_onBoardingAdapter, which
        // is null before then; the highlight call on the next line needs those dots to exist
        // already.
        setOnBoardingIndicator();
        setCurrentOnBoardingIndicators(0);

        // Keeps one page on each side of the current page built, so a neighbour's view holder is
        // usually already there when it is selected.
        binding.onBoardingViewPager.setOffscreenPageLimit(1);
        binding.onBoardingViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Runs before the video lookup, so the dots and button text update even when the
                // player lookup below fails and is caught.
                setCurrentOnBoardingIndicators(position);
                try {
                    // ViewPager2 keeps its pages in an inner RecyclerView; the holder may not exist yet
                    PlayerView playerView = ((RecyclerView) binding.onBoardingViewPager.getChildAt(0)).findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.videoOnBoarding);
                    m_onBoardingAdapter.play(playerView, position);
                }catch(Exception e) {}

            }
        });
        binding.onBoardingViewPager.setAdapter(m_onBoardingAdapter);
        binding.buttonOnBoardingAction.setOnClickListener(v -> {
            // Moves one page forward until the last page; with twelve items, page 10 gives 11 < 12
            // and moves on, while page 11 gives 12, which is not below 12, so it leaves for
            // AuthActivity.
            if(binding.onBoardingViewPager.getCurrentItem() + 1 < m_onBoardingAdapter.getItemCount()) {
                binding.onBoardingViewPager.setCurrentItem(binding.onBoardingViewPager.getCurrentItem() + 1);
            }
            else {
                // Disabling the button keeps a second tap on the last page from starting
                // AuthActivity again.
                binding.buttonOnBoardingAction.setEnabled(false);
                startActivity(new Intent(OnBoardingActivity.this, AuthActivity.class), true);
            }
        });

        // Skip goes straight to AuthActivity from any page, without disabling anything.
        binding.skipView.setOnClickListener(v -> startActivity(new Intent(OnBoardingActivity.this, AuthActivity.class), true));
    }

    /**
     * Adds one inactive dot per adapter item to layoutOnBoardingIndicators; it only appends, so
     * calling it twice would double the dots.
     */
    private void setOnBoardingIndicator() {
        ImageView[] indicators = new ImageView[m_onBoardingAdapter.getItemCount()];
        LinearLayout.LayoutParams layoutParams = new LinearLayout
                .LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
        );
        // The same params object, with 16-pixel side margins, is given to every dot.
        layoutParams.setMargins(16, 0, 16, 0);
        for(int i = 0; i < indicators.length; i++) {
            indicators[i] = new ImageView(getApplicationContext());
            indicators[i].setImageResource(R.drawable.onboarding_indicator_inactive);
            indicators[i].setLayoutParams(layoutParams);
            binding.layoutOnBoardingIndicators.addView(indicators[i]);
        }
    }

    /**
     * Walks every dot and gives the one at index the active drawable and brand colour, and the
     * rest the inactive drawable and gray colour. An index past the last dot leaves all of them
     * inactive.
     */
    private void setCurrentOnBoardingIndicators(int index) {
        int childCount = binding.layoutOnBoardingIndicators.getChildCount();
        for(int i = 0; i < childCount; i++) {
            ImageView imageView = (ImageView) binding.layoutOnBoardingIndicators.getChildAt(i);
            if(i == index) {
                imageView.setImageResource(R.drawable.onboarding_indicator_active);
                imageView.setColorFilter(ContextExtensions.getColorByAttributeId(this, R.attr.brand_color));
            } else {
                imageView.setImageResource(R.drawable.onboarding_indicator_inactive);
                imageView.setColorFilter(ContextExtensions.getColorByAttributeId(this, R.attr.gray_72));
            }
        }
        // The button text follows the index: with twelve items, index 11 shows the start string
        // and every lower index shows the next string.
        if(index == m_onBoardingAdapter.getItemCount() - 1) {
            binding.buttonOnBoardingAction.setText(getString(R.string.start));
        } else {
            binding.buttonOnBoardingAction.setText(getString(R.string.next));
        }
    }

    /**
     * Adds items 1, 3, 4, 6, 7 and 8 always, and items 2, 5 and 9 only when the stored app
     * language equals "ru", giving six pages otherwise and nine with "ru".
     */
    private void setupOnBoardingItems() {
        onBoardingItems.add(new OnBoardingItem(
                getString(R.string.on_boarding_title_1),
                getString(R.string.on_boarding_description_1),
                R.raw.on_boarding_1
        ));

        // equals is called on the value getAppLanguage returns, so a null language would throw
        // here.
        if(secureStorage.getAppLanguage().equals("ru"))
            onBoardingItems.add(new OnBoardingItem(
                    getString(R.string.on_boarding_title_2),
                    getString(R.string.on_boarding_description_2),
                    R.raw.on_boarding_2
            ));

        onBoardingItems.add(new OnBoardingItem(
                    getString(R.string.on_boarding_title_3),
                    getString(R.string.on_boarding_description_3),
                    R.raw.on_boarding_3
            ));

        onBoardingItems.add(new OnBoardingItem(
                getString(R.string.on_boarding_title_4),
                getString(R.string.on_boarding_description_4),
                R.raw.on_boarding_4
        ));

        if(secureStorage.getAppLanguage().equals("ru"))
            onBoardingItems.add(new OnBoardingItem(
                    getString(R.string.on_boarding_title_5),
                    getString(R.string.on_boarding_description_5),
                    R.raw.on_boarding_5
            ));

        onBoardingItems.add(new OnBoardingItem(
                getString(R.string.on_boarding_title_6),
                getString(R.string.on_boarding_description_6),
                R.raw.on_boarding_6
        ));


        onBoardingItems.add(new OnBoardingItem(
                getString(R.string.on_boarding_title_7),
                getString(R.string.on_boarding_description_7),
                R.raw.on_boarding_7
        ));

        onBoardingItems.add(new OnBoardingItem(
                getString(R.string.on_boarding_title_8),
                getString(R.string.on_boarding_description_8),
                R.raw.on_boarding_8
        ));

        if(secureStorage.getAppLanguage().equals("ru"))
            onBoardingItems.add(new OnBoardingItem(
                    getString(R.string.on_boarding_title_9),
                    getString(R.string.on_boarding_description_9),
                    R.raw.on_boarding_9
            ));

        // The adapter is built from the list after all items are added, so its count matches the
        // number of items added above.
        m_onBoardingAdapter = new OnBoardingAdapter(onBoardingItems);
    }

    /**
     * Phone list: twelve pages that share one title, each pairing a description with its onboard_N
     * video.
     */
    private void setupOnNewBoardingItems() {
        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая подача обращения",
                R.raw.onboard_1
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой поиск новостных материалов",
                R.raw.onboard_2
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой запрос на пересказ новостного материала",
                R.raw.onboard_3
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой запрос на переход в раздел новости",
                R.raw.onboard_4
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой поиск документов по запросу пользователя",
                R.raw.onboard_5
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Звонок с помощью голосового запроса",
                R.raw.onboard_6
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Поиск и построение маршрута с помощью голоса",
                R.raw.onboard_7
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Переход в раздел настройки с помощью голоса",
                R.raw.onboard_8
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена цветовой темы",
                R.raw.onboard_9
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена иконки приложения",
                R.raw.onboard_10
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена языка",
                R.raw.onboard_11
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовое добавление/удаление разделов",
                R.raw.onboard_12
        ));

        // Creating the adapter here, and not in onCreate, is why setOnBoardingIndicator must run
        // after this method.
        m_onBoardingAdapter = new OnBoardingAdapter(onBoardingItems);
    }

    /**
     * Tablet list: the same twelve titles and descriptions as the phone list, using the
     * tablet_onboard_N videos.
     */
    private void setupOnNewBoardingItemsTablet() {
        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая подача обращения",
                R.raw.tablet_onboard_1
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой поиск новостных материалов",
                R.raw.tablet_onboard_2
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой запрос на пересказ новостного материала",
                R.raw.tablet_onboard_3
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой запрос на переход в раздел новости",
                R.raw.tablet_onboard_4
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовой поиск документов по запросу пользователя",
                R.raw.tablet_onboard_5
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Звонок с помощью голосового запроса",
                R.raw.tablet_onboard_6
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Поиск и построение маршрута с помощью голоса",
                R.raw.tablet_onboard_7
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Переход в раздел настройки с помощью голоса",
                R.raw.tablet_onboard_8
        ));


        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена цветовой темы",
                R.raw.tablet_onboard_9
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена иконки приложения",
                R.raw.tablet_onboard_10
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовая смена языка",
                R.raw.tablet_onboard_11
        ));

        onBoardingItems.add(new OnBoardingItem(
                "Виртуальный голосовой помощник",
                "Голосовое добавление/удаление разделов",
                R.raw.tablet_onboard_12
        ));

        m_onBoardingAdapter = new OnBoardingAdapter(onBoardingItems);
    }
    /**
     * Treats the screen as a tablet when its width in density-independent pixels is at least 600.
     */
    private boolean isTablet() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Dividing an int by the float density gives a float width in dp; for example, 1080 px at
        // density 2.625 is about 411 dp (phone), and 1600 px at density 2.0 is 800 dp (tablet).
        return (displayMetrics.widthPixels / displayMetrics.density) >= 600;
    }
}
