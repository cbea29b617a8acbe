/*
 * Shows a document list that can be filtered by type and lets the user open a document or save it
 * as a favourite. Choosing a type in the spinner sends that type to MoreViewModel through
 * setDocumentType, and observers on its LiveData switch between the loader, the list and the empty
 * view. Tapping a document asks the view model for that document's address. When documentUrl
 * emits, PRDownloader fetches the file into the DocumentManager root directory as temp.pdf and
 * DocumentManager opens it. Saving goes through DocumentViewModel.addFavorite and reports the
 * result in a toast.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.downloader.Error
import com.downloader.OnDownloadListener
import com.downloader.PRDownloader
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentDocumentLibraryBinding
import com.dalralia.gen_procuratura.main.more.MoreViewModel
import com.dalralia.gen_procuratura.main.more.documents.DocumentManager
import com.dalralia.gen_procuratura.main.more.documents.DocumentViewModel
import com.dalralia.gen_procuratura.main.more.documents.document_library.adapter.DocumentationAdapter
import com.dalralia.gen_procuratura.main.more.documents.document_library.adapter.FilterAdapter
import com.dalralia.gen_procuratura.main.news.AddFavoriteListener
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.utils.extensions.backStack
import java.io.File

/**
 * Receives document and save clicks from DocumentationAdapter as its DocumentsClickListener.
 */
class DocumentLibraryFragment : BaseFragment(),
    DocumentationAdapter.DocumentsClickListener {
    /********************** Fields ***********************/
    private val binding: FragmentDocumentLibraryBinding by viewBinding(CreateMethod.BIND)
    /**
     * Both view models come from viewModels(), so they are scoped to this fragment and outlive its
     * view, not just a single view instance.
     */
    private val viewModel: MoreViewModel by viewModels()
    private val documentViewModel: DocumentViewModel by viewModels()

    /**
     * Created lazily on first use, because requireContext only works once the fragment is
     * attached; the spinner items come from DocumentManager.Types.getFilterItems.
     */
    private val filterAdapter: FilterAdapter by lazy {
        FilterAdapter(requireContext()).apply {
            setData(DocumentManager.Types.getFilterItems())
        }
    }

    private val documentationAdapter by lazy {
        DocumentationAdapter(this)
    }

    /**
     * Marks the first onResume after a view is created, so that resume does not send another
     * setDocumentType call.
     */
    private var isViewJustCreated = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_document_library, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before onResume runs for this view, or that first resume would load
        // documents a second time.
        isViewJustCreated = true
        setUpFilterView()
        setUpDocumentationView()
        initClicks()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // Only later resumes, such as returning from the filter screen, reload documents for the
        // selected type; the flag is cleared after one skip.
        if (isViewJustCreated) {
            isViewJustCreated = false
            return
        }
        val selectedItemPosition = binding.filterSpinner.selectedItemPosition
        // selectedItemPosition is -1 when nothing is selected, so the range check keeps getItem
        // from being called with an invalid index.
        if (selectedItemPosition >= 0 && selectedItemPosition < filterAdapter.count) {
            viewModel.setDocumentType(
                viewLifecycleOwner,
                filterAdapter.getItem(selectedItemPosition).value ?: "0"
            )
        }
    }

    private fun initObservers() {
        viewModel.isDocumentsLoading.observe(viewLifecycleOwner) {
            // When loading ends, the list is shown only if the adapter already holds items, and
            // the empty view is shown otherwise.
            if (!it) {
                binding.loaderProgressbar.visibility = View.INVISIBLE
                if (documentationAdapter.itemCount > 0) {
                    crossFade(null, binding.documentsRv)
                    binding.nothing.visibility = View.GONE
                } else {
                    binding.nothing.visibility = View.VISIBLE
                }
            } else {
                binding.loaderProgressbar.visibility = View.VISIBLE
                binding.documentsRv.visibility = View.GONE
                binding.nothing.visibility = View.GONE
            }
        }

        viewModel.documentsByType.observe(viewLifecycleOwner) { result ->
            if (result == null) return@observe
            // The adapter is attached again on every non-null result, and a null result leaves the
            // screen as it is.
            binding.documentsRv.adapter = documentationAdapter
            // An empty result keeps the adapter's previous data but hides the list behind the
            // empty view.
            if (result.isNotEmpty()) {
                documentationAdapter.setData(result)
                binding.documentsRv.visibility = View.VISIBLE
                binding.nothing.visibility = View.GONE
            } else {
                binding.documentsRv.visibility = View.GONE
                binding.nothing.visibility = View.VISIBLE
            }
        }

        viewModel.documentUrl.observe(viewLifecycleOwner) {
            // A null URL is ignored, and the download listener calls removeDocumentUrlData whether
            // the download succeeds or fails.
            if (it == null) return@observe
            downloadPdfFromInternet(
                url = it,
                dirPath = DocumentManager.getRootDirPath(requireContext()),
                fileName = "temp.pdf"
            )
        }
    }

    private fun initClicks() {
        binding.backBtn.setOnClickListener {
            backStack()
        }
        binding.addFilterBtn.setOnClickListener {
            findNavController().navigate(R.id.action_documentLibraryFragment_to_documentationFilterFragment)
        }
    }

    private fun setUpDocumentationView() {
    }

    private fun setUpFilterView() {
        binding.filterSpinner.adapter = filterAdapter
        binding.filterSpinner.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                p2: Int,
                p3: Long
            ) {
                viewModel.setDocumentType(
                    viewLifecycleOwner,
                    filterAdapter.getItem(p2).value
                )
            }

            override fun onNothingSelected(p0: AdapterView<*>?) {
            }
        }
    }

    override fun onDocumentsClick(id: Int?) {
        // The loader stays visible until one of the download callbacks hides it again. The !!
        // throws if the adapter passes a null id.
        binding.loaderProgressbar.visibility = View.VISIBLE
        binding.documentsRv.visibility = View.GONE
        viewModel.setDocumentIdData(viewLifecycleOwner, id!!)
    }

    override fun onSaveClick(id: Int?) {

        documentViewModel.addFavorite(id, object : AddFavoriteListener {
            override fun onSuccess() {
                Toast.makeText(
                    self,
                    self.getString(R.string.doc_saved_success),
                    Toast.LENGTH_SHORT
                ).show()
            }

            override fun onFailed(addFavoriteError: AddFavoriteError) {
                // Each AddFavoriteError value maps to its own message string.
                when (addFavoriteError) {
                    AddFavoriteError.ERROR -> Toast.makeText(
                        self,
                        self.getString(R.string.doc_saved_failed),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.UNAUTHORIZED -> Toast.makeText(
                        self,
                        self.getString(R.string.saved_failed_unauth),
                        Toast.LENGTH_SHORT
                    ).show()
                    AddFavoriteError.RE_ADDING -> Toast.makeText(
                        self,
                        self.getString(R.string.doc_saved_failed_re_adding),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        })

    }

    private fun downloadPdfFromInternet(
        url: String,
        dirPath: String,
        fileName: String,
    ) {
        // The file name is fixed, so every opened document is written to the same path under the
        // root directory.
        PRDownloader.download(url, dirPath, fileName)
            .build()
            .start(object : OnDownloadListener {
                override fun onDownloadComplete() {
                    // This call comes before the view check, so it still runs when the download
                    // ends after the view is gone.
                    viewModel.removeDocumentUrlData()
                    // The callback can arrive after onDestroyView, and binding and requireContext
                    // must not be used without a view.
                    if (view == null) return
                    val outputFile = File(dirPath, fileName)
                    binding.documentsRv.visibility = View.VISIBLE
                    binding.loaderProgressbar.visibility = View.INVISIBLE
                    DocumentManager.showAny(outputFile, requireContext())
                }

                override fun onError(error: Error?) {
                    viewModel.removeDocumentUrlData()
                    if (view == null) return
                    binding.documentsRv.visibility = View.VISIBLE
                    binding.loaderProgressbar.visibility = View.INVISIBLE
                    showMessage(requireContext(), error.toString())
                }
            })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Observers are removed using the view lifecycle owner of the view that is being
        // destroyed.
        viewModel.documentsByType.removeObservers(viewLifecycleOwner)
        viewModel.isDocumentsLoading.removeObservers(viewLifecycleOwner)
        viewModel.documentUrl.removeObservers(viewLifecycleOwner)
        // The search query and date are reset to empty strings when the screen is left (not for
        // its own filter screen), so they do not carry over to the next time this screen is shown.
        if (findNavController().currentDestination?.id == R.id.documentationFilterFragment) return
        viewModel.setDocumentSearchQuery("")
        viewModel.setDocumentSearchDate("", "")
    }
}
