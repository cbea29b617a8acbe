/*
 * Shows paged news search results for the title, date range and rubrics passed in the fragment
 * arguments, and lets the user open an item or save it as a favorite. When the view is created,
 * the recycler is wired to the paging adapter with loader header and footer. The search page is
 * then requested from the additional view model, and its paging flow is collected into the
 * adapter. A load-state listener switches between progress, list and empty views. Item clicks
 * navigate to the detail screen, and save clicks report each favorite outcome with a toast.
 */
package com.dalralia.gen_procuratura.main.news.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentNewsSearchResultBinding
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.NewsAdditionalViewModel
import com.dalralia.gen_procuratura.main.news.NewsPagingAdapter
import com.dalralia.gen_procuratura.main.news.NewsViewModel
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.services.LoaderStateAdapter
import com.dalralia.gen_procuratura.utils.extensions.backStack
import kotlinx.coroutines.flow.collectLatest

class NewsSearchResultFragment : BaseFragment(), NewsPagingAdapter.NewsListener {

    private val binding: FragmentNewsSearchResultBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: NewsViewModel by viewModels()
    private val additionalViewModel: NewsAdditionalViewModel by viewModels()

    private val newsList by lazy { arrayListOf<NewsItem>() }
    /**
     * Keeps the listener currently registered on the adapter so initAdapter can remove it before
     * adding a new one, leaving one registered listener after the view is recreated.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null
    /**
     * Built lazily on first access from initAdapter, when arguments are already set; the adapter
     * receives the search title, or an empty string if that key is absent.
     */
    internal val newsAdapter: NewsPagingAdapter by lazy {
        NewsPagingAdapter(
            requireContext(),
            this, arguments!!.getString("title", "")
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_news_search_result, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is attached and its listener registered before subscribeToNews starts
        // submitting pages, and the search page is requested before its flow is collected.
        initAdapter()
        initObservers()
        initClicks()
        subscribeToNews()

    }

    private fun subscribeToNews(){
        // Collection runs only while the view lifecycle is at least resumed; collectLatest drops a
        // pending submit when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            additionalViewModel.news
                .collectLatest { pagingData ->
                    newsAdapter.submitData(lifecycle,pagingData)
                }
        }
    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            backStack()
        }
    }

    private fun initObservers() {
        // The search page is requested only when arguments exist; each missing key is passed as an
        // empty string.
        arguments?.run {
            additionalViewModel.getSearchPage(
                getString("title", ""),
                getString("from", ""),
                getString("to", ""),
                getString("rubrics", "")
            )
        }

        viewModel.isSearchNewsLoading().observe(viewLifecycleOwner) {
            // False means search loading ended, so the progress bar fades out and the list fades
            // in; true shows the progress bar and hides the empty-state view.
            if (!it) {
                crossFade(binding.loaderProgressbar, binding.newsRecycler)
            } else {
                binding.loaderProgressbar.visibility = View.VISIBLE
                binding.nothing.visibility = View.GONE
            }
        }
    }

    private fun initAdapter() {
        binding.newsRecycler.apply {
            setHasFixedSize(true)
            setItemViewCacheSize(999)
            adapter = newsAdapter.withLoadStateHeaderAndFooter(LoaderStateAdapter(), LoaderStateAdapter())
        }
        // Detaches any listener from an earlier call so load-state updates are not handled twice.
        loadStateListener?.let { newsAdapter.removeLoadStateListener(it) }
        val listener: (CombinedLoadStates) -> Unit = { loadState ->

            try {
                binding.nothing.visibility = View.GONE

                // The list is hidden only while a refresh is loading, and the progress layout
                // mirrors that state.
                binding.newsRecycler.visibility = if (loadState.refresh is LoadState.Loading) View.GONE else View.VISIBLE
                if(loadState.refresh is LoadState.Loading){
                    binding.progressLayout.visibility = View.VISIBLE
                } else {
                    binding.progressLayout.visibility = View.GONE
                }
                //show empty list
                if (loadState.source.refresh is LoadState.NotLoading && loadState.append.endOfPaginationReached && newsAdapter.itemCount < 1) {
                    // Reached when the source refresh has finished, append reports the end of
                    // pagination and the adapter holds zero items, for example a search with no
                    // matches; this overrides the visibility set just above.
                    binding.newsRecycler.visibility = View.GONE
                    binding.nothing.visibility = View.VISIBLE
                }

            }catch (e:Exception){

            }
        }
        // Stored so the next initAdapter call can remove exactly this listener.
        loadStateListener = listener
        newsAdapter.addLoadStateListener(listener)
    }

    override fun onItemClick(newsItem: NewsItem) {
        // Navigation happens only when arguments exist; the original search title is forwarded as
        // keywords together with the item id.
        arguments?.run {
            val bundle = bundleOf(
                "id" to newsItem.id,
                "keywords" to getString("title", "")
            )

            findNavController().navigate(
                R.id.action_newsSearchResultFragment_to_newsDetailFragment,
                bundle
            )
        }
    }

    override fun newsArrived() {
    }

    override fun onSaveClicked(newsId: String) {
        viewModel.addFavoriteNews(newsId, object : AddFavoriteListener {
            override fun onSuccess() {
                Toast.makeText(
                    self,
                    self.getString(R.string.news_saved_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFailed(addFavoriteError: AddFavoriteError) {
                // Each of the three error kinds maps to its own message string, all shown as short
                // toasts.
                when (addFavoriteError) {
                    AddFavoriteError.UNAUTHORIZED -> Toast.makeText(
                        self, self.getString(R.string.saved_failed_unauth),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.ERROR -> Toast.makeText(
                        self, self.getString(R.string.news_saved_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.RE_ADDING -> Toast.makeText(
                        self, self.getString(R.string.news_saved_failed_re_adding),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })
    }
}
