/*
 * Shows a paged list of the latest news summaries and can read all loaded items aloud one after
 * another. loadNews fetches pages and appends the items to the adapter and their ids to
 * allNewsIds, and the scroll listener asks for the next page near the bottom. The voice button
 * starts a chain per index: create a voice task, poll it until it is done, fetch the file URL,
 * prepare a MediaPlayer off the main thread, then play it if it is still the current index.
 * Completion or an error moves currentPlayingIndex forward and requests the next item. The
 * voiceActive flag gates every async result, and stopVoice must run before the view is destroyed.
 */
package com.dalralia.gen_procuratura.main.voicechat

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import android.widget.Toast
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.databinding.FragmentVoiceChatNewsBinding
import com.dalralia.gen_procuratura.main.aiassistant.AiAssistantRepository
import com.dalralia.gen_procuratura.main.aiassistant.NewsSummaryAdapter
import com.dalralia.gen_procuratura.main.aiassistant.dto.LastNewsSummaryItem
import com.dalralia.gen_procuratura.main.news.api.CreateVoiceTaskRequest
import com.dalralia.gen_procuratura.main.news.api.NewsVoiceApi
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.navigate
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Implements NewsListener so that taps on adapter items arrive in onItemClick.
 */
class VoiceChatNewsFragment : Fragment(), NewsSummaryAdapter.NewsListener {
    private var _binding: FragmentVoiceChatNewsBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; any access outside that window throws.
     */
    private val binding get() = _binding!!

    private lateinit var newsAdapter: NewsSummaryAdapter
    private val disposable = CompositeDisposable()
    /**
     * Kept apart from disposable so that stopVoice can cancel audio work without cancelling page
     * loads.
     */
    private val voiceDisposable = CompositeDisposable()
    private val newsVoiceApi by lazy { RetrofitClient.getClient().create(NewsVoiceApi::class.java) }
    /**
     * Lazy because requireContext needs the fragment to be attached; it is first read when voice
     * generation starts.
     */
    private val secureStorage by lazy { SecureStorage.getInstance(requireContext()) }

    /**
     * The last requested page, 1-based; an error rolls it back so the next scroll retries the same
     * page.
     */
    private var currentPage = 1
    private var isLoading = false
    private var hasNextPage = true

    /**
     * Grows across pages in display order, skipping items with a null id; its indexes are the
     * playback indexes.
     */
    private val allNewsIds = mutableListOf<String>()

    // Sequential playback
    private val preparedPlayers = mutableMapOf<Int, MediaPlayer>()
    private var currentPlayingIndex = 0
    /**
     * A snapshot of allNewsIds.size taken at start, so pages loaded during playback are not read
     * in that run.
     */
    private var totalNewsCount = 0
    /**
     * Set by startVoiceGeneration and cleared by stopVoice; async results that arrive while it is
     * false are discarded.
     */
    private var voiceActive = false
    private var voiceParam = ""

    private val progressHandler = Handler(Looper.getMainLooper())
    private val progressRunnable = object : Runnable {
        override fun run() {
            // Stops rescheduling itself once the player pauses or finishes, so any code that
            // resumes playback must post it again.
            val mp = preparedPlayers[currentPlayingIndex] ?: return
            if (mp.isPlaying) {
                binding.voiceResultSeekbar.progress = mp.currentPosition
                binding.tvVoiceResultCurrentTime.text = formatDuration(mp.currentPosition)
                progressHandler.postDelayed(this, 500)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceChatNewsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener { findNavController().popBackStack() }
        binding.imgBotAvatar.setColorFilter(AppSettings(requireContext()).getColorFilter())

        setupFont()
        setupRecycler()
        setupScrollListener()
        loadNews(currentPage)

        // Ignored until at least one news id has loaded.
        binding.btnVoiceResult.setOnClickListener {
            if (allNewsIds.isNotEmpty()) startVoiceGeneration()
        }

        binding.btnVoiceResultPlayPause.setOnClickListener {
            // While the current item is still buffering there is no player, so the tap does
            // nothing.
            val mp = preparedPlayers[currentPlayingIndex] ?: return@setOnClickListener
            if (mp.isPlaying) {
                mp.pause()
                progressHandler.removeCallbacks(progressRunnable)
                binding.btnVoiceResultPlayPause.setImageResource(R.drawable.ic_play_white)
            } else {
                mp.start()
                progressHandler.post(progressRunnable)
                binding.btnVoiceResultPlayPause.setImageResource(R.drawable.ic_pause_white)
            }
        }

        // Releases every player; the next tap on the voice button restarts from the first item.
        binding.btnVoiceResultClose.setOnClickListener {
            stopVoice()
            binding.voiceResultPlayerBlock.visibility = View.GONE
            binding.btnVoiceResult.visibility = View.VISIBLE
            resetVoiceButton()
        }

        binding.voiceResultSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Seeks only on user drags, so the runnable's own progress updates do not feed
                // back into seekTo.
                if (fromUser) preparedPlayers[currentPlayingIndex]?.seekTo(progress)
            }
            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    private fun setupRecycler() {
        newsAdapter = NewsSummaryAdapter(requireContext(), listener = this)
        binding.newsRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.newsRecycler.adapter = newsAdapter
    }

    private fun setupScrollListener() {
        // Scrolling is measured on the NestedScrollView that wraps the list, not on the
        // RecyclerView itself.
        binding.newsScrollView.setOnScrollChangeListener { v: NestedScrollView, _, scrollY, _, _ ->
            val view = v.getChildAt(0) ?: return@setOnScrollChangeListener
            // Load the next page when within 200px of the bottom
            if (scrollY >= view.measuredHeight - v.measuredHeight - 200) {
                // The pre-increment requests the page after the last one loaded, e.g. page 2 once
                // page 1 is in.
                if (!isLoading && hasNextPage) loadNews(++currentPage)
            }
        }
    }

    private fun loadNews(page: Int) {
        // Repeated scroll events fire while a request is in flight; this guard stops overlapping
        // loads.
        if (isLoading) return
        isLoading = true

        // The first page shows the full-screen spinner; later pages add a loading row at the end
        // of the list.
        if (page == 1) binding.progressBar.visibility = View.VISIBLE
        else newsAdapter.addLoadingView()

        // Today in the local date is the upper bound, and the fixed start date makes the range
        // cover all earlier news.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())

        val disposableLoad = AiAssistantRepository.getLatestNews(
            "1922-01-01",
            today,
            page,
            null
        ).subscribe(
            { response ->
                isLoading = false
                if (page == 1) binding.progressBar.visibility = View.GONE
                else newsAdapter.removeLoadingView()

                // A null result list is treated like an empty one, which ends paging.
                val results = response.results.orEmpty()
                if (results.isEmpty()) {
                    hasNextPage = false
                } else {
                    newsAdapter.updateItems(results)
                    allNewsIds.addAll(results.mapNotNull { it?.id })
                    binding.newsRecycler.visibility = View.VISIBLE
                    // The voice button is shown only if nothing is being read yet.
                    if (allNewsIds.isNotEmpty() && !voiceActive) binding.btnVoiceResult.visibility = View.VISIBLE
                    hasNextPage = response.next != null
                }
            },
            { error ->
                isLoading = false
                // E.g. page 3 fails, so currentPage becomes 2 and the next scroll asks for page 3
                // again.
                currentPage = page - 1
                if (page == 1) binding.progressBar.visibility = View.GONE
                else newsAdapter.removeLoadingView()
                Toast.makeText(requireContext(), error.message ?: getString(R.string.page_error), Toast.LENGTH_SHORT).show()
            }
        )
        disposable.add(disposableLoad)
    }

    override fun onItemClick(newsItem: LastNewsSummaryItem) {
        // Items without an id cannot be opened.
        val id = newsItem.id ?: return
        navigate(R.id.action_voiceChatNewsFragment_to_newsDetailFragment) { putString("id", id) }
    }

    private fun startVoiceGeneration() {
        // English always uses one fixed voice; other languages use the stored voice preference.
        voiceParam = if (secureStorage.appLanguage == "en") "Kin_24000" else secureStorage.newsVoice
        totalNewsCount = allNewsIds.size
        currentPlayingIndex = 0
        voiceActive = true

        binding.btnVoiceResult.visibility = View.GONE
        binding.voiceResultPlayerBlock.visibility = View.VISIBLE
        // The play button is hidden and a spinner shown until the first player is ready; seekbar
        // max 0 keeps it empty.
        binding.btnVoiceResultPlayPause.visibility = View.GONE
        binding.playerBufferingProgress.visibility = View.VISIBLE
        binding.voiceResultSeekbar.progress = 0
        binding.voiceResultSeekbar.max = 0
        binding.tvVoiceResultCurrentTime.text = formatDuration(0)
        binding.tvVoiceResultTotalTime.text = formatDuration(0)

        requestAndPrepareVoice(0)
    }

    private fun requestAndPrepareVoice(index: Int) {
        // Ends the chain after a stop or once the index passes the loaded ids.
        if (!voiceActive || index >= allNewsIds.size) return

        // interval emits its first tick after one period, so the first status check comes 2
        // seconds after the task is created; filter plus take(1) keeps polling until a DONE status
        // with a file id arrives.
        val id = allNewsIds[index]
        // Create a voice task, poll its status every 2s until done, then prepare a player for the file
        val disposableVoice = newsVoiceApi.createVoiceTask(CreateVoiceTaskRequest(id, voiceParam))
            .subscribeOn(Schedulers.io())
            .flatMap { task ->
                Observable.interval(2, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .flatMap { newsVoiceApi.getTaskStatus(task.taskId).subscribeOn(Schedulers.io()) }
                    .filter { it.status == "DONE" && it.responseFileId != null }
                    .take(1)
                    .flatMap { newsVoiceApi.getFileUrl(it.responseFileId!!).subscribeOn(Schedulers.io()) }
            }
            .flatMap { f ->
                Observable.fromCallable {
                    // prepare() blocks, so it runs on the io thread; on failure the player is
                    // released before rethrowing, so the error branch sees the exception.
                    MediaPlayer().apply {
                        try { setDataSource(f.url); prepare() } catch (e: Exception) { release(); throw e }
                    }
                }.subscribeOn(Schedulers.io())
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { mp ->
                    if (!voiceActive) { mp.release(); return@subscribe }
                    // Here the player is cached under its index even if another item is playing.
                    onPlayerReady(index, mp)
                },
                { error ->
                    if (!voiceActive) return@subscribe
                    // If the first item fails, the reading is abandoned and the voice button comes
                    // back; a later failure just skips that item.
                    if (index == 0) {
                        resetVoiceButton()
                        Toast.makeText(requireContext(), error.message ?: getString(R.string.page_error), Toast.LENGTH_SHORT).show()
                    } else {
                        onPlayerError(index)
                    }
                }
            )
        voiceDisposable.add(disposableVoice)
    }

    private fun onPlayerReady(index: Int, mp: MediaPlayer) {
        // Returning true marks the error as handled, so MediaPlayer does not also call the
        // completion listener.
        mp.setOnErrorListener { _, _, _ -> onPlayerError(index); true }
        preparedPlayers[index] = mp
        // Started only if it is still the current item; otherwise it waits in preparedPlayers.
        if (index == currentPlayingIndex) playPlayer(index, mp)
    }

    private fun playPlayer(index: Int, mp: MediaPlayer) {
        // Removes any pending tick first so that two progress loops never run at once.
        progressHandler.removeCallbacks(progressRunnable)
        binding.voiceResultSeekbar.max = mp.duration
        binding.tvVoiceResultTotalTime.text = formatDuration(mp.duration)
        binding.tvVoiceResultCurrentTime.text = formatDuration(0)
        binding.btnVoiceResultPlayPause.setImageResource(R.drawable.ic_pause_white)
        binding.btnVoiceResultPlayPause.visibility = View.VISIBLE
        binding.playerBufferingProgress.visibility = View.GONE
        mp.setOnCompletionListener { onPlayerComplete(index) }
        mp.start()
        progressHandler.post(progressRunnable)
    }

    private fun onPlayerComplete(index: Int) {
        progressHandler.removeCallbacks(progressRunnable)
        // E.g. with totalNewsCount 3, index 2 finishing gives 3, which ends the reading.
        currentPlayingIndex = index + 1
        if (currentPlayingIndex >= totalNewsCount) {
            onAllComplete()
            return
        }
        // A player already prepared for the next index is reused with no new request.
        val cached = preparedPlayers[currentPlayingIndex]
        if (cached != null) {
            playPlayer(currentPlayingIndex, cached)
            return
        }
        // Request the next item's audio
        requestAndPrepareVoice(currentPlayingIndex)
        // Puts the UI back into the buffering state while the next item prepares.
        binding.btnVoiceResultPlayPause.visibility = View.GONE
        binding.playerBufferingProgress.visibility = View.VISIBLE
        binding.voiceResultSeekbar.progress = 0
        binding.tvVoiceResultCurrentTime.text = formatDuration(0)
    }

    private fun onPlayerError(index: Int) {
        // Errors from players that are not current are ignored; an error on the current one skips
        // ahead as if it had finished.
        if (index == currentPlayingIndex) onPlayerComplete(index)
    }

    /**
     * Players and voiceActive are kept, so a later tap on play starts the still-held player for
     * index 0.
     */
    private fun onAllComplete() {
        binding.btnVoiceResultPlayPause.setImageResource(R.drawable.ic_play_white)
        binding.btnVoiceResultPlayPause.visibility = View.VISIBLE
        binding.playerBufferingProgress.visibility = View.GONE
        binding.voiceResultSeekbar.progress = 0
        binding.tvVoiceResultCurrentTime.text = formatDuration(0)
        currentPlayingIndex = 0
    }

    private fun stopVoice() {
        // The flag is cleared first so that callbacks still in flight discard their results.
        voiceActive = false
        // Cancels the polling and preparation chains for every index.
        voiceDisposable.clear()
        progressHandler.removeCallbacks(progressRunnable)
        preparedPlayers.values.forEach { mp ->
            try { if (mp.isPlaying) mp.stop(); mp.release() } catch (_: Exception) {}
        }
        preparedPlayers.clear()
        currentPlayingIndex = 0
    }

    private fun resetVoiceButton() {
        binding.voiceResultPlayerBlock.visibility = View.GONE
        binding.btnVoiceResult.visibility = View.VISIBLE
        binding.voiceResultContent.visibility = View.VISIBLE
        binding.voiceResultLoadingProgress.visibility = View.GONE
        binding.btnVoiceResult.isEnabled = true
    }

    // ── Helpers ───────────────────────────────────────────────────

    private fun setupFont() {
        // A fixed 17dp converted to pixels, e.g. density 2.0 gives 34px, so the user's font scale
        // has no effect.
        val fontSize = resources.displayMetrics.density * 17f
        binding.tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
        binding.tvSubtitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, fontSize)
    }

    private fun formatDuration(ms: Int): String {
        val s = ms / 1000
        // E.g. 125000 ms is 125 s, giving "02:05"; minutes are not wrapped into hours.
        return String.format("%02d:%02d", s / 60, s % 60)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both sets of subscriptions are cancelled before binding is cleared, so no callback
        // touches a null binding afterwards.
        disposable.clear()
        stopVoice()
        _binding = null
    }
}
