/*
 * Builds the news screen: a stories strip, a main-news carousel, a paged news list and a search
 * panel, all fed by two view models. Page switching is driven by writing `viewModel.page`. The
 * page observer in initObservers then toggles layouts and loads the first page only when the paged
 * adapter is empty, which is why the click handlers clear the list first. The flags isDataLoaded,
 * isStoriesLoaded and isSplashScreenHidden, together with splashStartTime, are shared by the
 * loaders. Through hideSplashScreenIfReady they decide when the host activity's onNewsCallBack
 * fires, which happens at most once per fragment instance and no earlier than
 * MIN_SPLASH_DISPLAY_TIME_MS after the view was created.
 */
package com.dalralia.gen_procuratura.main.news

import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingData

import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentNewsBinding
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricsDialogFragment
import com.dalralia.gen_procuratura.main.news.rubrics.SelectedRubricsAdapter
import com.dalralia.gen_procuratura.main.news.stories.StoriesActivity
import com.dalralia.gen_procuratura.main.news.stories.StoriesAdapter
import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem
import com.dalralia.gen_procuratura.main.services.LoaderStateAdapter
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.dalralia.gen_procuratura.utils.extensions.navigate
import com.google.android.material.datepicker.MaterialDatePicker
import com.tbruyelle.rxpermissions2.RxPermissions

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.TimeZone

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class NewsFragment : BaseFragment(), NewsPagingAdapter.NewsListener, StoriesAdapter.StoriesListener {
    internal val binding: FragmentNewsBinding by viewBinding(CreateMethod.BIND)
    private var callBackListener: NewsCallBackListener? = null
    private var isDataLoaded = false
    private var isSplashScreenHidden = false
    var isStoriesLoaded = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rxPermissions = RxPermissions(this)
        initAdapter()
        initObservers()
        initClicks()
        subscribeToNews()
        subscribeStories()
        subscribeMainNews()
        checkPostNotificationPermissions {}
        if (activity is NewsCallBackListener) callBackListener = (activity) as NewsCallBackListener
        // Restarts the minimum splash timer from view creation, so the 3000 ms is measured from
        // here rather than from fragment construction.
        splashStartTime = System.currentTimeMillis()
        // Fallback that forces both flags after the minimum time so the splash still closes if
        // stories and news never report back. launchWhenResumed pauses the delay while the
        // fragment is not resumed.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            delay(MIN_SPLASH_DISPLAY_TIME_MS)
            isDataLoaded = true
            isStoriesLoaded = true
            hideSplashScreenIfReady()
        }
    }

    internal val viewModel: NewsViewModel by viewModels()
    private val additionalViewModel: NewsAdditionalViewModel by viewModels()
    private fun subscribeStories() {
        binding.loaderProgressbarStories.visibility = View.VISIBLE
        // The request is issued immediately, but results are only applied while resumed; a null
        // emission is shown as an empty strip and still counts as stories loaded.
        viewModel.getStories()
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.stories().collect {
                binding.loaderProgressbarStories.visibility = View.GONE
                storiesAdapter.updateItems(it.orEmpty())
                isStoriesLoaded = true
                hideSplashScreenIfReady()
            }
        }
    }

    private fun subscribeMainNews() {
        // The adapters are lazy fields of the fragment, not the view, so they keep their items
        // across view recreation; the main news are refetched only when the carousel is still
        // empty.
        if (mainNewsAdapter.itemCount == 0) {
            viewModel.getMainNews()
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.mainNews().collect {
                mainNewsAdapter.updateItems(it.orEmpty())
            }
        }
    }

    private fun subscribeToNews() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            // collectLatest cancels the previous submitData when a new PagingData arrives, so only
            // the latest page source feeds the list.
            additionalViewModel.news.collectLatest {
                newsAdapter.submitData(it)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // A launch from a news notification opens that article directly. The extra is removed so
        // the next resume does not navigate again, and the splash flags are set and the host
        // notified at once instead of waiting out the minimum time.
        if (self.intent.getStringExtra("notification_news_id") != null) {
            val bundle = bundleOf(
                "id" to self.intent.getStringExtra("notification_news_id")
            )
            findNavController().navigate(R.id.action_newsFragment_to_newsDetailFragment, bundle)
            //clear notification_id
            self.intent.removeExtra("notification_news_id")
            isDataLoaded = true
            isStoriesLoaded = true
            isSplashScreenHidden = true
            callBackListener?.onNewsCallBack()
        } else {
            // Without a pending notification, the stories strip is redrawn on every resume.
            storiesAdapter.notifyDataSetChanged()
        }
    }

    private fun initClicks() {
        with(binding) {
            mainButton.setOnClickListener {
                // The current list is cleared before switching page; the page observer only
                // requests a new list when the adapter holds no items, so the page switches once
                // the clear has been applied.
                viewLifecycleOwner.lifecycleScope.launch {
                    newsAdapter.submitData(PagingData.empty())
                    viewModel.page.value = viewModel.mainPage
                }
                newsAdapter.notifyDataSetChanged()
                newsLayout.visibility = View.GONE
                newsAdapter.isRegion = false
                // Persisted so showSearchLayout can later pre-select the matching radio button.
                secureStorage.isMainNews = true
                newsRecycler.scrollToPosition(0)
            }
            regionButton.setOnClickListener {
                viewLifecycleOwner.lifecycleScope.launch {
                    newsAdapter.submitData(PagingData.empty())
                    viewModel.page.value = viewModel.regionPage
                }
                newsAdapter.notifyDataSetChanged()
                newsLayout.visibility = View.GONE
                // Only the region switch shows the progress layout immediately; for the main page
                // the load-state listener handles it.
                progressLayout.visibility = View.VISIBLE
                newsAdapter.isRegion = true
                secureStorage.isMainNews = false
                newsRecycler.scrollToPosition(0)
            }
            searchButton.setOnClickListener {
                // Uses the lifecycle overload, which does not suspend, so the page is switched
                // right after the clear is queued; the search page does not load list data anyway.
                newsAdapter.submitData(lifecycle, PagingData.empty())
                viewModel.page.value = viewModel.searchPage
            }
            applySearch.setOnClickListener {
                // The field holds the picker output "dd.MM.yyyy - dd.MM.yyyy"; each side is
                // reformatted to "yyyy-MM-dd". Empty text leaves both bounds as "", and the code
                // expects the " - " separator whenever the text is non-empty.
                val sdf = SimpleDateFormat("dd.MM.yyyy")
                val sdfTo = SimpleDateFormat("yyyy-MM-dd")
                var from = ""
                var to = ""
                if (rangeText.text.isNotEmpty()) {
                    val split = rangeText.text.split(" - ")
                    from = if (split[0].isEmpty()) {
                        ""
                    } else {
                        sdfTo.format(sdf.parse(split[0])!!)
                    }
                    if (split[1].isNotEmpty()) to = sdfTo.format(sdf.parse(split[1])!!)
                }
                // Title, optional date bounds and the selected rubric ids are handed to the search
                // results screen rather than searched here.
                val data = bundleOf(
                    "title" to binding.titleSearch.text.toString().trim(),
                    "from" to from,
                    "to" to to,
                    "rubrics" to rubricsAdapter.getSelectedIds(),
                )
                findNavController().navigate(R.id.action_newsFragment_to_newsSearchResultFragment, data)
            }
            rangeText.setOnClickListener { showRangePickerDialog() }
            rubricSearch.setOnClickListener {
                // Dropping earlier observers keeps repeated clicks from stacking dialogs. LiveData
                // replays its current value, so the dialog opens at once when rubrics are already
                // loaded and opens again on every later rubrics emission.
                viewModel.rubrics.removeObservers(viewLifecycleOwner)
                viewModel.rubrics.observe(viewLifecycleOwner) { rubrics ->
                    rubricsDialogFragment = RubricsDialogFragment(rubrics, NewsRubricSender(this@NewsFragment))
                    rubricsDialogFragment.show(childFragmentManager, RubricsDialogFragment::class.java.simpleName)
                }
            }
            // The region tab is hidden when the stored app language is "en".
            if (SecureStorage.getInstance(self).appLanguage == "en") {
                regionButton.visibility = View.GONE
            }
            clearSearch.paintFlags = clearSearch.paintFlags or Paint.UNDERLINE_TEXT_FLAG
            // Clearing resets the selected rubrics in both the adapter and the view model so the
            // two lists stay in step.
            clearSearch.setOnClickListener {
                rangeText.text.clear()
                titleSearch.text.clear()
                rubricsAdapter.updateItems(arrayListOf())
                viewModel.seceletedRubricsLiveData.value = arrayListOf()
            }
            // Search is enabled when either the date range or the title is non-empty; selecting
            // rubrics alone does not enable it.
            rangeText.addTextChangedListener {
                applySearch.isEnabled = rangeText.text.isNotEmpty() || titleSearch.text.isNotEmpty()
            }
            titleSearch.addTextChangedListener {
                applySearch.isEnabled = rangeText.text.isNotEmpty() || titleSearch.text.isNotEmpty()
            }
        }
    }

    private fun showRangePickerDialog() {
        val mbuilder = MaterialDatePicker.Builder.dateRangePicker().setTitleText(
            getString(R.string.pick_date_range)
        ).setTheme(R.style.MaterialCalendarTheme_RangeFill)
        // The default selection runs from the start of the current month to today, both in UTC
        // milliseconds.
        mbuilder.setSelection(
            androidx.core.util.Pair(
                MaterialDatePicker.thisMonthInUtcMilliseconds(),
                MaterialDatePicker.todayInUtcMilliseconds()
            )
        )
        val picker = mbuilder.build()
        // Selection values are UTC-based millis and are formatted in UTC.
        picker.addOnPositiveButtonClickListener {
            val sdf = SimpleDateFormat("dd.MM.yyyy")
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            binding.rangeText.setText(
                "${sdf.format(Date(picker.selection!!.first!!))} - ${sdf.format(Date(picker.selection!!.second!!))}"
            )
        }
        // Cancelling the picker clears any previously chosen range, which also re-evaluates the
        // search button through the text watcher.
        picker.addOnNegativeButtonClickListener {
            binding.rangeText.setText("")
        }
        // The picker is shown through the activity's fragment manager, not childFragmentManager.
        picker.show(activity?.supportFragmentManager!!, picker.toString())
    }

    /**
     * Shows either the search panel or the news list, never both, and checks the radio button
     * matching the last persisted main/region choice.
     */
    private fun showSearchLayout(show: Boolean) = binding.run {
        searchLayout.visibility = if (show) View.VISIBLE else View.GONE
        newsLayout.visibility = if (show) View.GONE else View.VISIBLE
        val isMainNews = secureStorage.isMainNews
        if (isMainNews) {
            rbMainNewsSearch.isChecked = true
        } else {
            rbRegionNewsSearch.isChecked = true
        }
    }

    private fun initObservers() {
        // When stories finish loading, the stories recycler is passed to crossFade.
        viewModel.isStoriesLoading().observe(viewLifecycleOwner) {
            if (!it) {
                crossFade(null, binding.storiesRecyclerView)
            }
        }
        // Single router for page changes made by the tab buttons; each branch sets the carousel's
        // region mode and visibility before deciding whether to load.
        viewModel.getPage().observe(viewLifecycleOwner) {
            when (it) {
                viewModel.mainPage -> {
                    mainNewsAdapter.isRegion = false
                    binding.mainNewsRecycler.visibility = View.VISIBLE
                    showSearchLayout(false)
                    // The first page is requested only when the list is empty, which the click
                    // handlers ensure by submitting empty PagingData before changing the page.
                    if (newsAdapter.itemCount == 0) {
                        additionalViewModel.getMainPage()
                    }
                }
                viewModel.regionPage -> {
                    mainNewsAdapter.isRegion = true
                    binding.mainNewsRecycler.visibility = View.GONE
                    showSearchLayout(false)
                    if (newsAdapter.itemCount == 0) {
                        additionalViewModel.getRegionPage(1637853)
                    }
                }
                viewModel.searchPage -> {
                    mainNewsAdapter.isRegion = false
                    binding.mainNewsRecycler.visibility = View.GONE
                    showSearchLayout(true)
                    // While on the search page, the selected-rubrics chips mirror the view model's
                    // selection.
                    viewModel.seceletedRubrics.observe(viewLifecycleOwner) { rubrics ->
                        rubricsAdapter.updateItems(rubrics)
                    }
                }
            }
        }
    }

    private fun initAdapter() {
        binding.newsRecycler.also {
            it.setHasFixedSize(true)
            // A cache of 999 lets nearly every bound row be kept off-screen instead of being
            // rebound on scroll.
            it.setItemViewCacheSize(999)
            // Header and footer loader rows display prepend and append load states around the
            // paged items.
            it.adapter = newsAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter(), footer = LoaderStateAdapter()
            )
        }
        // While a refresh is loading, the list is hidden and the progress layout is shown. When
        // the source refresh is done, pagination has ended and there are zero items, the list
        // stays hidden as the empty state.
        loadStateListener = {
            try {
                binding.newsRecycler.isVisible = it.refresh != LoadState.Loading
                binding.progressLayout.isVisible = it.refresh == LoadState.Loading
                if (it.source.refresh is LoadState.NotLoading && it.append.endOfPaginationReached && newsAdapter.itemCount < 1) {
                    binding.newsRecycler.isVisible = false
                }
                // A finished or failed refresh both count as data loaded, so a network error does
                // not hold the splash open.
                if (it.refresh is LoadState.NotLoading || it.refresh is LoadState.Error) {
                    isDataLoaded = true
                    hideSplashScreenIfReady()
                }
            } catch (error: Exception) {
            }
        }
        // The listener is kept in a field so onDestroyView can unregister this same instance.
        newsAdapter.addLoadStateListener(loadStateListener!!)
        binding.storiesRecyclerView.adapter = storiesAdapter
        binding.mainNewsRecycler.adapter = mainNewsAdapter
        rubricsAdapter = SelectedRubricsAdapter(viewModel)
        binding.rubricRecycler.adapter = rubricsAdapter
    }

    /**
     * Lazy adapters are created on first access with the fragment's context and outlive individual
     * views.
     */
    internal val mainNewsAdapter: MainNewsAdapter by lazy {
        MainNewsAdapter(requireContext(), listener = this@NewsFragment)
    }

    internal val newsAdapter: NewsPagingAdapter by lazy {
        NewsPagingAdapter(requireContext(), this)
    }
    internal val storiesAdapter: StoriesAdapter by lazy {
        StoriesAdapter(requireContext(), this)
    }
    var recomendedNewsList: ArrayList<NewsItem> = arrayListOf()
    lateinit var rubricsDialogFragment: RubricsDialogFragment
    lateinit var rubricsAdapter: SelectedRubricsAdapter
    private val secureStorage: SecureStorage by lazy { SecureStorage.getInstance(requireContext()) }
    private var splashStartTime = System.currentTimeMillis()
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Minimum splash duration in milliseconds, used by both the fallback in onViewCreated and
     * hideSplashScreenIfReady.
     */
    private val MIN_SPLASH_DISPLAY_TIME_MS = 3000L


    override fun onStoriesClick(storiesCollections: ArrayList<StoriesCollectionItem>, position: Int) {
        val intent = Intent(requireContext(), StoriesActivity::class.java)
        // ArrayList is Serializable, so the whole collection travels in the intent with the tapped
        // position.
        intent.putExtra("storyCollections", storiesCollections as Serializable)
        intent.putExtra("position", position)
        startActivity(intent)
    }

    /**
     * Called by the paged adapter when news items arrive; it counts as data loaded for the splash.
     */
    override fun newsArrived() {
        isDataLoaded = true
        hideSplashScreenIfReady()
    }

    /**
     * Fires onNewsCallBack once, as soon as any data is ready and the minimum time has passed. For
     * example, data at 1200 ms schedules a 1800 ms wait and then rechecks. Several callers may
     * each schedule a wait, but isSplashScreenHidden lets only the first one notify. If nothing is
     * ready yet, it does nothing and relies on a later caller or the onViewCreated fallback.
     */
    internal fun hideSplashScreenIfReady() {
        if (isSplashScreenHidden) return

        val elapsedTime = System.currentTimeMillis() - splashStartTime
        val isMinimumTimeElapsed = elapsedTime >= MIN_SPLASH_DISPLAY_TIME_MS

        if (isMinimumTimeElapsed && (isDataLoaded || isStoriesLoaded)) {
            isSplashScreenHidden = true
            callBackListener?.onNewsCallBack()
        } else if (!isMinimumTimeElapsed && (isDataLoaded || isStoriesLoaded)) {
            viewLifecycleOwner.lifecycleScope.launchWhenResumed {
                val remainingTime = MIN_SPLASH_DISPLAY_TIME_MS - elapsedTime
                if (remainingTime > 0 && !isSplashScreenHidden) {
                    delay(remainingTime)
                    if (!isSplashScreenHidden && (isDataLoaded || isStoriesLoaded)) {
                        isSplashScreenHidden = true
                        callBackListener?.onNewsCallBack()
                    }
                }
            }
        }
    }

    override fun onItemClick(newsItem: NewsItem) {
        navigate(R.id.action_newsFragment_to_newsDetailFragment, NewsItemBundleBuilder(newsItem, this))
    }

    /**
     * The outcome is reported with a toast: success, a general error, an unauthorized user or an
     * already-saved item. Any other AddFavoriteError value shows nothing.
     */
    override fun onSaveClicked(newsId: String) {
        viewModel.addFavoriteNews(newsId, object : AddFavoriteListener {
            override fun onSuccess() {
                Toast.makeText(
                    self, self.getString(R.string.news_saved_success), Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFailed(addFavoriteError: AddFavoriteError) {
                if (addFavoriteError == AddFavoriteError.ERROR) {
                    Toast.makeText(
                        self, self.getString(R.string.news_saved_failed), Toast.LENGTH_SHORT
                    ).show()
                } else if (addFavoriteError == AddFavoriteError.UNAUTHORIZED) {
                    Toast.makeText(
                        self,
                        self.getString(R.string.saved_failed_unauth),
                        Toast.LENGTH_SHORT
                    ).show()
                } else if (addFavoriteError == AddFavoriteError.RE_ADDING) {
                    Toast.makeText(
                        self,
                        self.getString(R.string.news_saved_failed_re_adding),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }

        })
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // After a rotation or other configuration change handled here, the paged list returns to
        // the top.
        binding.newsRecycler.scrollToPosition(0)
    }

    /**
     * Detaches LiveData observers and the paged adapter's load-state listener, because the adapter
     * outlives the view and would otherwise keep calling into a destroyed binding. It also calls
     * destroyLocationCallBacks on the view model.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.news.removeObservers(viewLifecycleOwner)
        viewModel.isNewsLoading().removeObservers(viewLifecycleOwner)
        viewModel.isStoriesLoading().removeObservers(viewLifecycleOwner)
        viewModel.handleError().removeObservers(viewLifecycleOwner)
        loadStateListener?.let { newsAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        viewModel.destroyLocationCallBacks()
    }
}
