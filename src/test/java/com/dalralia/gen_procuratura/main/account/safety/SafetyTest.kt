/*
 * Checks the app code on the safety screens by tapping keypad digits, and checks the biometric
 * switch under a ShadowBiometricManager. The userPassword and bioEnabled values in storage are
 * read and written by these screens, so tests set them directly before opening a screen and read
 * them afterwards.
 */
package com.dalralia.gen_procuratura.main.account.safety

import android.hardware.biometrics.BiometricManager
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowToast

/** The app code is set, changed and deleted on the keypad, and biometrics need a code. */
class SafetyTest : AreaDTest() {

    /**
     * Ordered by digit value, so digits[3] is button_3.
     */
    private val digits = listOf(R.id.button_0, R.id.button_1, R.id.button_2, R.id.button_3, R.id.button_4,
        R.id.button_5, R.id.button_6, R.id.button_7, R.id.button_8, R.id.button_9)

    /**
     * Each character's distance from '0' picks its button: '5' - '0' is 5. Any non-digit gives an
     * index outside the list and throws.
     */
    private fun enter(code: String) = code.forEach { click(digits[it - '0']) }

    @Test
    fun codeIsSetChangedAndDeleted() {
        open(R.id.safetyFragment)
        // Without a code, the button offers setup and change is disabled.
        assertEquals(activity.getString(R.string.account_setup_pass), view<TextView>(R.id.setup_password).text)
        assertFalse(view<Button>(R.id.change_password).isEnabled)

        click(R.id.setup_password)
        // Three digits keep apply disabled. "123" plus "45" is five presses, yet 1234 is stored,
        // so the keypad keeps four digits and the fifth press has no effect.
        enter("123")
        assertFalse(view<Button>(R.id.apply_btn).isEnabled)
        enter("45")
        click(R.id.apply_btn)
        assertEquals("1234", storage.userPassword)
        assertEquals(R.id.safetyFragment, destination)
        // With a code stored, the same button now offers deletion.
        assertEquals(activity.getString(R.string.account_delete_pass), view<TextView>(R.id.setup_password).text)

        // Change: a wrong current code closes the screen, the right one asks for the new code.
        click(R.id.change_password)
        enter("9999")
        click(R.id.apply_btn)
        assertEquals(activity.getString(R.string.new_password_error), ShadowToast.getTextOfLatestToast())
        assertEquals(R.id.safetyFragment, destination)
        // The right code keeps the keypad open and retitles it for the new code, which then
        // replaces the stored one.
        click(R.id.change_password)
        enter("1234")
        click(R.id.apply_btn)
        assertEquals(activity.getString(R.string.new_password_new_title), view<TextView>(R.id.title).text)
        enter("5678")
        click(R.id.apply_btn)
        assertEquals("5678", storage.userPassword)

        // Delete: a wrong code stays on the keypad, the right one removes the code.
        click(R.id.setup_password)
        assertEquals(R.id.deletePasswordFragment, destination)
        enter("1234")
        click(R.id.apply_btn)
        assertEquals(activity.getString(R.string.new_password_error), view<TextView>(R.id.title).text)
        assertEquals("5678", storage.userPassword)
        enter("5678")
        click(R.id.apply_btn)
        // The right code clears the stored code, confirms with a toast and disables change again.
        assertNull(storage.userPassword)
        assertEquals(activity.getString(R.string.new_password_removed), ShadowToast.getTextOfLatestToast())
        assertFalse(view<Button>(R.id.change_password).isEnabled)
    }

    @Test
    fun biometricsNeedACodeAndADeviceThatCanAuthenticate() {
        // Shadows the BiometricManager system service; a strong authenticator type with
        // canAuthenticate true makes the device able to authenticate.
        val biometrics = Shadow.extract<ShadowBiometricManager>(
            RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java))
        biometrics.setAuthenticatorType(BiometricManager.Authenticators.BIOMETRIC_STRONG)
        biometrics.setCanAuthenticate(true)
        // bioEnabled set without a code is cleared when the screen opens, and the switch is
        // disabled.
        storage.bioEnabled = true
        open(R.id.safetyFragment)
        assertFalse(view<CompoundButton>(R.id.face_id_switch).isEnabled)
        assertFalse(storage.bioEnabled)

        // With a code, the switch is enabled and a click turns bioEnabled on.
        storage.userPassword = "1234"
        open(R.id.safetyFragment)
        assertTrue(view<CompoundButton>(R.id.face_id_switch).isEnabled)
        click(R.id.face_id_switch)
        assertTrue(storage.bioEnabled)

        // Once the device can no longer authenticate, reopening disables the switch and clears the
        // flag even though a code exists.
        biometrics.setCanAuthenticate(false)
        open(R.id.safetyFragment)
        assertFalse(view<CompoundButton>(R.id.face_id_switch).isEnabled)
        assertFalse(storage.bioEnabled)
    }
}
