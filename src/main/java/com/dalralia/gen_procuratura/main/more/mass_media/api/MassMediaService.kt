/*
 * Exposes the media-employee request through a singleton that builds the Retrofit proxy from
 * RetrofitClient once, on first use.
 */
package com.dalralia.gen_procuratura.main.more.mass_media.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.more.management.ManagementItem
import io.reactivex.Observable

object MassMediaService {

    private val massMediaApi: MassMediaApi by lazy { RetrofitClient.getClient().create(MassMediaApi::class.java) }

    fun getMassMediaEmployees(): Observable<BaseResponse<ManagementItem>> {
        // distinct() suppresses any emission equal, by equals and hashCode, to one this Observable
        // has already emitted.
        return massMediaApi.getMassMediaEmployees()
                .distinct()
    }

}
