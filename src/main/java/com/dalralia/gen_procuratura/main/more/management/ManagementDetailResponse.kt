/*
 * Parcelable holder for a management member's details; every field is nullable and defaults to
 * null, so any subset may be given.
 */
package com.dalralia.gen_procuratura.main.more.management

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ManagementDetailResponse(
    val subDuty: String? = null,
    val patronymic: String? = null,
    val surname: String? = null,
    val name: String? = null,
    val duty: String? = null,
    val photo: String? = null,
    val biography: String? = null,
) : Parcelable {}
