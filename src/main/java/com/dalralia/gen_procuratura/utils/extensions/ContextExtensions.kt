/*
 * Shared Android helpers for this app. They cover upload limits and MIME whitelists, navigating
 * with single-top and pop-up-to options, building colored text through HTML font tags, sharing
 * through intents aimed at one package, the clipboard, dialog building, and theme lookups. The
 * functions are independent except where one feeds another: the required-field label helpers pass
 * their pairs to the attribute-color text builder, both news-share functions build their intent
 * through the private intent helper, and the button extensions are meant to be called inside the
 * block given to alert.
 */
@file:JvmName("ContextExtensions")

package com.dalralia.gen_procuratura.utils.extensions

import android.app.AlertDialog
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.util.Pair
import android.util.TypedValue
import android.view.View
import androidx.core.app.ShareCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.ActivityNavigator
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.BaseFragment
import com.google.android.material.color.MaterialColors
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * 15 * 1024 * 1024 gives 15,728,640 bytes, and the L suffix makes the product a Long.
 */
const val allowedSizeOfFile = 15 * 1024 * 1024L
val allowedMimesInApp = arrayOf(
    "text/plain",
    "application/msword",
    "application/vnd.openxmlformats-officedocument.wordprocessingml.document",
    "application/rtf",
    "application/vnd.ms-excel",
    "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet",
    "application/vnd.openxmlformats-officedocument.presentationml.slideshow",
    "application/vnd.ms-powerpoint",
    "application/pdf",
    "image/jpeg",
    "image/bmp",
    "image/png",
    "image/tiff",
    "image/gif",
    "image/x-pcx",
    "audio/mpeg",
    "audio/x-ms-wma",
    "video/x-msvideo",
    "video/mp4",
    "video/x-matroska",
    "video/x-ms-wmv",
    "video/quicktime",
    "video/x-flv",
    "application/pgp-signature"
)
/**
 * Every entry here also appears among the image types of allowedMimesInApp.
 */
val allowedImageMimes = arrayOf(
    "image/jpeg",
    "image/bmp",
    "image/png",
    "image/tiff",
    "image/gif",
    "image/x-pcx"
)

/**
 * Navigate to a destination from the current navigation graph. This supports both navigating
 * via an [action][NavDestination.getAction] and directly navigating to a destination.
 *
 * @param itemId an [action][NavDestination.getAction] id or a destination id to
 * navigate to
 * @return true if the navigation was handled successfully, false if the desired destination
 * cannot be found from the current destination
 */
 fun onNavDestinationSelected(itemId: Int, navController: NavController): Boolean {
    // Single-top keeps a destination that is already on top from being stacked a second time.
    val builder = NavOptions.Builder().setLaunchSingleTop(true)
    // The lookup runs in the parent graph so sibling destinations can be found; the double-bang
    // throws if there is no current destination or it has no parent.
    val currentNode = navController.currentDestination!!.parent!!
    // Activity destinations take view animations from R.anim and the rest take animator resources.
    // An id that is not found makes findNode return null, which takes the else branch.
    if (currentNode.findNode(itemId) is ActivityNavigator.Destination) {
        builder.setEnterAnim(R.anim.nav_default_enter_anim)
            .setExitAnim(R.anim.nav_default_exit_anim)
            .setPopEnterAnim(R.anim.nav_default_pop_enter_anim)
            .setPopExitAnim(R.anim.nav_default_pop_exit_anim)
    } else {
        builder.setEnterAnim(R.animator.nav_default_enter_anim)
            .setExitAnim(R.animator.nav_default_exit_anim)
            .setPopEnterAnim(R.animator.nav_default_pop_enter_anim)
            .setPopExitAnim(R.animator.nav_default_pop_exit_anim)
    }
    // Pops back to an existing entry for itemId without removing it and without saving state, so
    // repeated selection does not grow the back stack.
    builder.setPopUpTo(itemId, false, false)
    val options = builder.build()
    // An id that cannot be reached from the current destination makes navigate throw
    // IllegalArgumentException, which is reported as false.
    return try {
        navController.navigate(itemId, null, options)
        true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Get colored text.
 */
fun getTextWithMultipleColor(
    context: Context?, values: List<Pair<String, Int>>
): Spanned {
    val builder = StringBuilder()
    values.forEach {
        // Each second value is a color resource id that is resolved here, and the mask drops
        // alpha, so 0xFF3366CC becomes "3366cc".
        builder.append("<font color=#")
            .append(Integer.toHexString(ContextCompat.getColor(context!!, it.second) and 0x00ffffff))
            .append(">")
            .append(it.first)
            .append("</font>")
    }
    // Legacy mode turns each font tag into a colored span, giving one Spanned with every segment
    // in order.
    return Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY)
}

/**
 * Get colored text from attributes.
 */
fun getTextWithMultipleColorFromAttrs(values: List<Pair<String, Int>>): Spanned {
    val builder = StringBuilder()
    // Unlike getTextWithMultipleColor, each second value is already a color Int, and %06x
    // zero-pads, so 0xFF0000FF is written as "0000ff".
    values.forEach {
        // The alpha byte is cleared and the Int is written as RRGGBB, as in
        // getTextWithMultipleColor.
        builder.append("<font color=#")
            .append(String.format("%06x", it.second and 0x00ffffff))
            .append(">")
            .append(it.first)
            .append("</font>")
    }
    return Html.fromHtml(builder.toString(), Html.FROM_HTML_MODE_LEGACY)
}

/**
 * toString drops the color spans, leaving plain text such as "Name*".
 */
fun getImportantString(view: View, string: String): String {
    return getImportantSpanned(view, string).toString()
}

/**
 * Builds a required-field label: the text in the gray_57 theme color followed by an asterisk in
 * the star color, both resolved from the view's theme.
 */
fun getImportantSpanned(view: View, string: String): Spanned {
    return getTextWithMultipleColorFromAttrs(
        listOf(
            Pair(
                string,
                MaterialColors.getColor(view, R.attr.gray_57)
            ),
            Pair("*", MaterialColors.getColor(view, R.attr.important_field_star_color))
        )
    )
}

fun Fragment.backStack() {
    // Closing is delegated to the host activity's back handling, not to a NavController.
    requireActivity().onBackPressed()
}

/**
 * Not cancelable, so only OK closes it; the dialog is dismissed before onOkListener runs, and the
 * shown dialog is returned so callers can dismiss it themselves.
 */
fun Context.showWarningDialog(content: CharSequence, onOkListener: () -> Unit = {}): Dialog {
    val builder = AlertDialog.Builder(this)
    builder.setMessage(content)
        .setCancelable(false)
        .setPositiveButton(resources.getString(R.string.ok)) { dialogInterface, _ ->
            dialogInterface.dismiss()
            onOkListener.invoke()
        }
    return builder.create().apply { show() }
}

fun BaseFragment.shareTelegram(
    appName: String,
    packageName: String,
    altPackageName: String,
    shareUrl: String?
) {
    // Tries packageName first, then retargets the same intent to altPackageName, and if neither
    // resolves shows news_share_error formatted with appName.
    val sendIntent = prepareShareIntent(packageName, shareUrl)
    if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
        startActivity(sendIntent)
    } else {
        sendIntent.setPackage(altPackageName)
        if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
            requireContext().startActivity(sendIntent)
        } else showMessage(
                requireContext(), String.format(getString(R.string.news_share_error), appName)
            )
    }
}

fun BaseFragment.shareNews(appName: String, packageName: String, shareUrl: String?) {
    val sendIntent = prepareShareIntent(packageName, shareUrl)
    if (sendIntent.resolveActivity(requireContext().packageManager) != null) {
        requireContext().startActivity(sendIntent)
    } else showMessage(
        requireContext(), String.format(getString(R.string.news_share_error), appName)
    )
}

/**
 * Builds a plain-text ACTION_SEND restricted to one package; a null shareUrl is still put as the
 * EXTRA_TEXT value.
 */
private fun prepareShareIntent(packageName: String, shareUrl: String?): Intent {
    val sendIntent = Intent().apply {
        action = Intent.ACTION_SEND
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, shareUrl)
    }
    sendIntent.setPackage(packageName)
    return sendIntent
}

/**
 * Copy text to clipboard.
 */
fun Context.copyToClipboard(text: CharSequence) {
    // If the service lookup gives null, nothing is copied; the clip label is empty.
    ContextCompat.getSystemService(this, ClipboardManager::class.java)?.let {
        it.setPrimaryClip(ClipData.newPlainText("", text))
    }
}

/**
 * Opens a chooser of apps that can handle [url].
 */
fun Context.shareLink(url: String?) {
    // A null url does nothing; otherwise the system chooser opens with the share title.
    url?.let {
        ShareCompat.IntentBuilder(this).setType("text/plain")
            .setChooserTitle(getString(R.string.share)).setText(it).startChooser()
    }
}

fun Fragment.navigate(actionId: Int, block: Bundle.() -> Unit = {}) {
    // Failures such as an unknown action are caught and passed to logOnException instead of
    // crashing; block fills the argument Bundle.
    runCatching {
        findNavController().navigate(actionId, Bundle().apply { block() })
    }.logOnException()
}

fun Context.alert(
    style: Int = 0,
    dialogBuilder: MaterialAlertDialogBuilder.() -> Unit
) {
    // A style of 0 leaves the theme's default dialog style in use.
    val builder = MaterialAlertDialogBuilder(this, style)
    // This is set before dialogBuilder runs, so the block can make the dialog cancelable again.
    builder.setCancelable(false)
    dialogBuilder(builder)
    builder.create()
    builder.show()
}

fun MaterialAlertDialogBuilder.negativeButton(
    text: String,
    handleClick: (DialogInterface) -> Unit = DialogInterface::dismiss
) {
    // By default a click just dismisses the dialog, and the same holds for the positive and
    // neutral variants.
    setNegativeButton(text) { dialog, _ -> handleClick(dialog) }
}

fun MaterialAlertDialogBuilder.positiveButton(
    text: String,
    handleClick: (DialogInterface) -> Unit = DialogInterface::dismiss
) {
    setPositiveButton(text) { dialog, _ -> handleClick(dialog) }
}

fun MaterialAlertDialogBuilder.neutralButton(
    text: String,
    handleClick: (DialogInterface) -> Unit = DialogInterface::dismiss
) {
    setNeutralButton(text) { dialog, _ -> handleClick(dialog) }
}

fun getColorByAttributeId(context: Context, attrIdForColor: Int): Int {
    val typedValue = TypedValue()
    // The resolved attribute must point to a color resource, since getColor is given
    // typedValue.resourceId.
    context.theme.resolveAttribute(attrIdForColor, typedValue, true)
    return ContextCompat.getColor(context, typedValue.resourceId)
}

/**
 * Infix "and" binds tighter than "==", so only the night bits are compared with UI_MODE_NIGHT_YES.
 */
fun Context.isNightThemeEnabled() =
    resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
