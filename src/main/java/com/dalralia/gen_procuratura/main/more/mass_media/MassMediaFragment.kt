/*
 * Shows a mass-media screen: a list filled from the massMedia LiveData of MoreViewModel, and a
 * contact row that places a phone call. Tapping the row runs checkCallPhonePermissions before
 * dialing. Permission results with request code 3 come back through onRequestPermissionsResult,
 * which dials on a grant and shows an error message otherwise.
 */
package com.dalralia.gen_procuratura.main.more.mass_media

import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentMoreMassMediaBinding
import com.dalralia.gen_procuratura.main.more.MoreViewModel

class MassMediaFragment : BaseFragment() {

    /**
     * CreateMethod.BIND binds to the view inflated in onCreateView, so the binding is usable only
     * after that returns.
     */
    private val binding: FragmentMoreMassMediaBinding by viewBinding(CreateMethod.BIND)

    /**
     * Created once on first use with an empty list; updateAdapter fills it when massMedia emits.
     */
    private val massMediaManagementAdapter by lazy {
        MassMediaManagementAdapter(self, arrayListOf())
    }


    private val viewModel: MoreViewModel by viewModels()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_more_mass_media, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.massMediaRecyclerView.adapter = massMediaManagementAdapter
        binding.massMediaRecyclerView.isNestedScrollingEnabled = false


        binding.contactData.setOnClickListener {
            checkCallPhonePermissions {
                callToPhone()
            }
        }

        initObservers()


    }

    private fun initObservers() {
        // Null emissions are skipped, leaving the adapter's current items shown.
        viewModel.massMedia.observe(viewLifecycleOwner) {
            it?.let {
                massMediaManagementAdapter.updateAdapter(it)
            }
        }
    }

    /**
     * The lint warning is suppressed because this runs only after checkCallPhonePermissions or a
     * grant in onRequestPermissionsResult.
     */
    @SuppressLint("MissingPermission")
    private fun callToPhone() {
        // ACTION_CALL dials the string resource number at once rather than opening the dialer.
        val intent =
            Intent(Intent.ACTION_CALL, Uri.parse("tel:${self.getString(R.string.more_mass_media_contact)}"))
        startActivity(intent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            3 -> {
                // An interrupted permission request delivers empty results
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callToPhone()
                } else {
                    // Reached on denial and on an empty result.
                    showMessage(self, self.getString(R.string.more_mass_media_contact_error))
                }
            }
        }
    }
}
