/*
 * Shows the appointment notice with a back button and a booking button. The booking button passes
 * the address in the appointment_url string resource to the system as an ACTION_VIEW intent, so
 * the booking itself happens outside the app.
 */
package com.dalralia.gen_procuratura.main.handling.appointment

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import by.kirich1409.viewbindingdelegate.CreateMethod
import by.kirich1409.viewbindingdelegate.viewBinding
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.dalralia.gen_procuratura.databinding.FragmentHandlingAppointmentBinding
import com.dalralia.gen_procuratura.utils.extensions.backStack

/**
 * A personal appointment: the booking itself is done on the booking page (the appointment_url
 * setting), opened in the browser.
 */
class AppointmentFragment : BaseFragment() {
    /**
     * BIND attaches the binding to the view inflated in onCreateView; the delegate does not
     * inflate a view of its own.
     */
    private val binding: FragmentHandlingAppointmentBinding by viewBinding(CreateMethod.BIND)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_handling_appointment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.backBtn.setOnClickListener { backStack() }
        binding.goToBooking.setOnClickListener {
            // ACTION_VIEW lets the system choose the app that handles this address.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.appointment_url))))
        }
    }
}
