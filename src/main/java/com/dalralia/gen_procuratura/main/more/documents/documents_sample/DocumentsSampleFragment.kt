/*
 * Shows document samples from a view model in a RecyclerView and opens a detail screen for a
 * clicked one. onViewCreated wires the back button and adapter, registers observers, then asks the
 * view model to load. The items observer keeps a local copy of the list, which click handling
 * searches by pk. The loading observer hides the spinner and calls crossFade on the list once
 * loading ends.
 */
package com.dalralia.gen_procuratura.main.more.documents.documents_sample

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMoreDocumentsSampleBinding
import com.dalralia.gen_procuratura.main.more.documents.document_library.adapter.DocumentationAdapter
import com.dalralia.gen_procuratura.utils.extensions.backStack

class DocumentsSampleFragment : BaseFragment(), DocumentationAdapter.DocumentsClickListener {

    private val binding by viewBinding<FragmentMoreDocumentsSampleBinding>(CreateMethod.BIND)
    private val viewModel: AiDocumentSampleViewModel by viewModels()

    /**
     * Latest list from the view model; until the first emission it is empty, so clicks find
     * nothing.
     */
    private var items: List<DocumentItem> = emptyList()

    private val documentSampleAdapter: DocumentSampleAdapter by lazy {
        DocumentSampleAdapter(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = inflater.inflate(R.layout.fragment_more_documents_sample, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener { backStack() }
        binding.documentsSampleRecyclerView.adapter = documentSampleAdapter

        initObservers()

        viewModel.loadSamples()
    }

    private fun initObservers() {
        // Use viewLifecycleOwner in UI observers
        viewModel.items.observe(viewLifecycleOwner) { newDocumentsList ->
            items = newDocumentsList
            documentSampleAdapter.setData(newDocumentsList)
        }
        // Only a false value acts here; a true value leaves the spinner's visibility unchanged.
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            if (!loading) {
                binding.loaderProgressbar.visibility = View.INVISIBLE
                crossFade(null, binding.documentsSampleRecyclerView)
            }
        }
    }

    override fun onDocumentsClick(id: Int?) {
        // An id matching no cached item's pk ends the click without navigating.
        val item = items.firstOrNull { it.pk == id } ?: return

        // The arguments are never null: a null id is sent as 0, and a missing title or file as an
        // empty string.
        findNavController().navigate(
            R.id.action_documentsSampleFragment_to_aiDocumentSampleDetailFragment,
            bundleOf(
                "itemId" to (id ?: 0),
                "title" to item.title.orEmpty(),
                "fileUrl" to item.file.orEmpty(),
            )
        )
    }

    override fun onSaveClick(id: Int?) {
    }
}
