/*
 * Helpers for launching activities, opening this app's system settings page and hiding a view
 * while the keyboard is up.
 */
package com.dalralia.gen_procuratura.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible

/**
 * Reified T supplies the class for the explicit Intent, and block can add extras or flags before
 * launch.
 */
inline fun <reified T : Activity> Context.startActivity(
    block: Intent.() -> Unit = {}
) = startActivity(Intent(this, T::class.java).apply(block))

fun Activity.openApplicationSettings() {
    // Any result comes back to onActivityResult under request code 9000.
    startActivityForResult(
        Intent(
            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
            Uri.parse("package:$packageName")
        ), 9000
    )
}


// Hides the given view while the soft keyboard is shown
fun setHideViewOnKeyBoardListener(activity: Activity, v: View) {
    // Replaces any listener already set on the decor view.
    activity.window.decorView.setOnApplyWindowInsetsListener { view, insets ->
        val inset = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
        v.isVisible = !inset.isVisible(WindowInsetsCompat.Type.ime())
        // Passes the insets on to default handling so the layout still applies them.
        view.onApplyWindowInsets(insets)
    }
}
