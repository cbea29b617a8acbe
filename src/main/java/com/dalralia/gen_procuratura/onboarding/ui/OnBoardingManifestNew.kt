/*
 * Moshi-parsed root that lists onboarding screens under a version number.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OnBoardingManifestNew(
    val version: Int,
    val screens: List<OnBoardingScreenNew>
)
