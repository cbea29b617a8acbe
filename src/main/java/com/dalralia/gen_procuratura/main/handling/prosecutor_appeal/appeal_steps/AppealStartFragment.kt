/*
 * Hosts a four-step appeal form whose step screens live in the activity's R.id.fragment_container
 * and are moved through with that container's NavController. A destination listener keeps
 * fragmentId, the step number badge and the main button label in line with the shown step, and the
 * next button picks its navigation action from fragmentId. The activity-scoped
 * GeneralAppealViewmodel is shared state: its isBtnEnabled switches the next button and the step
 * indicator cards, and this fragment resets it to false after each advance. navController must be
 * assigned before initClick and initObservers run, since both use it.
 */
package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentAppealStartBinding
import com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.data.GeneralAppealViewmodel
import com.dalralia.gen_procuratura.utils.extensions.backStack

class AppealStartFragment : BaseFragment() {

    /*NAV*/
    lateinit var navController: NavController

    /*VIEWMODEL*/
    private val viewModel by activityViewModels<GeneralAppealViewmodel>()

    /**
     * Holds the destination id of the current step and is compared against the constants below.
     * The Navigation listener is called immediately for an existing destination, so this value is
     * normally overwritten right away.
     */
    private var fragmentId = AUTHOR_INFO

    /**
     * Destination ids from the inner step graph, in step order, shared by the destination listener
     * and the next button's when block.
     */
    companion object {
        const val AUTHOR_INFO = R.id.appealAuthorInfoFragment
        const val AUTHOR_CONTACTS = R.id.appealAuthorContactsFragment
        const val APPEAL_SUBJECT = R.id.appealSubjectFragment
        const val APPEAL_CHECKOUT = R.id.appealCheckoutFragment
    }

    private val binding by viewBinding(FragmentAppealStartBinding::bind)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return inflater.inflate(R.layout.fragment_appeal_start, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is the controller of the activity container that holds the steps, which is
        // different from findNavController(), the controller that owns this fragment.
        navController =
            Navigation.findNavController(requireActivity(), R.id.fragment_container)
        // Places this fragment's own controller in the shared view model.
        viewModel.mainNavController.value = findNavController()
        initClick()
        initObservers()
        subscribeToLiveData()
    }

    private fun subscribeToLiveData() {
        viewModel.isBtnEnabled.observe(viewLifecycleOwner) {
            binding.nextBtn.isEnabled = it
            // The cards show only while the next button is disabled, for example while
            // isBtnEnabled is false.
            binding.indicatorCard.isVisible = !it
            binding.indicatorCardHelper.isVisible = !it
        }
        viewModel.response.observe(viewLifecycleOwner) { }
    }

    private fun initObservers() {
        navController.addOnDestinationChangedListener { _, destination, _ ->
            fragmentId = destination.id
            // The secondary back button is hidden on the first step only.
            binding.backSecondaryBtn.isVisible = fragmentId != AUTHOR_INFO
            // A destination outside the four ids leaves the badge and label unchanged.
            when (fragmentId) {
                AUTHOR_INFO -> {
                    binding.indicatorText.text = "1"
                    binding.indicatorTextHelper.text = "1"
                    binding.nextBtn.text = getString(R.string.continue_str)
                }
                AUTHOR_CONTACTS -> {
                    binding.indicatorText.text = "2"
                    binding.indicatorTextHelper.text = "2"
                    binding.nextBtn.text = getString(R.string.continue_str)
                }
                APPEAL_SUBJECT -> {
                    binding.indicatorText.text = "3"
                    binding.indicatorTextHelper.text = "3"
                    binding.nextBtn.text = getString(R.string.continue_str)
                }
                APPEAL_CHECKOUT -> {
                    binding.indicatorText.text = "4"
                    binding.indicatorTextHelper.text = "4"
                    binding.nextBtn.text = getString(R.string.send)
                }
            }
        }

        binding.parentScroll.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->

                if (scrollY > 150) {
                    binding.indicatorHelperLayout.visibility = View.VISIBLE
                } else {
                    binding.indicatorHelperLayout.visibility = View.INVISIBLE
                }

                if (scrollY > 30) {
                    binding.title.visibility = View.INVISIBLE
                } else {
                    binding.title.visibility = View.VISIBLE
                }

            }
        )
    }

    private fun initClick() {
        binding.nextBtn.setOnClickListener {
            // Disabling the button at once blocks double taps, and the false written to
            // isBtnEnabled below keeps the next step's button off until the view model sets it
            // true.
            binding.nextBtn.isEnabled = false
            binding.parentScroll.smoothScrollTo(0, 0, 500)
            when (fragmentId) {
                AUTHOR_INFO -> navController.navigate(R.id.action_appealAuthorInfoFragment_to_appealAuthorContactsFragment)
                AUTHOR_CONTACTS -> navController.navigate(R.id.action_appealAuthorContactsFragment_to_appealSubjectFragment)
                APPEAL_SUBJECT -> navController.navigate(R.id.action_appealSubjectFragment_to_appealCheckoutFragment)
                // On the last step the outer controller leaves the step host and opens the finish
                // screen, instead of moving inside the container.
                APPEAL_CHECKOUT -> findNavController().navigate(R.id.action_appealStartFragment_to_appealFinishFragment)
            }
            viewModel.isBtnEnabled.value = false
        }
        binding.backSecondaryBtn.setOnClickListener {
            // Unlike backBtn, this button also scrolls to the top over 500 ms before calling the
            // same backStack.
            binding.parentScroll.smoothScrollTo(0, 0, 500)
            backStack()
        }

        binding.backBtn.setOnClickListener {
            backStack()
        }
    }

}
