/*
 * Bottom sheet that offers sign-in through EsiaAuthActivity, shown in a dialog with its own theme
 * overlay. Tapping the login button runs the optional onEsiaLoginClicked callback, starts that
 * activity and then closes the sheet.
 */
package com.dalralia.gen_procuratura.main.handling

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.BottomSheetEsiaAuthBinding
import com.dalralia.gen_procuratura.main.account.EsiaAuthActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class EsiaAuthBottomSheet() : BottomSheetDialogFragment() {

    private var _binding: BottomSheetEsiaAuthBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that span.
     */
    private val binding get() = _binding!!

    var onEsiaLoginClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): BottomSheetDialog {

        return BottomSheetDialog(requireContext(), R.style.ThemeOverlay_Genprocuratura_BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = BottomSheetEsiaAuthBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.esiaLoginBtn.setOnClickListener {
            // The callback runs first, so a caller learns of the tap before the activity starts
            // and the sheet is dismissed; a null callback is skipped.
            onEsiaLoginClicked?.invoke()
            startActivity(Intent(requireContext(), EsiaAuthActivity::class.java))
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view.
        _binding = null
    }

    companion object {
        const val TAG = "EsiaAuthBottomSheet"
    }
}
