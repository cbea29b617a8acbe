/*
 * Shows one news item that is loaded by id from NewsViewModel, and everything attached to it:
 * images as a single picture or a slider, the date, the title and HTML content with search
 * keywords highlighted, attached files, and a short list of recommended news. Tapping a
 * recommended card sets a new newsId and runs initObservers again, so the same fragment redraws
 * itself in place. Images and files are downloaded with PRDownloader, and downloadIdList tracks
 * the downloads still running so the loader hides only when the last one ends. Voice listening
 * creates a task on NewsVoiceApi, polls its status every two seconds, then streams the resulting
 * audio in a MediaPlayer whose seek bar a main-thread Handler refreshes. onDestroyView cancels
 * downloads, clears the voice requests and releases the player.
 */
package com.dalralia.gen_procuratura.main.news.news_detail

import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.appcompat.widget.PopupMenu
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.databinding.FragmentNewsDetailBinding
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.ImageSliderAdapter
import com.dalralia.gen_procuratura.main.news.NewsAdapter
import com.dalralia.gen_procuratura.main.news.NewsPagingAdapter
import com.dalralia.gen_procuratura.main.news.NewsViewModel
import com.dalralia.gen_procuratura.main.news.api.CreateVoiceTaskRequest
import com.dalralia.gen_procuratura.main.news.api.NewsVoiceApi
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.news_detail.adapter.NewsFilesAdapter
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.shareLink
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import com.dalralia.gen_procuratura.utils.helper.StringUtils
import com.stfalcon.imageviewer.StfalconImageViewer
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.io.File
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Acts as the NewsFilesListener so tapping an attached file opens it, and as the NewsListener so
 * tapping a recommended card reloads this screen with that item.
 */
class NewsDetailFragment : BaseFragment(), NewsFilesAdapter.NewsFilesListener, NewsPagingAdapter.NewsListener {
    /**
     * Id of the item shown now: read from the "id" argument, replaced by onItemClick, and used by
     * save, voice generation and the filtering of recommendations.
     */
    var newsId: String? = null
    private val binding: FragmentNewsDetailBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: NewsViewModel by viewModels()
    /**
     * Text passed to shareLink; it stays empty until a loaded item has a shareUrl, then holds
     * "title - url".
     */
    private var shareUrl = ""
    /**
     * Search words from the "keywords" argument; when not empty they are lowercased, split and
     * highlighted in the title and the content.
     */
    private var keywords: String? = ""
    /**
     * Image the user is looking at, read by the single_download menu item; it is set once for a
     * single image or updated by the slider's page listener.
     */
    private var currentImageUrl: String? = null
    /**
     * Parses pubDate without a zone, so the device's default zone applies to the parsed time.
     */
    private val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
    /**
     * Full date with year, used only for items that are not from the current year.
     */
    private val formatter = SimpleDateFormat("dd MMMM yyyy HH:mm")
    /**
     * Ids of started downloads that have not finished; each completion or error callback removes
     * its own id.
     */
    val downloadIdList = arrayListOf<Int>()
    /**
     * Collects the recommendation results; initObservers clears it on every load so cards from a
     * previous item don't mix in.
     */
    private val recomendedList = arrayListOf<NewsItem>()

    // Voice listen
    private val newsVoiceApi: NewsVoiceApi by lazy {
        // Created on first access, so the Retrofit service is built only once voice listening is
        // used.
        RetrofitClient.getClient().create(NewsVoiceApi::class.java)
    }
    private val secureStorage: SecureStorage by lazy {
        // Needs a context, so the first access must come after attach; the first read is in
        // onViewCreated.
        SecureStorage.getInstance(requireContext())
    }
    /**
     * Holds the create-task and polling subscriptions; clear() cancels them and leaves the
     * container usable for the next request.
     */
    private val voiceDisposable = CompositeDisposable()
    private var mediaPlayer: MediaPlayer? = null
    /**
     * Bound to the main looper so progressRunnable can touch views.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * Reschedules itself every 500 ms only while audio plays, so a pause or completion ends the
     * loop; removeCallbacks still drops a run already queued.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    val current = mp.currentPosition
                    val total = mp.duration
                    // The seek bar max is the duration in ms, so the position in ms maps straight
                    // onto progress.
                    binding.voiceSeekbar?.progress = current
                    binding.tvVoiceCurrentTime?.text = formatDuration(current)
                    progressHandler.postDelayed(this, 500)
                }
            }
        }
    }

    /**
     * Inflates the layout itself; the binding delegate uses CreateMethod.BIND, which binds to this
     * view instead of inflating its own.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_news_detail, container, false)

    /**
     * Wires every listener first, then reads the arguments and starts observing; the listeners
     * read newsId only when clicked, so this order is fine.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.share.setOnClickListener {
            self.shareLink(shareUrl)
        }

        binding.save.setOnClickListener {
            // Nothing happens before an id is known; each of the three error kinds maps to its own
            // toast.
            newsId?.let {
                viewModel.addFavoriteNews(it, object : AddFavoriteListener {
                    override fun onSuccess() {
                        Toast.makeText(
                            self,
                            self.getString(R.string.news_saved_success),
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    override fun onFailed(addFavoriteError: AddFavoriteError) {
                        when (addFavoriteError) {
                            AddFavoriteError.ERROR -> {
                                Toast.makeText(
                                    self,
                                    self.getString(R.string.news_saved_failed),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            AddFavoriteError.UNAUTHORIZED -> {
                                Toast.makeText(
                                    self,
                                    self.getString(R.string.saved_failed_unauth),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }

                            AddFavoriteError.RE_ADDING -> {
                                Toast.makeText(
                                    self,
                                    self.getString(R.string.news_saved_failed_re_adding),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }

                })
            }
        }

        newsId = arguments?.getString("id")
        keywords = arguments?.getString("keywords")

        self.intent.replaceExtras(Bundle())

        newsId?.let { initObservers(it) }

        // Voice listen: hidden when the AI assistant is disabled
        if (!secureStorage.enableAiAssistant) {
            binding.voiceListenBlock?.visibility = View.GONE
        }

        // startVoiceGeneration disables this button until the request fails or is reset, so
        // repeated taps don't start parallel tasks.
        binding.btnPlayNewsVoice?.setOnClickListener {
            newsId?.let { startVoiceGeneration(it) }
        }

        binding.btnInfoVoice?.setOnClickListener {
            VoiceInfoDialogFragment().show(childFragmentManager, "VoiceInfoDialogFragment")
        }

        binding.btnVoicePlayPause?.setOnClickListener {
            // Without a player this does nothing; starting again re-posts the runnable so the seek
            // bar resumes updating.
            mediaPlayer?.let { mp ->
                if (mp.isPlaying) {
                    mp.pause()
                    progressHandler.removeCallbacks(progressRunnable)
                    binding.btnVoicePlayPause?.setImageResource(R.drawable.ic_play_white)
                } else {
                    mp.start()
                    progressHandler.post(progressRunnable)
                    binding.btnVoicePlayPause?.setImageResource(R.drawable.ic_pause_white)
                }
            }
        }

        // Cancels any pending create or poll request and frees the player, so the next tap starts
        // a fresh task.
        binding.btnVoiceClose?.setOnClickListener {
            voiceDisposable.clear()
            stopAndReleasePlayer()
            resetVoiceListenButton()
            binding.voicePlayerBlock?.visibility = View.GONE
            binding.voiceListenBlock?.visibility = View.VISIBLE
        }

        binding.voiceSeekbar?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // progressRunnable also changes progress; without this check every tick would seek
                // the player to its own position.
                if (fromUser) {
                    mediaPlayer?.seekTo(progress)
                    binding.tvVoiceCurrentTime?.text = formatDuration(progress)
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    /**
     * Width in dp: for example, 1200 px at density 2.0 gives 600 dp, which counts as a tablet.
     */
    private fun isTablet() = resources.displayMetrics.let {
        val dpWidth = it.widthPixels / it.density
        dpWidth >= 600
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        // Only tablets change the card: its height becomes 400 in landscape and 300 in portrait,
        // in the pixel units of the layout params.
        if (!isTablet()) return

        val params = binding.cardView.layoutParams as ConstraintLayout.LayoutParams
        when (newConfig.orientation) {
            Configuration.ORIENTATION_LANDSCAPE -> params.height = 400
            Configuration.ORIENTATION_PORTRAIT -> params.height = 300
        }
    }

    /**
     * Observes getNewsById for the id and redraws the whole screen on every emission; onItemClick
     * calls it again, so click listeners and adapters are replaced, not added.
     */
    private fun initObservers(id: String) {
        viewModel.getNewsById(id).observe(viewLifecycleOwner) {
            recomendedList.clear()
            binding.newsRecycler.adapter = null
            // If there are no arguments, no recommendations load; isRegion true loads by the
            // item's author as the region, and false loads main news.
            arguments?.getBoolean("isRegion")?.let { _ ->
                if (arguments?.getBoolean("isRegion") == true) loadRecommendedNews(it.author!!) else loadRecommendedMainNews()
            }

            // Scrolls back to the top so a newly opened item starts at its beginning.
            binding.scrollView.scrollTo(0, 0)
            binding.imagesDownloadRL.setOnClickListener { view ->
                val popup = PopupMenu(self, view)
                popup.setOnMenuItemClickListener { item ->
                    return@setOnMenuItemClickListener when (item.itemId) {
                        R.id.download_all -> {
                            it.image?.let { mainUrl ->
                                if (!mainUrl.isNullOrEmpty())
                                    downloadFileFromUrl(
                                        mainUrl,
                                        System.currentTimeMillis().toString(),
                                        true
                                    )
                            }

                            // Each image gets its own name: several start within one millisecond.
                            it.images?.forEachIndexed { index, url ->
                                url.imageUrl?.let {
                                    downloadFileFromUrl(
                                        it,
                                        "${System.currentTimeMillis()}_${index + 1}",
                                        true
                                    )
                                }
                            }
                            true
                        }

                        R.id.single_download -> {
                            currentImageUrl?.let {
                                downloadFileFromUrl(
                                    it,
                                    System.currentTimeMillis().toString(),
                                    true
                                )
                            }
                            true
                        }

                        else -> {
                            super.onOptionsItemSelected(item)
                        }
                    }
                }

                popup.menuInflater.inflate(R.menu.news_images_save_menu, popup.menu)
                popup.show()
            }
            val imageUrl = it.image
            // With neither a main image nor a gallery, the whole image area is hidden.
            if (imageUrl.isNullOrEmpty() && it.images.isNullOrEmpty()) {
                binding.imageContainer.visibility = View.GONE
                binding.imageSlider.visibility = View.GONE
            } else {
                binding.imageContainer.visibility = View.VISIBLE
                binding.image.visibility = View.GONE
                binding.imageSlider.visibility = View.VISIBLE
                // The main image comes first, then the gallery entries with a URL: one image plus
                // two gallery entries gives 3 URLs and a slider label starting at "1/3".
                val urls = arrayListOf<String>()
                if (!imageUrl.isNullOrEmpty()) {
                    urls.add(imageUrl)
                }
                it.images?.forEach {
                    it.imageUrl?.let {
                        urls.add(it)
                    }
                }

                // A single URL uses the plain ImageView with the app's color filter, and tapping
                // opens a full-screen viewer; INVISIBLE keeps the counter's space in the layout.
                if (urls.size == 1) {
                    binding.imageSlider.visibility = View.GONE
                    binding.currentImageTV.visibility = View.INVISIBLE
                    binding.image.visibility = View.VISIBLE
                    binding.image.colorFilter = AppSettings(self).getColorFilter()
                    binding.image.loadIfEnabled(self, urls.first())
                    currentImageUrl = urls.first()
                    binding.image.setOnClickListener {
                        StfalconImageViewer.Builder<String>(self, listOf(urls.first())) { view, image ->
                            view.loadIfEnabled(self, image, centerCrop = false)
                        }.show()
                    }
                } else {
                    binding.imageSlider.visibility = View.VISIBLE
                    binding.image.visibility = View.GONE
                    val sliderAdapter = ImageSliderAdapter(self, urls)
                    // The page position is zero-based and shown one-based; it also sets which
                    // image single_download saves.
                    binding.imageSlider.setCurrentPageListener { pos ->
                        currentImageUrl = urls[pos]
                        binding.currentImageTV.text = "${pos + 1}/${urls.size}"
                    }
                    binding.imageSlider.setSliderAdapter(sliderAdapter)
                }
            }

            // pubDate and, in the region branch, author are asserted non-null, so a missing value
            // throws here.
            formatDate(it.pubDate!!)
            binding.author.text = it.author
            // Only a lowercase first letter is changed to title case; the rest of the title is
            // left alone.
            binding.title.text = it.title?.replaceFirstChar { title ->
                if (title.isLowerCase()) title.titlecase(
                    Locale.getDefault()
                ) else title.toString()
            }
            binding.content.text = it.content?.let { content ->
                HtmlCompat.fromHtml(content, HtmlCompat.FROM_HTML_MODE_LEGACY)
            }
            if (!keywords.isNullOrEmpty()) {
                StringUtils.highlightKeywords(
                    self,
                    binding.title,
                    StringUtils.splitAndRemovePunctuation(keywords!!.lowercase(Locale.getDefault()))
                )
                StringUtils.highlightKeywords(
                    self,
                    binding.content,
                    StringUtils.splitAndRemovePunctuation(keywords!!.lowercase(Locale.getDefault()))
                )
            }
            // Overwritten only when the item has a shareUrl; otherwise the text from the previous
            // item is kept.
            it.shareUrl?.let { url ->
                shareUrl = "${it.title} - $url"
            }
            if (!it.files.isNullOrEmpty()) {
                binding.filesWrap.visibility = View.VISIBLE
                binding.filesRV.layoutManager = LinearLayoutManager(self)
                binding.filesRV.adapter = NewsFilesAdapter(it.files, this)
                // The files get names suffixed from _0 upward so names made in the same
                // millisecond stay distinct.
                binding.downloadAll.setOnClickListener { view ->
                    it.files.forEachIndexed { index, newsFile ->
                        newsFile.fileUrl?.let { it1 ->
                            downloadFileFromUrl(
                                it1,
                                "${System.currentTimeMillis()}_$index",
                                true
                            )
                        }
                    }
                }
            } else {
                binding.filesWrap.visibility = View.GONE
            }
            // Hides the loading overlay and reveals the content.
            binding.progressBarRl.visibility = View.GONE
            crossFade(null, binding.scrollView)
        }
    }

    /**
     * Appends each emission, then copies the list and drops the current item; if exactly four
     * remain the last goes, so four results without the current item show three.
     */
    private fun loadRecommendedNews(region: String) {
        viewModel.getRecommendedNews(region).observe(viewLifecycleOwner) { newsList ->
            recomendedList.addAll(newsList)
            val filtered = ArrayList(recomendedList)
            filtered.removeIf { it.id == newsId }
            if (filtered.size == 4) filtered.removeAt(filtered.size - 1)

            val recommendedAdapter = NewsAdapter(requireContext(), filtered, this)
            binding.newsRecycler.adapter = recommendedAdapter
        }
    }

    /**
     * Same trimming as loadRecommendedNews, but the source is main news: five results that include
     * the current item become four and are then cut to three.
     */
    private fun loadRecommendedMainNews() {
        viewModel.getRecommendedMainNews().observe(viewLifecycleOwner) { newsList ->
            recomendedList.addAll(newsList)
            val filtered = ArrayList(recomendedList)
            filtered.removeIf { it.id == newsId }
            if (filtered.size == 4) filtered.removeAt(filtered.size - 1)

            val recommendedAdapter = NewsAdapter(requireContext(), filtered, this)
            binding.newsRecycler.adapter = recommendedAdapter
        }
    }

/**
 * With show true the file goes to DocumentManager's root folder and opens when done; otherwise it
 * goes to the public Downloads folder and a toast names it. The download starts only inside the
 * storage-permission callback.
 */
private fun downloadFileFromUrl(
    url: String,
    fileName: String,
    showLoader: Boolean = false,
    show: Boolean = false
) {
    // Stays -1 until start() returns the real id, and the callbacks read it when they run.
    var downloadId = -1

    val rootPath = if (show) {
        DocumentManager.getRootDirPath(requireContext())
    } else {
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
    }

    val extension = DocumentManager.getExtensionFromUrl(url)
    // The extension comes from the URL, so fileName itself should carry none.
    val filenameWithExtention = fileName + extension

    checkWriteExternalStoragePermission {
        // The loader is shown only when the caller asks; a later callback hides it whatever
        // started it.
        binding.progressBarRl.isVisible = showLoader

        downloadId = PRDownloader
            .download(url, rootPath, filenameWithExtention)
            .build()
            .start(
                object : OnDownloadListener {

                    override fun onDownloadComplete() {
                        val file = File(rootPath, filenameWithExtention)

                        if (show) {
                            DocumentManager.showAny(file, self)
                        } else {
                            showMessage(
                                self,
                                getString(R.string.news_download_file_success, fileName)
                            )
                        }

                        // Removes the id by value, because Kotlin maps remove(Int) on an Int list
                        // to the element overload.
                        downloadIdList.remove(downloadId)

                        // The loader hides only when no download is still running.
                        if (downloadIdList.isEmpty()) {
                            binding.progressBarRl.visibility = View.GONE
                        }
                    }

                    override fun onError(error: com.downloader.Error?) {
                        showMessage(
                            requireContext(),
                            error?.connectionException?.toString() ?: getString(R.string.page_error)
                        )

                        downloadIdList.remove(downloadId)

                        if (downloadIdList.isEmpty()) {
                            binding.progressBarRl.visibility = View.GONE
                        }
                    }
                }
            )

        // The id is recorded after start() returns, before any callback can run on the main
        // thread.
        downloadIdList.add(downloadId)
    }
}
    /**
     * Shows a spinner and disables the button, then asks the server to create a voice task for
     * this news id.
     */
    private fun startVoiceGeneration(newsId: String) {
        binding.icPlayNewsVoice?.visibility = View.GONE
        binding.voiceLoadingProgress?.visibility = View.VISIBLE
        binding.btnPlayNewsVoice?.isEnabled = false

        // When the app language is "en" the fixed voice name is used; any other language uses the
        // voice stored in secure storage.
        val lang = if (secureStorage.appLanguage == "en") {
            "Kin_24000"
        } else {
            secureStorage.newsVoice
        }

        voiceDisposable.add(
            newsVoiceApi.createVoiceTask(CreateVoiceTaskRequest(newsId, lang))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { response ->
                        pollTaskStatus(response.taskId)
                    },
                    { error ->
                        resetVoiceListenButton()
                        Toast.makeText(requireContext(), error.message ?: getString(R.string.page_error), Toast.LENGTH_SHORT).show()
                    }
                )
        )
    }

    /**
     * Asks for the status every 2 seconds, with the first request two seconds after the call; only
     * a DONE status with a file id passes, take(1) stops the interval, and then the audio URL is
     * fetched.
     */
    private fun pollTaskStatus(taskId: String) {
        voiceDisposable.add(
            Observable.interval(2, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .flatMap {
                    newsVoiceApi.getTaskStatus(taskId)
                        .subscribeOn(Schedulers.io())
                }
                .filter { it.status == "DONE" && it.responseFileId != null }
                .take(1)
                .flatMap { status ->
                    newsVoiceApi.getFileUrl(status.responseFileId!!)
                        .subscribeOn(Schedulers.io())
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { fileUrl ->
                        startMediaPlayer(fileUrl.url)
                    },
                    { error ->
                        resetVoiceListenButton()
                        Toast.makeText(requireContext(), error.message ?: getString(R.string.page_error), Toast.LENGTH_SHORT).show()
                    }
                )
        )
    }

    /**
     * Frees any earlier player first, then streams the URL; playback and the block swap begin only
     * once preparation finishes.
     */
    private fun startMediaPlayer(audioUrl: String) {
        stopAndReleasePlayer()

        mediaPlayer = MediaPlayer().apply {
            setDataSource(audioUrl)
            prepareAsync()
            setOnPreparedListener { mp ->
                val totalMs = mp.duration
                // Duration in ms becomes the seek bar max, matching the ms progress that
                // progressRunnable writes.
                binding.voiceSeekbar?.max = totalMs
                binding.tvVoiceTotalTime?.text = formatDuration(totalMs)
                binding.tvVoiceCurrentTime?.text = formatDuration(0)
                mp.start()
                progressHandler.post(progressRunnable)
                binding.btnVoicePlayPause?.setImageResource(R.drawable.ic_pause_white)
                binding.voiceListenBlock?.visibility = View.GONE
                binding.voicePlayerBlock?.visibility = View.VISIBLE
            }
            // Resets the controls to the start; the player stays alive so play/pause can start it
            // again.
            setOnCompletionListener {
                progressHandler.removeCallbacks(progressRunnable)
                binding.btnVoicePlayPause?.setImageResource(R.drawable.ic_play_white)
                binding.voiceSeekbar?.progress = 0
                binding.tvVoiceCurrentTime?.text = formatDuration(0)
            }
            // Returning true marks the error handled, so MediaPlayer does not go on to call the
            // completion listener.
            setOnErrorListener { _, _, _ ->
                resetVoiceListenButton()
                Toast.makeText(requireContext(), getString(R.string.page_error), Toast.LENGTH_SHORT).show()
                true
            }
        }
    }

    /**
     * Removes the queued runnable before release so it never reads a released player; stop() runs
     * only while playing, and release() always runs.
     */
    private fun stopAndReleasePlayer() {
        progressHandler.removeCallbacks(progressRunnable)
        mediaPlayer?.apply {
            if (isPlaying) stop()
            release()
        }
        mediaPlayer = null
    }

    /**
     * Puts the entry button back in its idle state: icon visible, spinner hidden, enabled.
     */
    private fun resetVoiceListenButton() {
        binding.icPlayNewsVoice?.visibility = View.VISIBLE
        binding.voiceLoadingProgress?.visibility = View.GONE
        binding.btnPlayNewsVoice?.isEnabled = true
    }

    /**
     * Integer division drops part seconds: 125999 ms gives 125 s, shown as "02:05".
     */
    private fun formatDuration(ms: Int): String {
        val totalSeconds = ms / 1000
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * cancelAll stops every PRDownloader download, then the voice requests and player are released
     * before the view goes away.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        PRDownloader.cancelAll()
        voiceDisposable.clear()
        stopAndReleasePlayer()
        viewModel.isDetailNewsLoading().removeObservers(viewLifecycleOwner)
    }

    override fun onNewsFileClick(fileName: String, fileUrl: String) {
        // Every attached file is saved as "temp" plus its URL extension in DocumentManager's root
        // folder and opened, so each open reuses that name.
        downloadFileFromUrl(fileUrl, "temp", true, true)
    }

    /**
     * Picks the label: today gives "Today, HH:mm", yesterday gives the yesterday word plus the
     * time, the current year gives "dd MMMM, HH:mm", and older items include the year.
     */
    private fun formatDate(pubDate: String) {
        val timeFormat = SimpleDateFormat("HH:mm")
        val monthFormat = SimpleDateFormat("dd MMMM, HH:mm")
        val date = parser.parse(pubDate).time
        // The first branch whose condition is true wins.
        when (true) {
            DateUtils.isToday(date) -> {
                binding.date.text = "${getString(R.string.date_format_today)}, ${
                    timeFormat.format(
                        parser.parse(pubDate)
                    )
                }"
            }

            // Adding one day tests for yesterday: a post at 23:00 the day before falls on today
            // after the shift.
            DateUtils.isToday(date + DateUtils.DAY_IN_MILLIS) -> {
                binding.date.text = "${getString(R.string.date_format_yesterday)}, ${
                    timeFormat.format(
                        parser.parse(pubDate)
                    )
                }"
            }

            else -> {
                val c1 = Calendar.getInstance()
                val c2 = Calendar.getInstance()
                c2.timeInMillis = date
                // Compares only the calendar year of the post with the current one.
                if (c2.get(Calendar.YEAR) == c1.get(Calendar.YEAR)) {
                    binding.date.text = monthFormat.format(parser.parse(pubDate))
                } else {
                    binding.date.text = formatter.format(parser.parse(pubDate))
                }
            }
        }
    }

    override fun newsArrived() {
    }

    override fun onItemClick(newsItem: NewsItem) {
        // Shows the overlay until initObservers' emission for the new id hides it again.
        binding.progressBarRl.visibility = View.VISIBLE

        // newsId is updated before reloading so the recommendation filter drops the newly opened
        // item.
        newsId = newsItem.id
        initObservers(newsItem.id!!)

    }

    override fun onSaveClicked(newsId: String) {
    }

}
