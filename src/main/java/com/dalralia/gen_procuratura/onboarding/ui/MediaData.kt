/*
 * Moshi-parsed media description: a type string plus optional phone and tablet video names and
 * light and dark image paths, each null when the JSON omits it.
 */
package com.dalralia.gen_procuratura.onboarding.ui

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi codegen builds this adapter at compile time from the constructor parameters.
 */
@JsonClass(generateAdapter = true)
data class MediaData(
    val type: String,

    // video
    @Json(name = "phone_raw")
    val phoneRaw: String? = null,

    @Json(name = "tablet_raw")
    val tabletRaw: String? = null,

    // image
    @Json(name = "phone_light")
    val phoneLightImage: String? = null,

    @Json(name = "phone_dark")
    val phoneDarkImage: String? = null,

    @Json(name = "tablet_light")
    val tabletLightImage: String? = null,

    @Json(name = "tablet_dark")
    val tabletDarkImage: String? = null
)
