/*
 * Declares Retrofit GET requests that fetch the country and region lists. Each response is wrapped
 * in BaseResponse and emitted as an RxJava Observable.
 */
package com.dalralia.gen_procuratura.geo.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.geo.dto.CountryItem
import com.dalralia.gen_procuratura.geo.dto.RegionItem

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers

interface GeoApi {

    /**
     * page_size=1000 requests up to 1000 entries in a single page.
     */
    @GET("config/countries/?page_size=1000")
    fun getAllCountries(): Observable<BaseResponse<CountryItem>>

    @Headers("Content-Type: application/json")
    @GET("config/regions/?page_size=1000")
    fun getAllRegions(): Observable<BaseResponse<RegionItem>>

}
