/*
 * Shows one management member's details, taking the item from the fragment arguments under
 * "management" and fetching its biography from MoreViewModel by id. Each time the biography
 * arrives, the fragment fills the name, post and avatar, renders the biography as HTML and
 * cross-fades the loader into the content. The item must be read before the observer is
 * registered, because both the observer and fillInfo dereference it with !!.
 */
package com.dalralia.gen_procuratura.main.more.management

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMoreManagementDetailBinding
import com.dalralia.gen_procuratura.main.more.MoreViewModel
import com.dalralia.gen_procuratura.utils.extensions.loadIfEnabled
import com.dalralia.gen_procuratura.utils.helper.AppSettings

class ManagementDetailFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view that onCreateView inflates, so that method must inflate
     * this same layout.
     */
    private val binding: FragmentMoreManagementDetailBinding by viewBinding(CreateMethod.BIND)
    private val viewModel: MoreViewModel by viewModels()

    /**
     * Stays null until onViewCreated reads the arguments; if the "management" argument is missing,
     * the later !! calls throw.
     */
    private var managementItem: ManagementItem? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        return inflater.inflate(R.layout.fragment_more_management_detail, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        managementItem = arguments?.getParcelable("management")

        // Must follow the arguments read above, since the observer needs the item's id.
        initObservers()

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initObservers() {
        // Scoped to viewLifecycleOwner so that emissions stop when the view is destroyed.
        viewModel.getManagementBiographyById(managementItem!!.id).observe(
            viewLifecycleOwner
        ) { text ->
            fillInfo()
            // A null biography throws here rather than showing an empty text.
            binding.biography.text = HtmlCompat.fromHtml(text!!, HtmlCompat.FROM_HTML_MODE_LEGACY)

            crossFade(
                binding.loaderProgressbar,
                binding.root
            )
        }
    }

    private fun fillInfo() {
        binding.apply {
            managementItem!!.let { item ->
                if (item.photo != null) {
                    // The photo is loaded only when present, but the color filter below is applied
                    // in every case.
                    avatar.loadIfEnabled(self, item.photo!!)
                }
                avatar.setColorFilter(AppSettings(self).getColorFilter())
                name.text = "${item.surname} ${item.name} ${item.patronymic}"
                post.text = item.duty

            }
        }
    }
}
