/*
 * Serves the contacts screen: it forwards prosecutor, office, GIS-office, polygon and
 * default-service queries to ContactsRepository, and region queries to GeoRepository. It also
 * turns the device's current position into a region name. getRegionName() starts a one-shot
 * location request, choosing Google Play services first, then Huawei Mobile Services, then the
 * platform LocationManager. Whichever path delivers the first fix calls onLocationObtained, which
 * stores the point and reverse-geocodes its administrative area into regionName. The pending
 * callback of each path is kept in a field so destroyLocationCallBacks can unregister it. The task
 * and query strings kept in SecureStorage are exposed and cleared here too.
 */
package com.dalralia.gen_procuratura.main.contacts

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.dalralia.gen_procuratura.base.AppDataBase
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.geo.GeoRepository
import com.dalralia.gen_procuratura.geo.dto.RegionItem
import com.dalralia.gen_procuratura.main.contacts.dto.CoordinatesPolygonResponse
import com.dalralia.gen_procuratura.main.contacts.dto.GisOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsOffice
import com.dalralia.gen_procuratura.main.contacts.dto.ProsecutorsResponse
import com.dalralia.gen_procuratura.utils.SecureStorage
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.huawei.hms.api.HuaweiApiAvailability
import com.huawei.hms.location.LocationCallback as HuaweiLocationCallback
import com.huawei.hms.location.LocationRequest as HuaweiLocationRequest
import com.huawei.hms.location.LocationResult as HuaweiLocationResult
import com.huawei.hms.location.LocationServices as HuaweiLocationServices
import com.yandex.mapkit.geometry.Point
import java.util.Locale
import java.util.concurrent.ExecutionException

class ContactsViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Null until a fix has been geocoded, and a null value makes getRegionName() start a location
     * request. A failed geocode stores "" rather than null, so later calls do not request again.
     */
    private val regionName = MutableLiveData<String?>(null)

    /**
     * Public holders for the office picked by search; nothing in this class writes them.
     */
    var searchedOffice = MutableLiveData<ProsecutorsOffice?>(null)
    var searchedGisOffice = MutableLiveData<GisOffice?>(null)

    private val _allProsecutors = MutableLiveData<ProsecutorsResponse?>(null)
    /**
     * Exposes the backing MutableLiveData itself, so observers can also write to it.
     */
    val allProsecoturs: MutableLiveData<ProsecutorsResponse?> get() = _allProsecutors

    private val userLocation = MutableLiveData<Point>()
    private val contactsRepository: ContactsRepository by lazy { ContactsRepository }
    /**
     * Assigned once in init. getRegionUIdByTitle returns null when it is null, while allRegions
     * dereferences it with !!.
     */
    private val geoRepository: GeoRepository?

    private val _secureStorage: SecureStorage by lazy {
        SecureStorage.getInstance(application)
    }

    val secureStorage: SecureStorage get() = _secureStorage

    /**
     * Used for the Play services and HMS checks, the fused clients, LocationManager and Geocoder.
     */
    private val context by lazy {
        application.baseContext
    }

    var allOffices = MutableLiveData<List<ProsecutorsOffice>?>()

    /**
     * Lazy, so the REST call for regions happens only on the first allRegions access; later reads
     * return the same LiveData.
     */
    private val regionsLiveData by lazy {
        geoRepository!!.getRegionsFromRest()
    }

    val allRegions: MutableLiveData<List<RegionItem>> get() = regionsLiveData

    init {
        // getInstance may return null, and in that case a null DAO is passed to GeoRepository.
        val dbInstance = AppDataBase.getInstance(application)
        geoRepository = GeoRepository.getInstance(dbInstance?.geoDao())
    }

    fun getUserLocation(): Point? {
        return userLocation.value
    }

    fun setUserLocation(point: Point) {
        userLocation.value = point
    }

    fun getProsecutors(): LiveData<ProsecutorsResponse> {
        return contactsRepository.getProsecutors()
    }

    fun getProsecutorsOffice(id: Long): LiveData<ProsecutorsOffice> {
        return contactsRepository.getProsecutorsOffice(id)

    }

    fun getProsecutorsOffices(region: String): LiveData<List<ProsecutorsOffice>> {
        return contactsRepository.loadProsecutorsOffice(region)
    }

    fun searchProsecutorsOffices(query: String): LiveData<List<ProsecutorsOffice>> {
        return contactsRepository.searchProsecutorsOffices(query)
    }

    /**
     * The four bound strings and the zoom are passed unchanged to the repository.
     */
    fun searchGisOffices(
        longitude__lte: String,
        longitude__gte: String,
        latitude__lte: String,
        latitude__gte: String,
        zoom: Float
    ): LiveData<List<GisOffice>> {
        return contactsRepository.loadGisOffices(
            longitude__lte,
            longitude__gte,
            latitude__lte,
            latitude__gte,
            zoom
        )
    }

    fun getCoordinatesPolygon(regionUid: String): LiveData<CoordinatesPolygonResponse> {
        return contactsRepository.getCoordinatesPolygon(regionUid)
    }

    fun getDefaultService(): LiveData<ProsecutorsOffice> {
        return contactsRepository.getDefaultService()
    }

    /**
     * Always returns the same LiveData. Each call made while its value is still null starts
     * another location request.
     */
    fun getRegionName(): LiveData<String?> {
        if (regionName.value == null) {
            createRequestCallback()
        }
        return regionName
    }

    /**
     * Declares the checked exceptions for Java callers; returns null when geoRepository is null.
     */
    @Throws(InterruptedException::class, ExecutionException::class)
    fun getRegionUIdByTitle(title: String): String? {
        return geoRepository?.getRegionUIdByTitle(title)
    }


    private fun createRequestCallback() {
        val isGmsAvailable =
            GoogleApiAvailability.getInstance()
                .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
        val isHmsAvailable =
            HuaweiApiAvailability.getInstance()
                .isHuaweiMobileServicesAvailable(context) == com.huawei.hms.api.ConnectionResult.SUCCESS
        // Availability order decides the provider: GMS when both services are present, HMS only
        // without GMS, and the native LocationManager only when neither is present.
        if (isGmsAvailable) {
            requestLocationViaGms()
        } else if (isHmsAvailable) {
            requestLocationViaHms()
        } else { requestLocationViaNative() }
    }

    /**
     * Each field holds the pending request of one path so it can be removed later. The HMS and
     * native callbacks clear their own field after a fix, while the GMS one stays set until
     * destroyLocationCallBacks.
     */
    private var mLocationCallback: LocationCallback? = null
    private var hmsLocationCallback: HuaweiLocationCallback? = null
    private var nativeLocationListener: LocationListener? = null

    private fun requestLocationViaGms() {
        // High-accuracy updates at 100–200 ms; they keep arriving until the callback unregisters
        // itself after the first usable location.
        val request = LocationRequest.create().apply {
            interval = 200
            fastestInterval = 100
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                // Only the first non-null location in a batch is used, then updates are removed
                // and the loop breaks. A batch of only nulls leaves the request running.
                for (location: Location? in locationResult.locations) {
                    if (location == null) continue
                    onLocationObtained(location.latitude, location.longitude)
                    LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(this)
                    break
                }
            }
        }
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(request, mLocationCallback!!, null)
    }

    private fun requestLocationViaHms() {
        val fusedLocationProviderClient =
            HuaweiLocationServices.getFusedLocationProviderClient(context)
        // Tries the cached last location first and registers a live request only when that is
        // null.
        fusedLocationProviderClient.lastLocation
            .addOnSuccessListener { location ->
                if (location != null) {
                    onLocationObtained(location.latitude, location.longitude)
                } else {
                    val request = HuaweiLocationRequest().apply {
                        interval = 200    // ms; update interval
                        fastestInterval = 100    // ms; fastest possible update rate
                        priority = HuaweiLocationRequest.PRIORITY_HIGH_ACCURACY
                        numUpdates = 1 // stop after one location update
                    }
                    hmsLocationCallback = object : HuaweiLocationCallback() {
                        override fun onLocationResult(result: HuaweiLocationResult) {
                            // A result without a location is ignored and the request stays
                            // registered.
                            val loc = result.lastLocation ?: return
                            onLocationObtained(loc.latitude, loc.longitude)
                            // Unregisters and nulls the field so destroyLocationCallBacks has
                            // nothing left to remove.
                            fusedLocationProviderClient.removeLocationUpdates(hmsLocationCallback!!)
                            hmsLocationCallback = null
                        }
                    }

                    fusedLocationProviderClient.requestLocationUpdates(
                        request,
                        hmsLocationCallback!!,
                        null
                    )
                }
            }
    }

    private fun requestLocationViaNative() {
        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // GPS is preferred over network. When both are disabled, nothing is requested, regionName
        // stays null and the next getRegionName() call tries again.
        val provider = when {
            lm.isProviderEnabled(LocationManager.GPS_PROVIDER) -> LocationManager.GPS_PROVIDER
            lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER) -> LocationManager.NETWORK_PROVIDER
            else -> return
        }

        // Try last known location first
        val lastKnown = lm.getLastKnownLocation(provider)
        if (lastKnown != null) {
            onLocationObtained(lastKnown.latitude, lastKnown.longitude)
            return
        }

        // Request live update
        nativeLocationListener = object : LocationListener {
            // Removing the listener after the first update makes this a one-shot request, like the
            // other two paths.
            override fun onLocationChanged(location: Location) {
                onLocationObtained(location.latitude, location.longitude)
                lm.removeUpdates(this)
                nativeLocationListener = null
            }

            @Deprecated("Deprecated in Java")
            override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
            }
        }

        lm.requestLocationUpdates(
            provider,
            200,   // min time (ms)
            0f,    // min distance (meters)
            nativeLocationListener!!
        )
    }

    /**
     * All three location paths end here. userLocation is set before regionName, so an observer of
     * regionName can already read getUserLocation().
     */
    private fun onLocationObtained(lat: Double, lon: Double) {
        userLocation.value = Point(lat, lon)
        regionName.value = getRegionName(lat, lon)
    }

    /**
     * Asks Geocoder synchronously for at most one address and returns its adminArea, or "" when
     * that is null. An empty list fails at addresses[0] and a null result fails the cast; both
     * exceptions are caught and give "".
     */
    private fun getRegionName(lat: Double, lng: Double): String {
        try {
            val gcd = Geocoder(context, Locale.Builder().setLanguage("RU").setScript("Latn").setRegion("RS").build())
            val addresses: List<Address> = gcd.getFromLocation(lat, lng, 1) as List<Address>

            return if (addresses[0].adminArea != null) addresses[0].adminArea else ""

        } catch (e: Exception) {
        }
        return ""

    }

    /**
     * For each path with a pending callback, it removes updates while ignoring any exception, then
     * clears the field. Calling it when nothing is pending, or a second time, does nothing.
     */
    fun destroyLocationCallBacks() {
        // GMS
        mLocationCallback?.let {
            try {
                LocationServices
                    .getFusedLocationProviderClient(context)
                    .removeLocationUpdates(it)
            } catch (_: Exception) {
            }
            mLocationCallback = null
        }

        // HMS
        hmsLocationCallback?.let {
            try {
                HuaweiLocationServices
                    .getFusedLocationProviderClient(context)
                    .removeLocationUpdates(it)
            } catch (_: Exception) {
            }
            hmsLocationCallback = null
        }

        // Native
        nativeLocationListener?.let {
            try {
                val lm =
                    context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
                lm.removeUpdates(it)
            } catch (_: Exception) {
            }
            nativeLocationListener = null
        }
    }

    /**
     * Reads the task and query strings from SecureStorage; the clear functions overwrite them with
     * "".
     */
    fun getTask(): String = _secureStorage.task

    fun getQuery(): String = _secureStorage.query

    fun clearTask() { _secureStorage.task = "" }

    fun clearQuery() { _secureStorage.query = "" }
}
