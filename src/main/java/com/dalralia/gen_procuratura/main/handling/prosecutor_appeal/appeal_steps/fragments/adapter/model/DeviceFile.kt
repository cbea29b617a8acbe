package com.dalralia.gen_procuratura.main.handling.prosecutor_appeal.appeal_steps.fragments.adapter.model

import android.net.Uri
import androidx.documentfile.provider.DocumentFile

/**
 * A row of the attached-files list: the "add file" row (EMPTY) or a picked file (FULL).
 */
data class DeviceFile(
    val state: Int?,
    val file: DocumentFile? = null,
    val uri: Uri? = null
)
