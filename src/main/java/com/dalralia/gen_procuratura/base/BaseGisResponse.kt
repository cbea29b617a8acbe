/*
 * Generic Gson model for a response whose items arrive under "features"; the list is null when
 * absent.
 */
package com.dalralia.gen_procuratura.base

import com.google.gson.annotations.SerializedName

data class BaseGisResponse<T>(
    @SerializedName("features")
    var features: List<T>? = null
)
