/*
 * Helpers that convert dp to pixels, build OkHttp JSON and multipart bodies, check strings against
 * regexes and read ActivityInfo on any API level. The validators call toString() on the receiver,
 * so null is tested as the text "null".
 */
@file:JvmName("ObjectExtension")

package com.dalralia.gen_procuratura.utils.extensions

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.os.Build
import android.util.TypedValue
import com.google.gson.Gson
import java.io.File
import java.util.regex.Pattern
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The dp value is scaled by the display density and then truncated, e.g. 1.3f at density 1.5 gives
 * 1.95, which becomes 1.
 */
fun Float.toPixel(mContext: Context) =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, mContext.resources.displayMetrics)
        .toInt()

fun Any.toJsonRequest(): RequestBody {
    return Gson().toJson(this).toRequestBody("application/json".toMediaType())
}

fun ArrayList<File>.getMultiPartFiles(): List<MultipartBody.Part> {
    return mutableListOf<MultipartBody.Part>()
        .apply {
            // An empty list still yields one "files" part with an empty value.
            if (this@getMultiPartFiles.isEmpty()) {
                add(MultipartBody.Part.createFormData("files", ""))
            } else {
                this@getMultiPartFiles.forEach { file ->
                    add(
                        MultipartBody.Part.createFormData(
                            "files", file.name, file.asRequestBody()
                        )
                    )
                }
            }
        }
}

fun String?.isNameValid(): Boolean {
    // Matches one to three Cyrillic words of two or more letters each, with at most one whitespace
    // between them; "Иван Петров" passes, while a hyphen or Latin letter fails.
    val p =
        Pattern.compile("[А-ЯЁа-яё]{2,}(\\s?[А-ЯЁа-яё]{2,})?(\\s?[А-ЯЁа-яё]{2,})?")
    val m = p.matcher(this.toString())
    return m.matches()
}

fun String?.isOgrn(): Boolean {
    val p = Pattern.compile("[0-9]{13}")
    val m = p.matcher(this.toString())
    return m.matches()
}

fun String?.isOgrnip(): Boolean {
    val p = Pattern.compile("[0-9]{15}")
    val m = p.matcher(this.toString())
    return m.matches()
}

fun String?.isValidPassword(): Boolean {
    // Needs two adjacent digits and an uppercase Latin letter, at least 8 characters from the
    // allowed set; "Abcdef12" passes, "Abcdef1x2" fails.
    val p = Pattern.compile("(?=.*[0-9]{2,})(?=.*[A-Z])[0-9a-zA-Z!@#\$%^&*()=]{8,}")
    return p.matcher(this.toString()).matches()
}

fun String?.isValidatePhone(): Boolean {
    // The anchors make contains test the whole string: "+12345" passes, "1234" fails.
    val pattern = "^[+]?[0-9]{5,13}\$".toRegex()
    return !this.isNullOrEmpty() && this.contains(pattern)
}

/**
 * Returns [ActivityInfo] for [activity].
 * The implementation leverages deprecations introduced in
 * [android.os.Build.VERSION_CODES.TIRAMISU] by using the new [PackageManager] API where available.
 */
@Suppress("DEPRECATION")
fun PackageManager.getActityInfoCompact(activity: Activity): ActivityInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // Both branches request zero flags.
    getActivityInfo(
        activity.componentName,
        PackageManager.ComponentInfoFlags.of(0L)
    )
} else {
    getActivityInfo(activity.componentName, 0)
}
