/*
 * Chooses whether an onboarding page plays a video or shows an image.
 */
package com.dalralia.gen_procuratura.onboarding.ui

enum class MediaType {
    VIDEO,
    IMAGE
}
