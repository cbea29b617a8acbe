/*
 * Shows the user's favorites as a paged list. Tapping a news item opens its detail screen, and
 * tapping a document asks MoreViewModel for its URL, then downloads the PDF and opens it. Deleting
 * an item goes through FavoriteViewModel. A load-state listener switches between the list, a
 * progress bar and an empty label; it is added when the view is built and removed in
 * onDestroyView, because the adapter outlives the view.
 */
package com.dalralia.gen_procuratura.main.account.favorite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentFavoriteBinding
import com.dalralia.gen_procuratura.main.account.favorite.models.TypeDocsEnum
import com.dalralia.gen_procuratura.main.more.MoreViewModel
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.main.services.LoaderStateAdapter
import com.dalralia.gen_procuratura.utils.extensions.navigate
import kotlinx.coroutines.flow.collectLatest
import java.io.File

class FavoriteFragment : BaseFragment() {
    /**
     * BIND only binds a view that already exists, so it depends on onCreateView inflating
     * fragment_favorite.
     */
    private val binding by viewBinding<FragmentFavoriteBinding>(CreateMethod.BIND)
    private val favoriteViewModel by viewModels<FavoriteViewModel>()
    private val moreViewModel by viewModels<MoreViewModel>()
    /**
     * The lambda is kept so onDestroyView can remove the same instance it registered; otherwise
     * the adapter would keep calling into a destroyed binding.
     */
    private var loadStateListener: ((CombinedLoadStates) -> Unit)? = null

    /**
     * Created once per fragment instance, so it survives view re-creation. The first callback gets
     * the item type and pk, and the second gets the pk to delete.
     */
    private val favoriteAdapter by lazy {
        FavoriteAdapter({ type, pk ->
            when(type) {
                TypeDocsEnum.news -> this@FavoriteFragment.navigate(
                    R.id.action_FavoriteFragment_to_newsDetailFragment
                ) {
                    putString("id", pk)
                }
                TypeDocsEnum.document -> {
                    // The progress bar shown here is hidden again only by the download callbacks.
                    binding.loaderProgressbar.isVisible = true
                    // The pk arrives as a String, so toInt throws if it is not numeric.
                    moreViewModel.setDocumentIdData(viewLifecycleOwner, pk.toInt())
                }
                else -> {

                }
            }
        },
            { pk ->
            favoriteViewModel.deleteFavorite(pk)
        })
    }

    override fun onCreateView(inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_favorite, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initClicks()
        initAdapters()
        initObservers()

    }

    override fun onDestroyView() {
        loadStateListener?.let { favoriteAdapter.removeLoadStateListener(it) }
        loadStateListener = null
        super.onDestroyView()
    }

    private fun initClicks() {
        with(binding) {
            backBtn.setOnClickListener {
                findNavController().popBackStack()
            }
        }
    }

    private fun initAdapters() {
        binding.favoriteRecyclerView.adapter = favoriteAdapter.withLoadStateHeaderAndFooter(
            LoaderStateAdapter(),
            LoaderStateAdapter()
        )
        // For example, while refresh is Loading the list is hidden and the progress bar shown.
        // Once the source has finished refreshing, appending has reached the end and the adapter
        // holds 0 items, the empty label replaces the list.
        loadStateListener = { state: CombinedLoadStates ->
            with(binding) {
                favoriteRecyclerView.isVisible = state.refresh != LoadState.Loading
                loaderProgressbar.isVisible = state.refresh == LoadState.Loading

                if (
                    state.source.refresh is LoadState.NotLoading &&
                    state.append.endOfPaginationReached &&
                    favoriteAdapter.itemCount < 1
                ) {
                    favoriteRecyclerView.isVisible = false
                    emptyTV.isVisible = true
                }
            }
        }.also { favoriteAdapter.addLoadStateListener(it) }
    }

    private fun initObservers() {
        // Collection pauses while the view is not resumed. collectLatest cancels a pending
        // submitData when newer PagingData arrives.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            favoriteViewModel.favorites.collectLatest {
                favoriteAdapter.submitData(it)
            }
        }
        
        moreViewModel.documentUrl.observe(viewLifecycleOwner) { url ->
            url?.let {
                // Every download uses the same name, temp.pdf, so each one replaces the previous
                // file in the root directory.
                downloadPdfFromInternet(it, DocumentManager.getRootDirPath(requireContext()),"temp.pdf")
                // Cleared once taken, so a re-created view does not open it again.
                moreViewModel.removeDocumentUrlData()
            }
        }
    }

    private fun downloadPdfFromInternet(url: String, dirPath: String, fileName: String) {
        // Both callbacks use binding and requireContext(), so they return early once the
        // fragment's view is gone.
        PRDownloader.download(url, dirPath, fileName).build().start(
            object : OnDownloadListener {
                override fun onDownloadComplete() {
                    if (view == null) return
                    // The path is rebuilt from the same dirPath and fileName passed to the
                    // downloader.
                    val downloadedFile = File(dirPath, fileName)
                    binding.loaderProgressbar.isInvisible = true
                    DocumentManager.showAny(downloadedFile, requireContext())
                }

                override fun onError(error: com.downloader.Error?) {
                    if (view == null) return
                    binding.loaderProgressbar.isInvisible = true
                    showMessage(requireContext(), error.toString())
                }
            }
        )
    }
}
