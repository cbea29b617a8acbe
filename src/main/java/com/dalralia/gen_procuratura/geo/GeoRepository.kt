/*
 * Moves region and country lists between the GeoService network object, the GeoDao database access
 * object and LiveData for the UI. The load methods fetch over the network on the io scheduler and
 * write the results into the DAO. The getAll methods read DAO streams and post each emission,
 * while getRegionsFromRest skips the DAO and posts the network result directly. Title lookups run
 * the DAO query on a separate thread and block until it returns. A null DAO turns reads and writes
 * into no-ops and makes lookups return null.
 */
package com.dalralia.gen_procuratura.geo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.dalralia.gen_procuratura.geo.api.GeoService
import com.dalralia.gen_procuratura.geo.dao.GeoDao
import com.dalralia.gen_procuratura.geo.dto.CountryItem
import com.dalralia.gen_procuratura.geo.dto.RegionItem

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.Callable
import java.util.concurrent.Executors

class GeoRepository(private val geoDao: GeoDao?) {

    companion object {
        /**
         * Created on the first getInstance call; later calls return the same instance and ignore
         * their geoDao argument.
         */
        private var instance: GeoRepository? = null


        @JvmStatic
        fun getInstance(geoDao: GeoDao?): GeoRepository? {
            if (instance == null) {
                instance = GeoRepository(geoDao)
            }
            return instance

        }

    }


    private val geoService by lazy {
        GeoService
    }

    fun loadRegions() {
        // A null results list is stored as an empty list, and the insert runs on an io thread.
        geoService.getAllRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { response -> geoDao?.insertRegions(response.results.orEmpty()) }
    }

    fun getRegionsFromRest(): MutableLiveData<List<RegionItem>> {
        val liveData = MutableLiveData<List<RegionItem>>()
        // Results are posted unchanged, so a null results list reaches observers as null.
        geoService.getAllRegions()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { response -> liveData.postValue(response.results) }

        return liveData
    }

    fun loadCountries() {
        geoService.getAllCountries()
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe { response -> geoDao?.insertCountries(response.results.orEmpty()) }
    }

    fun getAllCountries(): LiveData<List<CountryItem>> {
        val liveData = MutableLiveData<List<CountryItem>>()
        // Every value the DAO stream emits is posted, so the LiveData updates for as long as that
        // stream keeps emitting.
        geoDao?.getAllCountries()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { countries -> liveData.postValue(countries) }

        return liveData
    }

    fun getAllRegions(): LiveData<List<RegionItem>> {
        val liveData = MutableLiveData<List<RegionItem>>()
        geoDao?.getAllRegions()
                ?.observeOn(AndroidSchedulers.mainThread())
                ?.subscribe { regions -> liveData.postValue(regions) }
        return liveData
    }

    fun getRegionIdByTitle(title: String): Int? {
        // Each call makes a new single-thread executor. shutdown lets its thread end after this
        // one task, and get blocks the caller until the query finishes.
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Callable { geoDao?.getRegionIdByTitle(title) })
        executor.shutdown()
        return future?.get()
    }

    fun getCountryIdByTitle(title: String): Int? {
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Callable { geoDao?.getCountryIdByTitle(title) })
        executor.shutdown()
        return future?.get()
    }


    fun getRegionUIdByTitle(title: String): String? {
        val executor = Executors.newSingleThreadExecutor()
        val future = executor.submit(Callable { geoDao?.getRegionUIdByTitle(title) })
        executor.shutdown()
        return future?.get()
    }

}
