package com.dalralia.gen_procuratura.main.aiassistant.dto

import com.google.gson.annotations.SerializedName

/**
 * The text recognised in an uploaded audio file.
 */
data class TranscribeFileResponse(@SerializedName("text") val text: String)
