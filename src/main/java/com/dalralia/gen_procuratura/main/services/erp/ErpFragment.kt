/*
 * Shows a screen that shares an activity-scoped ErpViewModel and reacts to its events by scrolling
 * to the top or by fading an info tip in and out. The tip is also hidden when the user scrolls.
 * onViewCreated sets up observers, listeners and the snackbar that hosts the tip, then clears the
 * view model's queries. The tip sits inside an indefinite, transparent Snackbar pinned near the
 * top, and snackBar is lateinit, so showing or hiding it needs initSnackBar to have run.
 */
package com.dalralia.gen_procuratura.main.services.erp

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.NavController
import androidx.navigation.Navigation
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentErkBinding
import com.dalralia.gen_procuratura.databinding.InfoTipViewBinding
import com.dalralia.gen_procuratura.main.services.erp.utils.ErpEvent
import com.dalralia.gen_procuratura.utils.extensions.backStack
import com.dalralia.gen_procuratura.utils.extensions.dip
import com.dalralia.gen_procuratura.utils.extensions.fadeInAnimation
import com.dalralia.gen_procuratura.utils.extensions.fadeOutAnimation
import com.google.android.material.snackbar.Snackbar

class ErpFragment : BaseFragment() {

    private val viewModel: ErpViewModel by activityViewModels()
    private val binding: FragmentErkBinding by viewBinding(FragmentErkBinding::class.java)
    private var navController: NavController? = null
    internal lateinit var snackBar: Snackbar

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_erk, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The controller is looked up from the activity's nav_container host, not from this
        // fragment's own view.
        navController = Navigation.findNavController(requireActivity(), R.id.nav_container)

        subscribeToLiveData()
        setUpView()
        initSnackBar()

        viewModel.clearQueries()
    }

    private fun setUpView() {
        binding.backBtn.setOnClickListener { backStack() }

        // Any noticeable scroll hides the tip
        binding.parentScroll.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            if (scrollY >= 10) {
                hideSnackBar()
            }
        })
    }

    private fun scrollToTop() {
        // The third argument is the scroll duration in milliseconds.
        binding.parentScroll.smoothScrollTo(0, 0, 1000)
    }

    private fun subscribeToLiveData() {
        viewModel.apply {
            event.observe(viewLifecycleOwner) { event ->
                when (event) {
                    is ErpEvent.OnScrollToTop -> scrollToTop()
                    is ErpEvent.OnShowTip -> showSnackBar()
                    is ErpEvent.OnHideTip-> hideSnackBar()
                }
            }

        }

    }

    private fun showSnackBar() {
        snackBar.show()
        snackBar.view.fadeInAnimation()
    }

    private fun hideSnackBar() {
        // dismiss is handed to the fade-out helper as a callback rather than called at once.
        snackBar.view.fadeOutAnimation {
            snackBar.dismiss()
        }
    }

    // The snackbar is used as a transparent container for the info tip shown at the top
    private fun initSnackBar() {
        snackBar = Snackbar.make(binding.root, "", Snackbar.LENGTH_INDEFINITE)

        snackBar.view.apply {
            this as Snackbar.SnackbarLayout
            // The cast holds only when Snackbar.make has attached the bar to a CoordinatorLayout
            // parent.
            val params = layoutParams as CoordinatorLayout.LayoutParams
            setBackgroundColor(Color.TRANSPARENT)

            (params).apply {
                // The top margin is 70 dp, converted by dip; the other three margins reuse the
                // root view's own edge positions.
                setMargins(
                    binding.root.left,
                    binding.root.dip(70),
                    binding.root.right,
                    binding.root.bottom
                )
                gravity = Gravity.TOP
            }
            snackBar.view.layoutParams = params

            val snackBarText: TextView = findViewById(R.id.snackbar_text)
            // INVISIBLE hides the empty default text but keeps its layout space.
            snackBarText.visibility = View.INVISIBLE

            val snack = InfoTipViewBinding.inflate(LayoutInflater.from(this@ErpFragment.context), null, false)

            // Index 0 places the tip ahead of the snackbar's built-in content.
            this.addView(snack.root, 0)
            // The close button does the same fade-then-dismiss as hideSnackBar.
            snack.closeBtn.setOnClickListener {
                snackBar.view.fadeOutAnimation {
                    snackBar.dismiss()
                }
            }


        }
    }

}
