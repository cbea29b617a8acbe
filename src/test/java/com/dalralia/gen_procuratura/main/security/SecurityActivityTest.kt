/*
 * Drives the PIN lock screen under Robolectric. It stores a PIN and sets the ask flag, then types
 * digits through the keypad buttons and checks when the apply button enables. A wrong PIN must be
 * refused with a toast, and the right one must finish the activity and clear the ask flag.
 */
package com.dalralia.gen_procuratura.main.security

import android.view.ViewGroup
import com.dalralia.gen_procuratura.AreaATests.storage
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.databinding.ActivitySecurityBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The PIN asked on start unlocks only with the stored PIN. */
@RunWith(RobolectricTestRunner::class)
class SecurityActivityTest {

    @Test
    fun wrongPinIsRefusedAndTheStoredPinUnlocks() {
        storage().userPassword = "2580"
        storage().needToAskPassword = true
        val activity = Robolectric.buildActivity(SecurityActivity::class.java).setup().get()
        // The binding is built from the first child of the content frame, which is the activity's
        // inflated root.
        val binding = ActivitySecurityBinding.bind(activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        val digits = listOf(binding.button0, binding.button1, binding.button2, binding.button3, binding.button4,
            binding.button5, binding.button6, binding.button7, binding.button8, binding.button9)
        // Each character indexes the button list by its digit value, so '2' - '0' is 2 and taps
        // button2.
        fun type(pin: String) = pin.forEach { digits[it - '0'].performClick() }
        val apply = binding.applyBtn
        assertFalse(binding.faceTouchBtn.isEnabled)

        type("258")
        assertFalse(apply.isEnabled)
        type("1")
        assertTrue(apply.isEnabled)
        apply.performClick()
        assertEquals(activity.getString(R.string.new_password_error), ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
        // Apply is disabled again after the refusal, as it was before four digits were entered.
        assertFalse(apply.isEnabled)

        type("2580")
        apply.performClick()
        assertTrue(activity.isFinishing)
        assertFalse(storage().needToAskPassword)
    }
}
