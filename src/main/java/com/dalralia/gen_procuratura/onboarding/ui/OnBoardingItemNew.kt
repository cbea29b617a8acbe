/*
 * One onboarding page's text, media kind, asset path and optional raw resource id.
 */
package com.dalralia.gen_procuratura.onboarding.ui

data class OnBoardingItemNew(
    val id: Int,
    val title: String,
    val description: String,
    val mediaType: MediaType,
    val mediaPath: String,
    val rawId: Int? = null
)
