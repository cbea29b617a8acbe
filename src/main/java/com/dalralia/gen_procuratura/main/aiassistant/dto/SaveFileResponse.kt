/*
 * Carries one file key, read from the JSON field fileKey by Gson.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

import com.google.gson.annotations.SerializedName

data class SaveFileResponse(@SerializedName("fileKey") val fileKey : String)
