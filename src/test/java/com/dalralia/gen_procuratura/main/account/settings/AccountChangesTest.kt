/*
 * Checks the e-mail and password changes end to end. The screens' validation enables or disables
 * their buttons, and the server's error texts are shown. A later login shows which credentials the
 * server accepts, with null meaning rejected. server.lastMailCode reads the code the server
 * mailed, so the confirm step can be passed.
 */
package com.dalralia.gen_procuratura.main.account.settings

import android.view.View
import android.widget.EditText
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.main.AreaDTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Changing the e-mail with a code and changing the password, as the server sees them. */
class AccountChangesTest : AreaDTest() {

    @Test
    fun emailChangesAfterTheMailedCode() {
        signIn("old@example.ru", "Secret12Pass")
        open(R.id.accountSettingsFragment)
        click(R.id.change_email)
        type(R.id.email, "new@example")
        assertFalse(view<View>(R.id.change).isEnabled)
        type(R.id.email, "new@example.ru")
        click(R.id.change)
        until("code screen") { destination == R.id.accountSettingsChangeEmailConfirmFragment }
        // The code screen names the new address.
        assertTrue(shownTexts().any { it.contains("new@example.ru") })

        // A wrong code: the server's message, the code cleared.
        type(R.id.pinView, "0000")
        click(R.id.confirm)
        until("error") { shownTexts().contains("Неверный код подтверждения.") }
        assertEquals("", view<EditText>(R.id.pinView).text.toString())

        type(R.id.pinView, server.lastMailCode("new@example.ru"))
        click(R.id.confirm)
        until("success") { destination == R.id.accountInfoChangedSuccessFragment }
        assertTrue(shownTexts().contains(activity.getString(R.string.account_changed_email_success)))
        // A non-null login with the new address and the unchanged password shows the server now
        // uses the new address.
        assertNotNull(login("new@example.ru", "Secret12Pass"))
        click(R.id.done_btn)
        assertEquals(R.id.accountSettingsFragment, destination)
    }

    @Test
    fun passwordChangesWhenBothPasswordsAreValidAndConfirmed() {
        signIn("user@example.ru", "Secret12Pass")
        open(R.id.accountSettingsChangePasswordFragment)
        type(R.id.old_pwd, "Wrong12Pass")
        type(R.id.new_pwd, "NewPass34word")
        // A confirmation one character short keeps change disabled. The wrong current password
        // still enables it, because only the server rejects it.
        type(R.id.new_pwd_confirm, "NewPass34wor")
        assertFalse(view<View>(R.id.change).isEnabled)
        type(R.id.new_pwd_confirm, "NewPass34word")
        assertTrue(view<View>(R.id.change).isEnabled)

        click(R.id.change)
        until("error") { shownTexts().contains("Неверный текущий пароль.") }
        assertEquals(R.id.accountSettingsChangePasswordFragment, destination)

        type(R.id.old_pwd, "Secret12Pass")
        click(R.id.change)
        until("success") { destination == R.id.accountInfoChangedSuccessFragment }
        assertTrue(shownTexts().contains(activity.getString(R.string.account_changed_password_success)))
        // After success the old password is refused and the new one accepted.
        assertNull(login("user@example.ru", "Secret12Pass"))
        assertNotNull(login("user@example.ru", "NewPass34word"))
    }

    @Test
    fun passwordRuleNeedsACapitalTwoAdjacentDigitsAndEightCharacters() {
        signIn()
        open(R.id.accountSettingsChangePasswordFragment)
        type(R.id.old_pwd, "Secret12Pass")
        // Each pair is a candidate and whether change should be enabled, and the candidate is the
        // assertion message. Secret12 passes at exactly eight characters and Secre12 fails at
        // seven. secret12pass lacks a capital, and Secret1Pass2 has no two adjacent digits.
        // Secret12Pass! shows a symbol is allowed, and Secret12 Pass shows a space is not.
        for ((candidate, valid) in listOf("Secret12" to true, "Secre12" to false, "secret12pass" to false,
                "Secret1Pass2" to false, "Secret12Pass!" to true, "Secret12 Pass" to false)) {
            type(R.id.new_pwd, candidate)
            type(R.id.new_pwd_confirm, candidate)
            assertEquals(candidate, valid, view<View>(R.id.change).isEnabled)
        }
    }
}
