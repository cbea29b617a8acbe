package com.dalralia.gen_procuratura.main.more.management

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A staff member in the management and press-service lists; any field may be absent.
 */
@Parcelize
data class ManagementItem(
    val id: String? = null,
    val surname: String? = null,
    val name: String? = null,
    val patronymic: String? = null,
    val duty: String? = null,
    val photo: String? = null,
) : Parcelable
