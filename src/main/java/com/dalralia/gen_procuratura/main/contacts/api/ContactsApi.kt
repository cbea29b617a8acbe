package com.dalralia.gen_procuratura.main.contacts.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.contacts.dto.CoordinatesPolygonResponse
import com.dalralia.gen_procuratura.main.contacts.dto.GisOfficeResponse
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsResponse

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

/**
 *  API для работы с ресурсами Обратная связь (сотрудники)
 */
interface ContactsApi {

    /**
     * Список обслуживающих организаций
     */
    @Headers("Content-Type: application/json")
    @GET("department/service/?page_size=1000")
    fun getProsecutorsOffices(
        @Query("region__uid") region: String
    ): Observable<BaseResponse<ProsecutorsOffice>>

    /**
     * Детальная информация по обслуживающей организации
     */
    @Headers("Content-Type: application/json")
    @GET("department/service/{id}/")
    fun getProsecutorsOffice(
        @Path("id") id: Long
    ): Observable<ProsecutorsOffice>

    /**
     * Список сотрудников
     */
    @Headers("Content-Type: application/json")
    @GET("department/service/?page_size=1000")
    fun getProsecutors(): Observable<ProsecutorsResponse>

    /**
     * Поиск в обслуживающих организациях
     */
    @Headers("Content-Type: application/json")
    @GET("department/service/?page_size=100")
    fun searchProsecutorsOffices(
        @Query("search") query: String
    ): Observable<BaseResponse<ProsecutorsOffice>>

    /**
     * Поиск в обслуживающих организациях (GIS)
     */
    @Headers("Content-Type: application/json")
    @GET("department/service-gis")
    fun searchProsecutorsOfficeGis(
        @Query("longitude__lte") longitude__lte: String,
        @Query("longitude__gte") longitude__gte: String,
        @Query("latitude__lte") latitude__lte: String,
        @Query("latitude__gte") latitude__gte: String,
        @Query("zoom") zoom: Int
    ): Observable<GisOfficeResponse>

    /**
     * Получить координаты полигона
     */
    @Headers("Content-Type: application/json")
    @GET("config/regions/get_coordinates_polygon/")
    fun getCoordinatesPolygon(
        @Query("region__uid") regionUid: String
    ): Observable<CoordinatesPolygonResponse>

    /**
     * Получить профиль обслуживающей организации по умолчанию
     */
    @Headers("Content-Type: application/json")
    @GET("department/service/default_service/")
    fun getDefaultService(): Observable<ProsecutorsOffice>

}
