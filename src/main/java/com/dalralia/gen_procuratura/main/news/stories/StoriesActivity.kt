/*
 * Shows a swipeable pager of story collections received through the launching intent, with one
 * Momentz player per collection built up front so that a pager index addresses both lists. A
 * settle check in the page callback skips empty collections, marks the shown one as watched and
 * starts or resets its player, and pauses players while a swipe is in progress. Each player calls
 * back into onNextCalled for every story it shows; that method fills the header, sets up the link
 * button and loads the image or video before the player resumes. It calls back into onNextMomentz
 * when a collection runs out. prevPosition (the settled collection index) is shared by these
 * paths, and blurCache is shared between the UI thread and background blur threads under a lock.
 */
package com.dalralia.gen_procuratura.main.news.stories

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorMatrixColorFilter
import android.graphics.drawable.Drawable
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.view.View
import android.widget.ImageView
import android.widget.VideoView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.target.Target
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseActivity
import com.dalralia.gen_procuratura.databinding.ActivityStoriesBinding
import com.dalralia.gen_procuratura.databinding.ItemMomentzBinding
import com.dalralia.gen_procuratura.main.MainActivity
import com.dalralia.gen_procuratura.main.news.stories.momentz.FullScreenVideoView
import com.dalralia.gen_procuratura.main.news.stories.momentz.Momentz
import com.dalralia.gen_procuratura.main.news.stories.momentz.MomentzCallback
import com.dalralia.gen_procuratura.main.news.stories.momentz.MomentzView
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * Implements MomentzCallback so each Momentz reports story changes and collection ends back to
 * this screen.
 */
class StoriesActivity : BaseActivity(), MomentzCallback {
    /**
     * Index of the collection currently on screen, seeded from the "position" extra and updated
     * each time a page settles; onNextCalled and onResume read it to find the active collection.
     */
    private var prevPosition: Int = 0
    /**
     * Holds one Momentz per collection, in the same order and count as listStoriesCollections, so
     * one index serves both lists.
     */
    private lateinit var momentzList: List<Momentz>
    private lateinit var binding: ActivityStoriesBinding
    private lateinit var customPagerAdapter: CustomPagerAdapter
    private lateinit var listStoriesCollections: List<StoriesCollectionItem>
    /**
     * Refreshed from AppSettings on every story and applied as the tint of the image views.
     */
    private var filter: ColorMatrixColorFilter? = null
    /**
     * Compared only against "on"; any other value, null included, replaces story media with the
     * disabled-images drawable.
     */
    private var imagesEnabled: String? = null
    // Last settled page, -1 before the first one
    private var lastActivePosition: Int = -1
    
    // Cache for blurred images to avoid repeated processing
    private val blurCache = HashMap<String, Bitmap>()
    
    companion object {
        // Milliseconds per second, used to turn the VideoView duration into whole seconds.
        private const val SECOND = 1000
        // Entries are lowercase because titles are normalised before lookup.
        private val NEWS_OF_DAY_TITLES = setOf("новость дня", "news of the day")
    }

    /**
     * Trimming and lowercasing with Locale.ROOT lets "  News Of The Day " match; a null title
     * normalises to null, which is not in the set, so the result is false.
     */
    private fun isNewsOfTheDayCollection(title: String?): Boolean {
        val normalized = title?.trim()?.lowercase(Locale.ROOT)
        return NEWS_OF_DAY_TITLES.contains(normalized)
    }

    /**
     * The order matters: the collections must be read before setupStories iterates them, and the
     * adapter must be attached before ensureCurrentPositionHasStoriesAndSet calls setCurrentItem.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityStoriesBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val settings = AppSettings(this)
        imagesEnabled = settings.isImagesEnabled()

        // Falls back to prevPosition's initial value of 0 when the extra is absent.
        prevPosition = (intent.getIntExtra("position", prevPosition))
        // A missing extra gives an empty list, which makes ensureCurrentPositionHasStoriesAndSet
        // close the screen.
        listStoriesCollections = intent.getParcelableArrayListExtra<StoriesCollectionItem>("storyCollections") ?: emptyList()

        // Every collection's player and views are created here, before any page is shown.
        momentzList = setupStories()

        customPagerAdapter = CustomPagerAdapter(listStoriesCollections, momentzList)
        binding.viewpager.adapter = customPagerAdapter
        binding.viewpager.setPageTransformer(CubeTransformer())
        // Show the initial position, or the nearest collection with stories
        ensureCurrentPositionHasStoriesAndSet()

        // Settling is detected in onPageScrolled by an offset of exactly 0, so the logic also runs
        // for the first layout and can run more than once for the same page.
        binding.viewpager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)

                try {
                    if (positionOffset == 0f) {
                        // The page has settled
                        val currentStories = listStoriesCollections[position].stories
                        // If page has no stories, skip to next/prev collection that has stories
                        if (currentStories.isNullOrEmpty()) {
                            // Direction is inferred from the last settled page. For example, after
                            // page 2, landing on an empty page 3 searches 4 and up, while landing
                            // on an empty page 1 searches 0 and down; with no page settled yet it
                            // searches forward.
                            val goingRight = position > lastActivePosition || lastActivePosition == -1
                            val nextIndex = findNextCollectionWithStories(position, goingRight)
                            if (nextIndex == null) {
                                // No collection with stories exists in that direction, so the
                                // screen closes.
                                finish()
                            } else {
                                // The animated jump produces its own settle event for nextIndex,
                                // which runs this block again.
                                binding.viewpager.setCurrentItem(nextIndex, true)
                            }
                            return
                        }

                        // True only when arriving at a different page after a first page has
                        // settled; repeated settle events for the same page take the start branch
                        // instead.
                        val needsReset = lastActivePosition != position && lastActivePosition != -1
                        // Updated before the player is touched, so onNextCalled, triggered by
                        // start or reset, reads the new collection index.
                        prevPosition = position

                        // Mark current collection as watched
                        markCurrentStoryAsWatched(position)

                        if (needsReset) {
                            momentzList[prevPosition]?.reset()
                        } else {
                            if (lastActivePosition == -1) {
                                momentzList[prevPosition]?.start()
                            } else {
                                momentzList[prevPosition]?.start()
                            }
                        }

                        // Recorded last so the next settle event can compare against it.
                        lastActivePosition = prevPosition
                    } else {
                        // While scrolling, pause the previous and the current page
                        if (prevPosition in momentzList.indices) {
                            momentzList[prevPosition].pause(false)
                        }
                        if (position in momentzList.indices) {
                            momentzList[position].pause(false)
                        }
                    }
                } catch (e: Exception) {

                }
            }
        })
    }

    /**
     * Find next/prev index of page that has non-empty stories.
     */
    private fun findNextCollectionWithStories(current: Int, searchForward: Boolean): Int? {
        // Scans linearly starting one step away from current, so current itself is never returned,
        // and null stories count as empty. For example, with 5 collections, current 1, forward
        // search, an empty list at 2 and stories at 3, the result is 3; from current 4 going
        // forward it returns null at once.
        if (searchForward) {
            val end = listStoriesCollections.size
            var i = current + 1
            while (i < end) {
                val stories = listStoriesCollections[i].stories
                if (!stories.isNullOrEmpty()) return i
                i++
            }
            return null
        } else {
            var i = current - 1
            while (i >= 0) {
                val stories = listStoriesCollections[i].stories
                if (!stories.isNullOrEmpty()) return i
                i--
            }
            return null
        }
    }

    /**
     * Ensure pager shows initial prevPosition. If it has no stories - move to the nearest page with stories, or finish if none.
     */
    private fun ensureCurrentPositionHasStoriesAndSet() {
        // getOrNull treats an out-of-range start as empty. The forward search is tried before the
        // backward one: with 4 collections, start 2 empty and only 0 filled, the forward search
        // finds nothing and the backward search returns 0.
        val current = listStoriesCollections.getOrNull(prevPosition)?.stories
        if (current.isNullOrEmpty()) {
            val nearest = findNextCollectionWithStories(prevPosition, true)
                ?: findNextCollectionWithStories(prevPosition, false)
            if (nearest == null) {
                // No collection has stories
                finish()
                return
            }
            prevPosition = nearest
            // Passing false makes the jump without animation, so the first visible page is the
            // corrected one.
            binding.viewpager.setCurrentItem(prevPosition, false)
        } else {
            binding.viewpager.setCurrentItem(prevPosition, false)
        }
    }

    /**
     * Builds one Momentz per collection, each with one MomentzView per story; durations 3 and 60
     * share the unit of the whole seconds that playVideo later passes to editDurationAndResume.
     * Collections without stories still get a Momentz with no views, which keeps indices aligned
     * with the pager.
     */
    private fun setupStories(): ArrayList<Momentz> {
        val momentzList = ArrayList<Momentz>()
        var i = 0

        while (i < listStoriesCollections.size) {
            val collection = listStoriesCollections[i]
            val allStories = collection.stories ?: emptyList()
            val momentzViews = ArrayList<MomentzView>()
            isNewsOfTheDayCollection(collection.title)

            var j = 0
            while (j < allStories.size) {
                val story = allStories[j]
                val duration: Int
                val view: View
                // Only the types "image" and "" take the image branch; a null story or a null type
                // fails both checks and falls to the video or disabled branch.
                if (story?.type  == "image" || story?.type  == "") {
                    duration = 3
                    view = ImageView(this)
                    val imageUrl = story?.url
                    // A null or empty URL shows the not-found drawable, cropped to fill.
                    if (imageUrl.isNullOrEmpty()) {
                        Glide.with(this)
                            .load(R.drawable.image_not_found)
                            .centerCrop()
                            .into(view as ImageView)
                    } else {
                        // Loaded immediately at build time; onNextCalled later checks whether this
                        // view already has a drawable and reuses it for news-of-the-day stories.
                        Glide.with(this)
                            .load(story?.url)
                            .fitCenter()
                            .into(view as ImageView)
                    }
                } else if (imagesEnabled=="on") {
                    // 60 holds only until playVideo reports the real length once rendering starts.
                    duration = 60
                    // onNextCalled chooses video playback by checking whether the story's view is
                    // a VideoView.
                    view = FullScreenVideoView(this)
                } else {
                    duration = 3
                    view = ImageView(this)
                    Glide.with(this@StoriesActivity)
                        .load(R.drawable.image_disabled_images)
                        .into(view as ImageView)
                }
                // The view and its duration are paired by position within the collection.
                momentzViews.add(MomentzView(view, duration))
                j++
            }
            val list = allStories.filterNotNull()
            // Receives the views, the non-null stories and this activity as the callback for story
            // and collection events.
            momentzList.add(Momentz(applicationContext, momentzViews, list, this))
            i++
        }
        return momentzList
    }

    override fun onPause() {
        super.onPause()
        // Every player is paused, not only the visible one.
        for (i in momentzList.indices) {
            momentzList[i].pause(false)
        }
    }

    override fun onResume() {
        super.onResume()
        // Only resume if momentzList is initialized
        if (::momentzList.isInitialized) {
            // Only the player of the current collection is resumed.
            momentzList[prevPosition].resume()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        for (i in momentzList.indices) {
            // Pauses every player, then drops every cached blur bitmap.
            momentzList[i].pause(false)
        }
        // Clear blur cache to free memory
        synchronized(blurCache) { blurCache.clear() }
    }

    // Mark the current story as watched
    private fun markCurrentStoryAsWatched(position: Int) {
        // The index is checked because the method takes any position; a null collection id stores
        // nothing.
        if (position in listStoriesCollections.indices) {
            val storyId = listStoriesCollections[position].id
            storyId?.let { SecureStorage.getInstance(this).setStoryAsWatched(it) }
        }
    }
    
    // Moves to the next or previous collection that has stories, or closes the screen if there is none
    override fun onNextMomentz(isNext: Boolean) {
        // Search forward if isNext is true, backward otherwise
        val next = findNextCollectionWithStories(prevPosition, isNext)
        // For example, finishing the last collection with isNext true finds nothing ahead and
        // closes the screen.
        if (next == null) {
            finish()
        } else {
            binding.viewpager.setCurrentItem(next, true)
        }
    }

    /**
     * Runs for each story that a Momentz shows. It configures the header for news-of-the-day
     * collections, then the link button, then the media. Image stories end with momentz.resume(),
     * either here or in a Glide listener.
     */
    override fun onNextCalled(view: View, momentz: Momentz, stories: StoriesItem) {
        // Without a container nothing can be configured, so it returns before any pause or resume.
        momentz.container ?: return
        filter = AppSettings(this).getColorFilter()
        // Configure header for current collection using correct index
        var resumeAfterSetup = true
        // Relies on prevPosition having been updated by the settle callback for the page that owns
        // this Momentz.
        val currentCollection = listStoriesCollections.getOrNull(prevPosition)
        if (currentCollection != null && isNewsOfTheDayCollection(currentCollection.title)) {
            val storyTitle = stories.title
            // The story title wins when it has non-blank text; otherwise the collection title is
            // used, or "" when that is null too.
            val title = if (!storyTitle.isNullOrBlank()) storyTitle else (currentCollection.title ?: "")
            momentz.container!!.title.text = title

            val dateRaw = stories.date
            // A null date hides the date row, as does an exception while setting it.
            if (dateRaw != null) {
                try {
                    momentz.container!!.date.text = formatStoryDate(dateRaw)
                    momentz.container!!.date.visibility = View.VISIBLE
                } catch (_: Exception) {
                    momentz.container!!.date.visibility = View.GONE
                }
            } else {
                momentz.container!!.date.visibility = View.GONE
            }

            // description with HTML tags removed
            val descriptionRaw = stories.description
            // Tags are stripped before the blank check, so a description that holds only markup is
            // hidden.
            val plainDescription = descriptionRaw?.let { StringUtils.stripHtmlTags(it) }
            if (!plainDescription.isNullOrBlank()) {
                momentz.container!!.description.text = plainDescription
                momentz.container!!.description.visibility = View.VISIBLE
            } else {
                momentz.container!!.description.visibility = View.GONE
            }
            // Apply gradient only when both date and description are visible
            val hasTextUi = (momentz.container!!.date.visibility == View.VISIBLE) && (momentz.container!!.description.visibility == View.VISIBLE)
            applyGradientOverlay(momentz.container!!, hasTextUi)
        } else if (currentCollection != null) {
            // Other collections get no gradient
            applyGradientOverlay(momentz.container!!, false)
        }

        // Handle action button (link)
        if (stories.actionUrl.isNullOrEmpty()) {
            momentz.container?.action?.visibility = View.GONE
        } else {
            momentz.container?.action?.visibility = View.VISIBLE
            
            // Determine button text based on URL type and story source
            val isNewsDetail = if (stories.isFromNews && stories.id != null) {
                // This is a news story with direct ID - always use "Read news"
                true
            } else {
                // Check if this is a news://detail URL
                val url = Uri.parse(stories.actionUrl)
                (url.scheme == "news" && url.host == "detail")
            }
            
            val buttonText = if (isNewsDetail) {
                R.string.read_news
            } else {
                R.string.go_to_site
            }
            momentz.container?.action?.setText(buttonText)
        }

        // A new listener is set for every story, so each click acts on the story shown at that
        // moment.
        momentz.container?.action?.setOnClickListener {
            momentz.pause(true)

            // Handle news stories with direct ID
            if (stories.isFromNews && stories.id != null) {
                // Open news detail directly
                val intent = Intent(this@StoriesActivity, MainActivity::class.java).apply {
                    // The id is sent as a string under "notification_news_id"; CLEAR_TOP brings an
                    // existing MainActivity forward and clears the activities above it.
                    putExtra("notification_news_id", stories.id.toString())
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                }
                startActivity(intent, true)
            }
            // Handle news:// URLs (fallback)
            else {
                val uri = Uri.parse(stories.actionUrl)
                if (uri.scheme == "news" && uri.host == "detail") {
                    val newsId = uri.getQueryParameter("id")
                    if (!newsId.isNullOrEmpty()) {
                        finish()
                        val intent = Intent(this@StoriesActivity, MainActivity::class.java).apply {
                            putExtra("notification_news_id", newsId)
                            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        }
                        startActivity(intent, false)
                        return@setOnClickListener
                    }
                }

                // Regular web URL
                val browserIntent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(browserIntent, false)
            }
        }

        if (view is VideoView){
            // The player stays paused until playVideo calls editDurationAndResume once the first
            // frame renders.
            momentz.pause(true)
            playVideo(view, stories, momentz)
        }else{
            // The player is paused with false while the image is prepared and is resumed at the
            // end or by a load listener.
            momentz.pause(false)
            // setupStories creates only ImageView and FullScreenVideoView instances, and this
            // branch receives the views that are not a VideoView.
            var imageView = view as ImageView
            imageView.colorFilter = filter
            if (imagesEnabled=="on"){
                // News-of-the-day collections use a blurred backdrop with a sharp foreground image
                val isNewsStory = prevPosition in listStoriesCollections.indices && 
                    isNewsOfTheDayCollection(listStoriesCollections[prevPosition].title)
                val container = momentz.container ?: return
                val imageUrl = stories.url
                
                // News-of-the-day stories hide the per-story view (INVISIBLE keeps its layout
                // space) and show a sharp foreground in storiesImg over a blurred copy in
                // storiesBg.
                if (isNewsStory){
                    // Configure backdrop + foreground preserve ratio
                    imageView.visibility = View.INVISIBLE
                    container.storiesImg.visibility = View.VISIBLE
                    container.storiesBg.visibility = View.VISIBLE
                    
                    // Load and apply blurred background with caching
                    if (!imageUrl.isNullOrEmpty()) {
                        // Read under the same lock that the background blur thread uses for
                        // writing.
                        val cachedBlur = synchronized(blurCache) { blurCache[imageUrl] }
                        if (cachedBlur != null) {
                            // Use cached blurred image
                            container.storiesBg.setImageBitmap(cachedBlur)
                            container.storiesBg.setColorFilter(AppSettings(this).getColorFilter())
                        } else {
                            // Set black background immediately, then load and cache blurred image
                            container.storiesBg.setColorFilter(Color.BLACK)
                            loadBlurredBackground(momentz, imageUrl)
                        }
                    } else {
                        // With no URL the backdrop is cleared, with nothing to blur.
                        container.storiesBg.setImageDrawable(null)
                    }
                    
                    // Set foreground sharp image
                    if (imageView.drawable != null) {
                        // Cancel any pending Glide request on the target before setting the drawable directly
                        Glide.with(this)
                            .clear(container.storiesImg)
                        // Reuses the drawable that setupStories already loaded, after cancelling
                        // any pending request on storiesImg so it cannot overwrite this one.
                        container.storiesImg.setImageDrawable(imageView.drawable)
                        container.storiesImg.scaleType = ImageView.ScaleType.FIT_CENTER
                        applyStoriesImgHeight(container, imageView.drawable)
                        container.imageLoaderProgressbar.visibility = View.GONE
                    } else {
                        if (!imageUrl.isNullOrEmpty()) {
                            container.imageLoaderProgressbar.visibility = View.VISIBLE
                            // Captured so the listener resumes only if the same story is still
                            // showing; if the user has moved on before the load ends, the player
                            // is left alone.
                            val targetIndex = momentz.currentlyShownIndex
                            Glide.with(this)
                                .load(imageUrl)
                                .fitCenter()
                                .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                                    override fun onLoadFailed(
                                        e: com.bumptech.glide.load.engine.GlideException?,
                                        model: Any?,
                                        target: Target<android.graphics.drawable.Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        runOnUiThread {
                                            container.imageLoaderProgressbar.visibility = View.GONE
                                            if (momentz.currentlyShownIndex == targetIndex) {
                                                momentz.resume()
                                            }
                                        }
                                        // Returning false lets Glide apply its own error handling
                                        // to the target.
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: android.graphics.drawable.Drawable,
                                        model: Any,
                                        target: Target<android.graphics.drawable.Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        runOnUiThread {
                                            container.imageLoaderProgressbar.visibility = View.GONE
                                            resource?.let { applyStoriesImgHeight(container, it) }
                                            if (momentz.currentlyShownIndex == targetIndex) {
                                                momentz.resume()
                                            }
                                        }
                                        // Returning false lets Glide put the resource into
                                        // storiesImg itself.
                                        return false
                                    }
                                })
                                .into(container.storiesImg)
                            // The listener above resumes the player, so the final resume is
                            // skipped.
                            resumeAfterSetup = false
                        } else {
                            container.imageLoaderProgressbar.visibility = View.GONE
                        }
                    }
                    // The tint is applied to the foreground on every path through this branch.
                    container.storiesImg.setColorFilter(filter)
                }else{
                    // For non-news stories, hide the backdrop and show regular image
                    imageView.visibility = View.VISIBLE
                    container.storiesImg.visibility = View.GONE
                    container.storiesBg.visibility = View.GONE
                    // Cancel any pending Glide request on the backdrop target before clearing it
                    Glide.with(this)
                        .clear(container.storiesImg)
                    container.storiesImg.setImageDrawable(null)
                    
                    if (view is ImageView){
                        imageView = view as ImageView
                        // Loads the URL into the per-story view again with a listener, so the
                        // player resumes only once this load ends, using the same index check as
                        // the news branch.
                        if (!stories.url.isNullOrEmpty()){
                            val targetIndex = momentz.currentlyShownIndex
                            Glide.with(this@StoriesActivity)
                                .load(stories.url)
                                .fitCenter()
                                .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable> {
                                    override fun onLoadFailed(
                                        e: com.bumptech.glide.load.engine.GlideException?,
                                        model: Any?,
                                        target: Target<android.graphics.drawable.Drawable>,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        runOnUiThread {
                                            if (momentz.currentlyShownIndex == targetIndex) {
                                                momentz.resume()
                                            }
                                        }
                                        return false
                                    }

                                    override fun onResourceReady(
                                        resource: android.graphics.drawable.Drawable,
                                        model: Any,
                                        target: Target<android.graphics.drawable.Drawable>?,
                                        dataSource: DataSource,
                                        isFirstResource: Boolean
                                    ): Boolean {
                                        runOnUiThread {
                                            if (momentz.currentlyShownIndex == targetIndex) {
                                                momentz.resume()
                                            }
                                        }
                                        return false
                                    }
                                })
                                .into(imageView)
                            resumeAfterSetup = false
                        }
                    }
                }
            }
            // With images enabled, the player resumes now unless a listener has taken over.
            // Otherwise the disabled-images drawable is loaded into the view whatever the story's
            // type, and the player resumes once that drawable is ready.
            if (imagesEnabled=="on"){
                if (resumeAfterSetup) {
                    momentz.resume()
                }
            }else{
                Glide.with(this@StoriesActivity)
                    .load(R.drawable.image_disabled_images)
                    .listener(object : com.bumptech.glide.request.RequestListener<android.graphics.drawable.Drawable?> {
                        override fun onLoadFailed(
                            e: com.bumptech.glide.load.engine.GlideException?,
                            model: Any?,
                            target: Target<android.graphics.drawable.Drawable?>,
                            isFirstResource: Boolean
                        ): Boolean {
                            return false
                        }

                        override fun onResourceReady(
                            resource: android.graphics.drawable.Drawable,
                            model: Any,
                            target: Target<android.graphics.drawable.Drawable?>?,
                            dataSource: com.bumptech.glide.load.DataSource,
                            isFirstResource: Boolean
                        ): Boolean {
                            momentz.resume()
                            return false
                        }
                    })
                    .into(imageView)
            }
        }
    }
    
    /**
     * Runs on a plain Thread because Glide's submit().get() blocks until the bitmap is ready. The
     * bitmap is halved, blurred with RenderScript and scaled back up; for example, 1080x720 is
     * blurred at 540x360 and returned at 1080x720. The result, or the unblurred bitmap if blurring
     * throws, is cached under imageUrl and shown on the UI thread.
     */
    private fun loadBlurredBackground(momentz: Momentz, imageUrl: String) {
        val container = momentz.container ?: return
        container.storiesBg.visibility = View.VISIBLE
        
        // Load bitmap only once and cache the blurred result
        Thread {
            try {
                val bitmap = Glide.with(this)
                    .asBitmap()
                    .load(imageUrl)
                    .centerCrop()
                    .submit()
                    .get()
                if (bitmap != null) {
                    val currentContainer = momentz.container
                    if (currentContainer?.storiesBg != null) {
                        // Create blurred version once
                        val blurredBitmap = try {
                            // Halving each side also makes the fixed radius cover twice as much of
                            // the full-size image; an image 1 pixel wide scales to 0, throws, and
                            // falls back to the original bitmap.
                            val scale = 2
                            val scaledWidth = bitmap.width / scale
                            val scaledHeight = bitmap.height / scale
                            val smallBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
                            
                            val rs = RenderScript.create(this)
                            val input = Allocation.createFromBitmap(rs, smallBitmap)
                            val output = Allocation.createTyped(rs, input.type)
                            // U8_4 matches the four 8-bit channels of ARGB_8888 pixels.
                            val script = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
                            // 25 is the largest radius ScriptIntrinsicBlur accepts.
                            script.setRadius(25f)
                            script.setInput(input)
                            script.forEach(output)
                            
                            val blurredSmall = Bitmap.createBitmap(scaledWidth, scaledHeight, Bitmap.Config.ARGB_8888)
                            output.copyTo(blurredSmall)
                            // Scaled back to the source size so the backdrop crops and fits like
                            // the original.
                            val scaledBlurred = Bitmap.createScaledBitmap(blurredSmall, bitmap.width, bitmap.height, true)
                            
                            input.destroy()
                            output.destroy()
                            script.destroy()
                            rs.destroy()
                            
                            scaledBlurred
                        } catch (e: Exception) {
                            e.printStackTrace()
                            bitmap
                        }
                        
                        // Cache the blurred bitmap
                        synchronized(blurCache) { blurCache[imageUrl] = blurredBitmap }
                        
                        // Apply to this momentz's background
                        runOnUiThread {
                            // The container is read again on the UI thread instead of reusing the
                            // one read on the worker thread.
                            val updateContainer = momentz.container
                            if (updateContainer?.storiesBg != null) {
                                updateContainer.storiesBg.setImageBitmap(blurredBitmap)
                                updateContainer.storiesBg.setColorFilter(AppSettings(this).getColorFilter())
                                updateContainer.storiesBg.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Starts playback of story.url. When the first frame renders, the view's duration is known and
     * is handed to the Momentz in whole seconds; for example, 12,500 ms becomes 12 through integer
     * division.
     */
    private fun playVideo(
        videoView: VideoView,
        story: StoriesItem,
        momentz: Momentz
    ) {
        videoView.setVideoURI(Uri.parse(story.url))
        videoView.requestFocus()
        videoView.start()
        videoView.setOnInfoListener { mp, what, extra ->
            when(what){
                MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START->{
                    momentz.editDurationAndResume(story, videoView.duration / Companion.SECOND)
                    // Returning true marks the rendering-start event as handled; every other info
                    // event returns false.
                    return@setOnInfoListener true
                }
            }
            return@setOnInfoListener false
        }
    }

    /**
     * In text mode, the overlay covers the bottom 60% of the parent, to sit behind the date and
     * description; otherwise it is removed from layout.
     */
    private fun applyGradientOverlay(container: ItemMomentzBinding, useTextUiMode: Boolean) {
        if (useTextUiMode) {
            container.gradientOverlay.visibility = View.VISIBLE
            container.gradientOverlay.background = ContextCompat.getDrawable(this, R.drawable.gradient_bottom_dark_news)
            // Configure gradient overlay behavior when textUi is visible
            val lp = container.gradientOverlay.layoutParams as ConstraintLayout.LayoutParams
            lp.matchConstraintPercentHeight = 0.6f
            // Clearing topToBottom detaches the overlay from any view above it, so only the bottom
            // and side anchors place it.
            lp.topToBottom = ConstraintLayout.LayoutParams.UNSET
            lp.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            lp.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            lp.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            // A height of 0 means match-constraint, which is required for
            // matchConstraintPercentHeight to take effect.
            lp.height = 0
            container.gradientOverlay.layoutParams = lp
        } else {
            container.gradientOverlay.visibility = View.GONE
        }
    }

    /**
     * Removes a trailing "Z" and any fractional seconds, then parses the rest as UTC when the "Z"
     * was present, otherwise as local time in the device's default time zone. The output is shown
     * in the device's time zone as day, full month name and year in the default
     * locale. Anything unparseable is returned unchanged.
     */
    private fun formatStoryDate(dateRaw: String): String {
        return try {
            // The "Z" is removed first so that the fraction regex, anchored at the end, can match;
            // for example, ":30.250Z" becomes ":30".
            val trimmed = dateRaw.trim().removeSuffix("Z")
            val withoutTimezone = trimmed.replace(Regex("""\.\d+$"""), "")
            val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
            // Checks the original string, because trimmed has already lost the "Z".
            if (dateRaw.trim().endsWith("Z")) format.timeZone = TimeZone.getTimeZone("UTC")
            val parsed = format.parse(withoutTimezone) ?: return dateRaw
            val calendar = Calendar.getInstance().apply { time = parsed }
            // "d" prints the day without a leading zero, and "MMMM" prints the full month name in
            // the device language.
            val outputFormat = SimpleDateFormat("d MMMM yyyy", Locale.getDefault())
            outputFormat.format(calendar.time)
        } catch (_: Exception) {
            dateRaw
        }
    }

    /**
     * Wide images get an explicit height; for example, a 1600x900 image on a 1080-pixel-wide
     * screen gives 1080 * 900 / 1600 * 1.75 = 1063.1, stored as 1063 pixels. Square, tall or
     * unsized drawables, whose intrinsic size is -1, stretch to the parent's bottom instead.
     */
    private fun applyStoriesImgHeight(container: ItemMomentzBinding, drawable: Drawable) {
        val storiesImgLpFinal = container.storiesImg.layoutParams as ConstraintLayout.LayoutParams
        val intrinsicW = drawable.intrinsicWidth
        val intrinsicH = drawable.intrinsicHeight
        if (intrinsicW > 0 && intrinsicH > 0 && intrinsicW > intrinsicH) {
            // Wide image: height from the image aspect ratio at full screen width, scaled by 1.75
            val fullWidth = resources.displayMetrics.widthPixels
            val targetHeight = (fullWidth.toFloat() * intrinsicH.toFloat() / intrinsicW.toFloat() * 1.75f).toInt()
            storiesImgLpFinal.height = targetHeight
            // Without the bottom anchor, the fixed height is kept instead of being stretched by
            // constraints.
            storiesImgLpFinal.bottomToBottom = ConstraintLayout.LayoutParams.UNSET
        } else {
            // Square or tall: fill to bottom
            storiesImgLpFinal.height = 0
            // A height of 0 with the bottom anchored to the parent makes the view fill down to the
            // parent's bottom edge.
            storiesImgLpFinal.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        // Reassigning the params is what makes the view lay itself out again with the new height.
        container.storiesImg.layoutParams = storiesImgLpFinal
    }
}
