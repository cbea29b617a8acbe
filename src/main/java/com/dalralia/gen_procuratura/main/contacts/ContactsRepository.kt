/*
 * Wraps each ContactsService request in a LiveData that a screen can observe. Each method creates
 * a new MutableLiveData, subscribes to the service's Rx stream on the io scheduler, observes on
 * the Android main thread, and posts the payload into that LiveData when it arrives. All methods
 * share one contactsLoading flag. It starts true, and the success or error of any call sets it to
 * false, so it reads false once the first request finishes, even while others are still running.
 */
package com.dalralia.gen_procuratura.main.contacts

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.R
import com.dalralia.gen_procuratura.base.MainApplication
import com.dalralia.gen_procuratura.geo.dto.RegionItem
import com.dalralia.gen_procuratura.main.contacts.api.ContactsService
import com.dalralia.gen_procuratura.main.contacts.dto.ContactsItem
import com.dalralia.gen_procuratura.main.contacts.dto.CoordinatesPolygonResponse
import com.dalralia.gen_procuratura.main.contacts.dto.GisOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsResponse
import com.dalralia.gen_procuratura.utils.helper.AppSettings
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Because this is an object, contactsLoading is a single process-wide flag that every caller of
 * every method sees.
 */
object ContactsRepository {
    fun isContactsLoading(): LiveData<Boolean> = contactsLoading

    private val contactsService by lazy {
        ContactsService
    }

    /**
     * Starting at true lets observers show a loading state before any response. Nothing here sets
     * it back to true.
     */
    private val contactsLoading = MutableLiveData(true)

    /**
     * setValue delivers synchronously and must run on the main thread. apply returns the same
     * LiveData, so the call can be chained.
     */
    fun <T> MutableLiveData<T>.default(initialValue: T) = apply { setValue(initialValue) }

    /**
     * Observers first receive the one-element default list, and the region's list replaces it on
     * success. On error the default stays as the last value.
     */
    fun loadProsecutorsOffice(region: String): LiveData<List<ProsecutorsOffice>> {
        val result = MutableLiveData<List<ProsecutorsOffice>>()
        // Placeholder office shown until the region's offices arrive
        result.default(
            listOf(
                ProsecutorsOffice(
                    region = RegionItem().apply { title = "Город федерального значения\u00a0Москва" },
                    contacts = listOf(
                        ContactsItem(
                            "+7 (800) 250-79-78",
                            AppSettings(MainApplication.context!!).getStringWithLocale(R.string.phone)
                        )
                    ),
                    latitude = 55.763077,
                    longitude = 37.611904,
                    address = "ул. Большая Дмитровка, 15А, стр. 1",
                    title = "Генеральная прокуратура Российской Федерации"
                )
            )
        )
        // The request runs on an io thread and both callbacks run on the main thread, which is why
        // they can assign contactsLoading.value directly.
        contactsService
            .getProsecutorsOffices(region)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.value = false
                // postValue queues the list for the main thread, so observers get it on a later
                // loop pass rather than inside this callback.
                result.postValue(it.results)
            }, {
                contactsLoading.value = false
            })
        return result
    }

    /**
     * On error only the loading flag changes, and the returned LiveData never receives a value.
     */
    fun getCoordinatesPolygon(regionUid: String): LiveData<CoordinatesPolygonResponse> {
        val result = MutableLiveData<CoordinatesPolygonResponse>()
        contactsService
            .getCoordinatesPolygon(regionUid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.postValue(false)
                result.postValue(it)
            }, {
                contactsLoading.postValue(false)
            })
        return result
    }

    /**
     * The result comes from the service's getDefaultService call, and on error the LiveData stays
     * empty.
     */
    fun getDefaultService(): LiveData<ProsecutorsOffice> {
        val result = MutableLiveData<ProsecutorsOffice>()
        contactsService
            .getDefaultService()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // Like the other success callbacks, this one clears the loading flag.
                contactsLoading.postValue(false)
                result.postValue(it)
            }, {
                contactsLoading.postValue(false)
            })
        return result
    }

    /**
     * The four bound strings and the zoom are passed to searchProsecutorsOfficeGis unchanged and
     * in this order.
     */
    fun loadGisOffices(
        longitude__lte: String,
        longitude__gte: String,
        latitude__lte: String,
        latitude__gte: String,
        zoom: Float
    ): LiveData<List<GisOffice>> {
        val result = MutableLiveData<List<GisOffice>>()
        contactsService
            .searchProsecutorsOfficeGis(
                longitude__lte,
                longitude__gte,
                latitude__lte,
                latitude__gte,
                zoom
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.value = false
                // Only the response's features list is exposed, not the surrounding response
                // object.
                result.postValue(it.features!!)
            }, {
                contactsLoading.value = false
            })
        return result
    }

    /**
     * Looks up one office by its id; on error nothing is posted.
     */
    fun getProsecutorsOffice(id: Long): LiveData<ProsecutorsOffice> {
        val result = MutableLiveData<ProsecutorsOffice>()
        contactsService
            .getProsecutorsOffice(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.value = false
                result.postValue(it)
            }, {
                contactsLoading.value = false
            })
        return result
    }

    /**
     * Posts only the results list of the search response for the given query text.
     */
    fun searchProsecutorsOffices(query: String): LiveData<List<ProsecutorsOffice>> {
        val result = MutableLiveData<List<ProsecutorsOffice>>()
        contactsService
            .searchProsecutorsOffices(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.value = false
                result.postValue(it.results)
            }, {
                contactsLoading.value = false
            })
        return result
    }

    /**
     * This is the only method whose error path posts a value, so observers here must handle a null
     * response.
     */
    fun getProsecutors(): LiveData<ProsecutorsResponse> {
        val result = MutableLiveData<ProsecutorsResponse>()
        contactsService
            .getProsecutors()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                contactsLoading.postValue(false)
                result.postValue(it)
            }, {
                contactsLoading.postValue(false)
                // The null signals the failure to observers, where the other methods leave their
                // LiveData unchanged.
                result.postValue(null)
            })
        return result
    }
}
