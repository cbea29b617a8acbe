/*
 * Gate screen shown before features that need ESIA sign-in. It shows a title and either a login
 * button or a connect button, depending on the stored auth type. Connecting runs EsiaAuthActivity
 * for a result. On RESULT_OK, or when onResume finds the stored type is already ESIA, the screen
 * pops itself and, if a nonzero destination id was passed, navigates there. The leftScreen flag
 * keeps that leave-and-navigate step from happening more than once.
 */
package com.dalralia.gen_procuratura.main.handling

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.navigation.fragment.findNavController
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentEsiaAuthRequiredBinding
import com.dalralia.gen_procuratura.main.account.EsiaAuthActivity
import com.dalralia.gen_procuratura.main.auth.AuthActivity
import com.dalralia.gen_procuratura.utils.SecureStorage

class EsiaAuthRequiredFragment : BaseFragment() {

    private val binding: FragmentEsiaAuthRequiredBinding by viewBinding(CreateMethod.BIND)

    /**
     * Set once the screen has popped itself; onResume checks it, so a resume after the result
     * callback, or a second resume, does not pop and navigate again.
     */
    private var leftScreen = false

    private val esiaAuthLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            leftScreen = true
            findNavController().popBackStack()
            // Zero, the default when the arguments or the key are missing, means just go back
            // without opening another screen.
            val destinationId = getDestinationIdArg()
            if (destinationId != 0) {
                findNavController().navigate(destinationId)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_esia_auth_required, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty or absent title argument falls back to the default string.
        binding.title.text = getTitleArg().ifEmpty { getString(R.string.esia_auth_required_title) }

        binding.backBtn.setOnClickListener {
            findNavController().popBackStack()
        }

        binding.loginBtn.setOnClickListener {
            val intent = Intent(requireContext(), AuthActivity::class.java).apply {
                putExtra("isWelcome", false)
            }
            startActivity(intent)
        }

        binding.connectGos.setOnClickListener {
            esiaAuthLauncher.launch(Intent(requireContext(), EsiaAuthActivity::class.java))
        }
    }

    override fun onResume() {
        super.onResume()

        // Re-read on each resume, so after returning from AuthActivity or EsiaAuthActivity the
        // buttons or the exit follow the current sign-in state: EMAIL shows only connect, and
        // UNAUTHORIZED shows only login.
        when (SecureStorage.getInstance(requireContext()).authType) {
            SecureStorage.AuthType.ESIA -> {
                if (leftScreen) return
                leftScreen = true
                findNavController().popBackStack()
                val destinationId = getDestinationIdArg()
                if (destinationId != 0) {
                    findNavController().navigate(destinationId)
                }
            }
            SecureStorage.AuthType.EMAIL -> {
                binding.connectGos.visibility = View.VISIBLE
                binding.loginBtn.visibility = View.GONE
            }
            SecureStorage.AuthType.UNAUTHORIZED -> {
                binding.connectGos.visibility = View.GONE
                binding.loginBtn.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Returns an empty string when there are no arguments or no title key.
     */
    private fun getTitleArg(): String {
        arguments?.let { args ->
            return args.getString(ARG_TITLE, "")
        }
        return ""
    }

    private fun getDestinationIdArg(): Int {
        arguments?.let { args ->
            return args.getInt(ARG_DESTINATION_ID, 0)
        }
        return 0
    }

    companion object {
        const val ARG_TITLE = "title"
        const val ARG_DESTINATION_ID = "destinationId"
    }
}
