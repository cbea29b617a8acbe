/*
 * Declares a Retrofit GET endpoint that fetches media employees as ManagementItem data wrapped in
 * BaseResponse and emitted through an RxJava Observable.
 */
package com.dalralia.gen_procuratura.main.more.mass_media.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.more.management.ManagementItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers

interface MassMediaApi {

    @Headers("Content-Type: application/json")
    @GET("user/media_employee/")
    fun getMassMediaEmployees(): Observable<BaseResponse<ManagementItem>>

}
