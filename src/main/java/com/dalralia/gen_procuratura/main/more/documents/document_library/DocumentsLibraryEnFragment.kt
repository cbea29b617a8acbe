/*
 * Shows a fixed layout inflated from a resource and wires its back button so that tapping it pops
 * the navigation back stack.
 */
package com.dalralia.gen_procuratura.main.more.documents.document_library

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentDocumentsLibraryEnBinding

class DocumentsLibraryEnFragment : BaseFragment() {
    /**
     * Binds to the view that onCreateView returns instead of inflating its own, so it can only be
     * used from onViewCreated onward.
     */
    private val binding by viewBinding(FragmentDocumentsLibraryEnBinding::class.java, CreateMethod.BIND)
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_documents_library_en, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener {
            // Returns to whichever screen opened this one, without passing any result back.
            findNavController().popBackStack()
        }

    }

}
