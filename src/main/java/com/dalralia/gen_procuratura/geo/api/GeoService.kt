/*
 * Singleton that builds a GeoApi proxy from the shared RetrofitClient and exposes its region and
 * country fetches.
 */
package com.dalralia.gen_procuratura.geo.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.geo.dto.CountryItem
import com.dalralia.gen_procuratura.geo.dto.RegionItem

import io.reactivex.Observable

object GeoService {
    /**
     * Built on first access of the object, so RetrofitClient.client must be usable by then.
     */
    private val geoApi = RetrofitClient.client.create(GeoApi::class.java)

    /**
     * distinct() drops any response equal to one already emitted.
     */
    fun getAllRegions(): Observable<BaseResponse<RegionItem>> =
        geoApi.getAllRegions().distinct()

    fun getAllCountries(): Observable<BaseResponse<CountryItem>> =
        geoApi.getAllCountries().distinct()

}
