/*
 * A singleton that forwards every call to the Retrofit ContactsApi proxy and returns its
 * Observable. It adds distinct() to the office list, search, GIS and polygon streams but not to
 * the single-office, employee-list or default-service calls. The GIS search accepts a Float zoom
 * and rounds it to the Int the endpoint expects.
 */
package com.dalralia.gen_procuratura.main.contacts.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.base.RetrofitClient
import com.dalralia.gen_procuratura.main.contacts.dto.CoordinatesPolygonResponse
import com.dalralia.gen_procuratura.main.contacts.dto.GisOfficeResponse
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsResponse

import io.reactivex.Observable

/**
 * Сервис для работы с ресурсом обратная связь (сотрудники)
 */
object ContactsService {

    /**
     * Built once, when ContactsService is first used, and shared by every method below.
     */
    private val contactsApi: ContactsApi = RetrofitClient.getClient().create(ContactsApi::class.java)

    /**
     * Список обслуживающих организаций
     */
    fun getProsecutorsOffices(region: String): Observable<BaseResponse<ProsecutorsOffice>> {
        // distinct() suppresses any later emission that equals, by equals(), one already emitted
        // on this stream.
        return contactsApi.getProsecutorsOffices(region).distinct()
    }

    /**
     * Детальная информация по обслуживающей организации
     */
    fun getProsecutorsOffice(id: Long): Observable<ProsecutorsOffice> {
        // Passed through without distinct(), unlike the list and search calls.
        return contactsApi.getProsecutorsOffice(id)
    }

    /**
     * Список сотрудников
     */
    fun getProsecutors(): Observable<ProsecutorsResponse> {
        return contactsApi.getProsecutors()
    }

    /**
     * Поиск в обслуживающих организациях
     */
    fun searchProsecutorsOffices(query: String): Observable<BaseResponse<ProsecutorsOffice>> {
        return contactsApi.searchProsecutorsOffices(query).distinct()
    }

    /**
     * Поиск в обслуживающих организациях (GIS)
     */
    fun searchProsecutorsOfficeGis(
        longitude__lte: String,
        longitude__gte: String,
        latitude__lte: String,
        latitude__gte: String,
        zoom: Float
    ): Observable<GisOfficeResponse> {
        // Math.round(zoom) rounds half up, so 11.5f becomes 12 and 11.4f becomes 11. distinct()
        // here relies on GisOffice equality, which ignores id.
        return contactsApi.searchProsecutorsOfficeGis(
            longitude__lte,
            longitude__gte,
            latitude__lte,
            latitude__gte,
            Math.round(zoom)
        ).distinct()
    }

    /**
     * Получить координаты полигона
     */
    fun getCoordinatesPolygon(regionUid: String): Observable<CoordinatesPolygonResponse> {
        return contactsApi.getCoordinatesPolygon(regionUid).distinct()
    }

    /**
     * Получить профиль обслуживающей организации по умолчанию
     */
    fun getDefaultService(): Observable<ProsecutorsOffice> {
        return contactsApi.getDefaultService()
    }

}
