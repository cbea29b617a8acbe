/*
 * Retrofit endpoints for management employees, each returning an RxJava Observable that sends the
 * request when subscribed; the list and detail calls are independent.
 */
package com.dalralia.gen_procuratura.main.more.management.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.more.management.ManagementDetailResponse
import com.dalralia.gen_procuratura.main.more.management.ManagementItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

interface ManagementApi {


    /**
     * The page size is fixed at 1000 in the URL, and the method takes no page argument.
     */
    @GET("user/management_employee/?page_size=1000")
    @Headers("Content-Type: application/json")
    fun getManagement(): Observable<BaseResponse<ManagementItem>>

    @GET("user/management_employee/{id}/")
    @Headers("Content-Type: application/json")
    fun getManagementById(@Path("id") id: String): Observable<ManagementDetailResponse>
}
