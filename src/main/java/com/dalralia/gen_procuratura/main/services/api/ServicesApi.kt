/*
 * Declares the Retrofit calls for the ERP inspection search and its filter lists. Both return the
 * raw Response, so an HTTP error comes back as a value to check with isSuccessful instead of as an
 * exception.
 */
package com.dalralia.gen_procuratura.main.services.api

import com.dalralia.gen_procuratura.main.services.dto.ErpFilters
import com.dalralia.gen_procuratura.main.services.dto.InspectionResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Inspections from the unified register (ERP) and the filter values its search offers. A null
 * query value is left out of the request.
 */
interface ServicesApi {
    /**
     * All fifteen parameters are strings, so numeric filters such as year or startMonth travel as
     * text, e.g. startMonth "3".
     */
    @GET("erp/inspections/find/")
    suspend fun inspectionsFind(
        @Query("orderBy") orderBy: String?,
        @Query("inn") inn: String?,
        @Query("ogrn") ogrn: String?,
        @Query("year") year: String?,
        @Query("startMonth") startMonth: String?,
        @Query("faceName") faceName: String?,
        @Query("supervisionCode") supervisionCode: String?,
        @Query("frguOrgName") frguOrgName: String?,
        @Query("prosecutorName") prosecutorName: String?,
        @Query("agreed") agreed: String?,
        @Query("knmType") knmType: String?,
        @Query("supervisionName") supervisionName: String?,
        @Query("startDate") startDate: String?,
        @Query("endDate") endDate: String?,
        @Query("status") status: String?
    ): Response<InspectionResponse>

    @GET("erp/filters/")
    suspend fun getFilters(): Response<ErpFilters>
}
