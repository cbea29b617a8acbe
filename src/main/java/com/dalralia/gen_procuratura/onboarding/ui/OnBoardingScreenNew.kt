/*
 * Moshi-serializable onboarding screen model whose localized title and description maps accompany
 * its media.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingScreenNew(
    val id: Int,
    val title: Map<String, String>,
    val description: Map<String, String>,
    val media: MediaData
)
