/*
 * Runs the onboarding walkthrough. It reads a JSON manifest from assets and turns each entry into
 * a video or image page, chosen by screen width and night mode, then shows the pages in a
 * ViewPager2 with dot indicators. onCreate must load the pages before setupViewPager, which reads
 * the filled screens list. Each page selection cancels the pending auto-advance runnable, starts
 * that page's video through the adapter and posts the runnable again; the timer, the button and
 * the skip view all lead to smoothScrollToPage or finishOnBoarding. The lifecycle callbacks stop
 * and restart the timer and the player.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import android.animation.ValueAnimator
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.databinding.ActivityOnbordingBinding
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.getColorByAttributeId
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class OnBoardingActivityNew : BaseActivity() {

    private lateinit var binding: ActivityOnbordingBinding
    private lateinit var adapter: OnBoardingAdapterNew
    /**
     * Filled once by loadOnBoardingData or setupFallbackData and then handed to the adapter;
     * ViewPager2 positions index into it.
     */
    private val screens = mutableListOf<OnBoardingItemNew>()

    /**
     * Uses the main looper, so the auto-advance runnable runs on the UI thread and can touch the
     * ViewPager directly.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single shared runnable that every path removes before posting, so only one delayed advance
     * is pending at a time.
     */
    private var autoAdvanceRunnable: Runnable? = null

    // Анимация скроллинга
    private var scrollAnimator: ValueAnimator? = null

    private var isFromSettings = false // Флаг открытия из настроек

    /**
     * Set in onPause, so onResume replays page selection only after a real pause and not on the
     * first resume after onCreate.
     */
    private var wasPaused = false
    /**
     * Kept so that onResume can call onPageSelected directly and restart both playback and the
     * timer.
     */
    private lateinit var pageChangeCallback: ViewPager2.OnPageChangeCallback

    companion object {
        /**
         * Callers pass true to show onboarding again without clearing the completion flag and
         * without setting it at the end.
         */
        const val EXTRA_FROM_SETTINGS = "extra_from_settings"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityOnbordingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must be assigned before the completion flag and the language lookups below use it.
        secureStorage = SecureStorage.getInstance(this)

        // Проверяем, открыт ли онбординг из настроек
        isFromSettings = intent.getBooleanExtra(EXTRA_FROM_SETTINGS, false)

        // Если не из настроек, сбрасываем флаг завершения
        if (!isFromSettings) {
            // A normal launch clears the flag at the start, so it becomes true again only when
            // finishOnBoarding runs.
            secureStorage.onboardingCompleted = false
        }

        // The order matters: setupViewPager reads screens and finishes at once if the list is
        // empty.
        loadOnBoardingData()
        setupViewPager()
    }

    private fun loadOnBoardingData() {
        try {
            // Any exception while reading or parsing here jumps to the catch block, which adds the
            // bundled video pages.
            val json = assets.open("onboarding_manifest.json")
                .bufferedReader().use { it.readText() }

            // KotlinJsonAdapterFactory lets Moshi build adapters for the Kotlin manifest classes
            // through reflection.
            val moshi = Moshi.Builder()
                .add(KotlinJsonAdapterFactory())
                .build()

            val adapter = moshi.adapter(OnBoardingManifestNew::class.java)

            // If fromJson returns null, the safe calls below add nothing, and setupViewPager then
            // ends onboarding.
            val manifest = adapter.fromJson(json)

            val isTablet = isTablet()
            val isDarkTheme = isDarkTheme()

            // Text falls back from the app language to "ru" and then to an empty string; for
            // example, with appLanguage "en" and only a "ru" title, the Russian title is shown.
            manifest?.screens?.forEach { screen ->
                val title = screen.title[secureStorage.appLanguage]
                    ?: screen.title["ru"] ?: ""
                val description = screen.description[secureStorage.appLanguage]
                    ?: screen.description["ru"] ?: ""

                // Тип медиа берём из поля type манифеста
                val mediaType = when (screen.media.type) {
                    "video" -> MediaType.VIDEO
                    else -> MediaType.IMAGE  // По умолчанию image, если type не указан или другой
                }

                when (mediaType) {
                    MediaType.VIDEO -> {
                        // A video page needs a raw resource name for the device class. A null or
                        // empty name, or a name that getIdentifier cannot find (it returns 0),
                        // drops the page silently.
                        val rawResName = if (isTablet) screen.media.tabletRaw else screen.media.phoneRaw
                        if (!rawResName.isNullOrEmpty()) {
                            val resId = resources.getIdentifier(rawResName, "raw", packageName)
                            if (resId != 0) {
                                screens.add(
                                    OnBoardingItemNew(
                                        id = screen.id,
                                        title = title,
                                        description = description,
                                        mediaType = MediaType.VIDEO,
                                        mediaPath = rawResName,
                                        rawId = resId
                                    )
                                )
                            }
                        }
                    }

                    // For example, a 700 dp wide tablet in night mode takes tabletDarkImage. A
                    // null or empty choice drops the page, with no fallback to another variant.
                    MediaType.IMAGE -> {
                        // Изображение выбирается по типу устройства и теме
                        val image = when {
                            isTablet -> {
                                if (isDarkTheme) screen.media.tabletDarkImage
                                else screen.media.tabletLightImage
                            }
                            else -> {
                                if (isDarkTheme) screen.media.phoneDarkImage
                                else screen.media.phoneLightImage
                            }
                        }

                        if (!image.isNullOrEmpty()) {
                            screens.add(
                                OnBoardingItemNew(
                                    id = screen.id,
                                    title = title,
                                    description = description,
                                    mediaType = MediaType.IMAGE,
                                    mediaPath = image
                                )
                            )
                        }
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Appends three fixed video pages with ids 1 to 3; their mediaPath stays empty and
            // they carry only rawId.
            setupFallbackData()
        }
    }

    private fun setupFallbackData() {
        // The three lists are read by the same index, so they must stay the same length.
        val videos = listOf(R.raw.onboard_1, R.raw.onboard_2, R.raw.onboard_3)
        val titles = listOf(
            "Виртуальный голосовой помощник",
            "Виртуальный голосовой помощник",
            "Виртуальный голосовой помощник"
        )
        val descriptions = listOf(
            "Голосовая подача обращения",
            "Голосовой поиск новостных материалов",
            "Голосовой запрос на пересказ новостного материала"
        )

        videos.forEachIndexed { index, videoRes ->
            screens.add(
                OnBoardingItemNew(
                    id = index + 1,
                    title = titles[index],
                    description = descriptions[index],
                    mediaType = MediaType.VIDEO,
                    mediaPath = "",
                    rawId = videoRes
                )
            )
        }
    }

    private fun setupViewPager() {
        // With no pages, onboarding ends before the adapter is created, which is why other methods
        // check adapter with isInitialized.
        if (screens.isEmpty()) {
            finishOnBoarding()
            return
        }

        adapter = OnBoardingAdapterNew(screens)
        binding.onBoardingViewPager.adapter = adapter

        // Keeps one neighbouring page built on each side of the current one.
        binding.onBoardingViewPager.offscreenPageLimit = 1

        // Убираем анимацию перехода
        binding.onBoardingViewPager.setPageTransformer { page, position ->
            page.translationX = 0f
            // A page stays in place and opaque within one page width of the centre and is hidden
            // beyond it; for example, position 0.4 gives alpha 1 and position -1.5 gives alpha 0.
            page.alpha = if (position < -1f || position > 1f) 0f else 1f
        }

        // Настраиваем авто-переход
        autoAdvanceRunnable = Runnable {
            // On the last page, where currentItem is itemCount - 1, the timer ends onboarding
            // instead of scrolling.
            val nextItem = binding.onBoardingViewPager.currentItem + 1
            if (nextItem < adapter.itemCount) {
                smoothScrollToPage(nextItem)
            } else {
                finishOnBoarding()
            }
        }

        setOnBoardingIndicator()
        // Highlights the first dot; onPageSelected updates the dots on later page changes.
        setCurrentOnBoardingIndicators(0)

        // Обработчик изменения страницы
        binding.onBoardingViewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    setCurrentOnBoardingIndicators(position)

                    // Останавливаем предыдущие таймеры
                    autoAdvanceRunnable?.let { handler.removeCallbacks(it) }

                    // Воспроизводим видео на выбранной странице
                    val currentScreen = screens.getOrNull(position)

                    // Playback starts in a post so the selected page has been laid out. If its
                    // view holder or PlayerView is not found by then, the video does not play.
                    if (currentScreen?.mediaType == MediaType.VIDEO) {
                        binding.onBoardingViewPager.post {
                            // ViewPager2 holds its pages in an internal RecyclerView, which is its
                            // first child. as? yields null for any other child type, and playback
                            // is then skipped.
                            val rv = binding.onBoardingViewPager.getChildAt(0) as? RecyclerView
                            rv?.findViewHolderForAdapterPosition(position)?.itemView?.let { itemView ->
                                val playerView = itemView.findViewById<PlayerView>(R.id.videoOnBoarding)
                                playerView?.let {
                                    adapter.play(it, position)
                                }
                            }
                        }
                    } else {
                        // Image pages release any player left running by the previous page.
                        adapter.releasePlayer()
                    }

                    // Устанавливаем таймер для текущего экрана
                    val nextScreen = screens.getOrNull(position)
                    // The delay depends on the selected page: 8000 ms for a video page and 5000 ms
                    // otherwise, including when the page is null.
                    val delay = when {
                        nextScreen?.mediaType == MediaType.VIDEO -> 8000L // 8 сек для видео
                        else -> 5000L // 5 сек для изображений
                    }
                    autoAdvanceRunnable?.let { handler.postDelayed(it, delay) }
                }
            }.also { pageChangeCallback = it }
        )

        // Обработчик кнопки
        binding.buttonOnBoardingAction.setOnClickListener {
            // Останавливаем авто-переход при ручном нажатии
            autoAdvanceRunnable?.let { handler.removeCallbacks(it) }

            val nextItem = binding.onBoardingViewPager.currentItem + 1
            if (nextItem < adapter.itemCount) {
                smoothScrollToPage(nextItem)
            } else {
                // Disabling the button before finishing stops repeated taps from running
                // finishOnBoarding again.
                binding.buttonOnBoardingAction.isEnabled = false
                finishOnBoarding()
            }
        }

        // Кнопка "Пропустить"
        binding.skipView.setOnClickListener {
            // Останавливаем авто-переход при ручном нажатии
            autoAdvanceRunnable?.let { handler.removeCallbacks(it) }

            // Завершаем онбординг
            finishOnBoarding()
        }

        // Запускаем таймер для первого экрана
        if (screens.isNotEmpty()) {
            val firstScreen = screens[0]
            // Uses the same delay rule as onPageSelected, applied here to page 0.
            val delay = when {
                firstScreen.mediaType == MediaType.VIDEO -> 8000L // 8 сек для видео
                else -> 5000L // 5 сек для изображений
            }
            autoAdvanceRunnable?.let { handler.postDelayed(it, delay) }
        }
    }

    private fun setOnBoardingIndicator() {
        binding.layoutOnBoardingIndicators.removeAllViews()
        // Adds one inactive dot per page; setMargins takes raw pixels, not dp.
        for (i in 0 until adapter.itemCount) {
            val imageView = ImageView(applicationContext).apply {
                setImageResource(R.drawable.onboarding_indicator_inactive)
                layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply { setMargins(16, 0, 16, 0) }
            }
            binding.layoutOnBoardingIndicators.addView(imageView)
        }
    }

    /**
     * Resets every dot on each call, so at most one is active. For example, index 2 of three pages
     * makes dots 0 and 1 gray and dot 2 blue, and an index past the end leaves none active.
     */
    private fun setCurrentOnBoardingIndicators(index: Int) {
        for (i in 0 until binding.layoutOnBoardingIndicators.childCount) {
            val imageView = binding.layoutOnBoardingIndicators.getChildAt(i) as ImageView
            if (i == index) {
                imageView.setImageResource(R.drawable.onboarding_indicator_active)
                imageView.setColorFilter(ContextCompat.getColor(this, R.color.blue_secondary))
            } else {
                imageView.setImageResource(R.drawable.onboarding_indicator_inactive)
                imageView.setColorFilter(getColorByAttributeId(this, R.attr.gray_72))
            }
        }

        // The button label is set to the same "next" string on every page change.
        binding.buttonOnBoardingAction.text = getString(R.string.next)
    }

    /**
     * Called by the timer, the button, the skip view and setupViewPager. It stops the timer and
     * the video first, so nothing fires after the activity closes.
     */
    private fun finishOnBoarding() {
        // Останавливаем все таймеры
        autoAdvanceRunnable?.let { handler.removeCallbacks(it) }

        // Останавливаем видео (адаптера нет, если экранов не было)
        if (::adapter.isInitialized) {
            adapter.releasePlayer()
        }

        // Если открыт из настроек - просто закрываем
        if (isFromSettings) {
            finish()
            return
        }

        // Иначе запускаем авторизацию
        secureStorage.onboardingCompleted = true
        // Both flags are written only on the normal path; a launch from settings leaves storage
        // unchanged.
        secureStorage.firstStartApp = true

        startActivity(Intent(this, AuthActivity::class.java))
        finish()
    }

    private fun smoothScrollToPage(position: Int) {
        // Releases the current video and cancels any running scroll, so two fake drags never
        // overlap.
        adapter.releasePlayer()

        scrollAnimator?.cancel()

        val viewPager = binding.onBoardingViewPager
        val currentPage = viewPager.currentItem

        // Scrolling to the page already shown does nothing beyond releasing the player.
        if (currentPage == position) return

        val pageSize = viewPager.width
        // Before layout the width is 0, so no drag distance can be computed, and ViewPager2's own
        // animated scroll is used instead.
        if (pageSize == 0) {
            viewPager.setCurrentItem(position, true)
            return
        }

        // Начинаем "ручное" перетаскивание
        viewPager.beginFakeDrag()

        // Длительность анимации
        val duration = 600L

        // Определяем дистанцию (в пикселях) для перетаскивания
        // Если мы идем вперед (1->2), мы двигаем влево (-width)
        // Если назад (2->1), двигаем вправо (+width)
        val pageDifference = currentPage - position
        // Going from page 1 to page 2 on a 1080 px wide pager gives a difference of -1 and a
        // distance of -1080 px, which is a drag to the left.
        val totalDragDistance = pageSize * pageDifference

        // fakeDragBy takes increments, so this holds the last value and each frame sends only the
        // change since the previous frame.
        var previousValue = 0f

        scrollAnimator = ValueAnimator.ofFloat(0f, totalDragDistance.toFloat()).apply {
            this.duration = duration
            interpolator = AccelerateDecelerateInterpolator() // Плавное ускорение/замедление

            addUpdateListener { animation ->
                val currentAnimatedValue = animation.animatedValue as Float
                // For example, animated values of 0, -300 and -700 give deltas of -300 and then
                // -400; all the deltas add up to the full distance.
                val deltaX = currentAnimatedValue - previousValue

                // The check skips frames if the drag has already ended.
                if (viewPager.isFakeDragging) {
                    viewPager.fakeDragBy(deltaX)
                }

                previousValue = currentAnimatedValue
            }
            addListener(object : android.animation.AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    // Завершаем перетаскивание и "отпускаем" палец
                    if (viewPager.isFakeDragging) {
                        // Ending the drag lets ViewPager2 settle on the nearest page, which fires
                        // onPageSelected and restarts the timer and the video.
                        viewPager.endFakeDrag()
                    }
                }
            })
        }

        scrollAnimator?.start()
    }

    private fun isTablet(): Boolean {
        val displayMetrics = resources.displayMetrics
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        // Uses the width in the current orientation. For example, 1080 px at density 2.625 is
        // about 411 dp, a phone; 1600 px at density 2.0 is 800 dp, a tablet.
        return widthDp >= 600f
    }

    private fun isDarkTheme(): Boolean {
        // Получаем текущую конфигурацию интерфейса
        val currentNightMode = resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK

        // Проверяем, активен ли сейчас режим "Темная тема"
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES
    }

    override fun onPause() {
        super.onPause()
        // Stops the timer and the video while the screen is not visible.
        wasPaused = true
        autoAdvanceRunnable?.let { handler.removeCallbacks(it) }
        if (::adapter.isInitialized) {
            adapter.releasePlayer()
        }
    }

    override fun onResume() {
        super.onResume()
        // Returns early on the first resume, where setupViewPager has already posted the timer,
        // and when setup ended before the callback was registered.
        if (!wasPaused || !::pageChangeCallback.isInitialized) return
        wasPaused = false
        // Plays the current page's video and restarts its timer, as selecting the page does.
        pageChangeCallback.onPageSelected(binding.onBoardingViewPager.currentItem)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the animator stops further fakeDragBy calls on a pager that is being
        // destroyed.
        scrollAnimator?.cancel()
        autoAdvanceRunnable?.let { handler.removeCallbacks(it) }
        if (::adapter.isInitialized) {
            adapter.releasePlayer()
        }
    }
}
