/*
 * Parcelable appeal file entry: id, name, and a URL that may be absent.
 */
package com.dalralia.gen_procuratura.main.handling.appeals.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AppealFile(
    val id: String,
    val fileName: String,
    val fileUrl: String? = null
): Parcelable
