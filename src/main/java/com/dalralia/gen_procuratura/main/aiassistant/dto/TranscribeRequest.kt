/*
 * Wraps one file key as the whole payload of this request.
 */
package com.dalralia.gen_procuratura.main.aiassistant.dto

data class TranscribeRequest(val fileKey: String)
