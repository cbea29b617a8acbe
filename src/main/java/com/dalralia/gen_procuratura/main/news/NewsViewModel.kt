/*
 * Serves the news screens by passing most loads straight to NewsRepository as LiveData and
 * collecting stories and main news into StateFlows that are reset to null before each load. It
 * also resolves a region name from a fused-location fix through reverse geocoding, and adds
 * favorites through AccountRepository, reporting back to a listener. Location updates start only
 * when regionName is first read. They keep running until a usable fix arrives or
 * destroyLocationCallBacks is called.
 */
package com.dalralia.gen_procuratura.main.news

import android.app.Application
import android.content.Context
import android.location.Address
import android.location.Geocoder
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import com.dalralia.gen_procuratura.base.AppDataBase
import com.dalralia.gen_procuratura.base.BaseViewModel
import com.dalralia.gen_procuratura.geo.GeoRepository
import com.dalralia.gen_procuratura.main.account.api.AccountRepository
import com.dalralia.gen_procuratura.main.account.favorite.models.AddFavoriteModel
import com.dalralia.gen_procuratura.main.account.favorite.models.TypeDocsEnum
import com.dalralia.gen_procuratura.main.news.dto.AddFavoriteError
import com.dalralia.gen_procuratura.main.news.dto.NewsDetailResponse
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem
import com.dalralia.gen_procuratura.main.services.BaseResult
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import java.util.Locale
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch

class NewsViewModel(application: Application) : BaseViewModel(application) {

    private val newsRepository : NewsRepository by lazy { NewsRepository.getInstance() }
    /**
     * Nullable; when it is null, getRegionUIdByTitle returns null instead of querying.
     */
    private val geoRepository: GeoRepository? = GeoRepository.getInstance(AppDataBase.getInstance(application)?.geoDao())

    internal val accountRepository: AccountRepository by lazy { AccountRepository }

    private val context: Context by lazy { application.baseContext }

    /**
     * Page identifiers held in page, which starts at mainPage (1).
     */
    val mainPage = 1
    val regionPage = 2
    val searchPage = 3
    val page = MutableLiveData(mainPage)

    private val _regionName = MutableLiveData<String?>(null)

    val seceletedRubricsLiveData = MutableLiveData<List<RubricItem>>()

    val news = MutableLiveData<List<NewsItem>?>()

    private val _stories = MutableStateFlow<List<StoriesCollectionItem>?>(null)
    private val _mainNews = MutableStateFlow<List<NewsItem>?>(null)

    private val rubricsLiveData by lazy { newsRepository.loadRubrics() }
    /**
     * Guards getStories against starting a second load; it is cleared on the first collected value
     * or when the coroutine ends.
     */
    private var isStoriesLoading = false

    // Requests the device location on first access to resolve the region name
    val regionName:LiveData<String?> get() {
        // Both checks keep repeated reads from registering duplicate callbacks. Once a name, even
        // "", is set, no new request starts. After destroyLocationCallBacks with no name yet, the
        // next read requests location again.
        if(_regionName.value == null && mLocationCallback == null) {
            createRequestCallback()
        }

        return _regionName
    }
    val seceletedRubrics:LiveData<List<RubricItem>> get() = seceletedRubricsLiveData
    val rubrics:LiveData<List<RubricItem>> get() = rubricsLiveData

    fun getRegionNews(region: String?): LiveData<List<NewsItem>> = newsRepository.loadRegionNews(region)

    fun searchNews(title:String,from:String,to:String,rubrics:String): LiveData<List<NewsItem>> =
        newsRepository.searchNews(title,from,to,rubrics)
    fun getNewsById(id:String): LiveData<NewsDetailResponse> = newsRepository.loadNewsById(id)
    fun getRecommendedNews(author:String): LiveData<List<NewsItem>> = newsRepository.loadRecommendedNews(author)
    fun getRecommendedMainNews(): LiveData<List<NewsItem>> = newsRepository.loadRecommendedMainNews()

    private var storiesCollectionJob: Job? = null
    fun getStories() {
        // After the first value arrives the flag is false, so a later call cancels the running
        // collection and restarts it.
        if (isStoriesLoading) return
        storiesCollectionJob?.cancel()
        storiesCollectionJob = null
        isStoriesLoading = true
        storiesCollectionJob = viewModelScope.launch {
            try {
                // Null marks loading for collectors. A failed flow becomes an empty list, and a
                // null result also becomes empty, so after a load collectors can tell loading
                // (null) from empty.
                _stories.emit(null)
                newsRepository.loadStories().asFlow().catch {
                    _stories.emit(emptyList())
                }.collect {
                    _stories.emit(it ?: emptyList())
                    isStoriesLoading = false
                }
            } finally {
                // Clears the flag on cancellation or exception too, so a cancelled load cannot
                // block later calls.
                isStoriesLoading = false
            }
        }
    }

    private var mainNewsCollectionJob: Job? = null
    fun getMainNews() {
        // There is no in-flight guard here; each call cancels the previous job, so only the latest
        // collection writes to _mainNews.
        mainNewsCollectionJob?.cancel()
        mainNewsCollectionJob = viewModelScope.launch{
            _mainNews.emit(null)
            newsRepository.loadMainNews().asFlow().collect {
                _mainNews.emit(it)
            }
        }
    }

    fun isNewsLoading(): LiveData<Boolean> = newsRepository.isNewsLoading()
    fun isSearchNewsLoading(): LiveData<Boolean> = newsRepository.isSearchNewsLoading()
    fun isStoriesLoading(): LiveData<Boolean> = newsRepository.isStoriesLoading()
    fun isDetailNewsLoading(): LiveData<Boolean> = newsRepository.isDetailNewsLoading()
    fun handleError(): LiveData<String> = newsRepository.handleError()

    fun getPage():LiveData<Int>{
        return page
    }
    fun stories() = _stories
    fun mainNews() = _mainNews

    @Throws(InterruptedException::class, ExecutionException::class)
    fun getRegionUIdByTitle(title : String): String? {
        return geoRepository?.getRegionUIdByTitle(title)
    }

    private var mLocationCallback: LocationCallback? = null

    private fun createRequestCallback() {
        val mLocationRequest = LocationRequest.create()
        // Short intervals (200 ms, fastest 100 ms) and high accuracy get a first fix quickly,
        // since the callback stops updates after one usable location.
        mLocationRequest.interval = 200
        mLocationRequest.fastestInterval = 100
        mLocationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        // Takes the first available location, then stops the updates
        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                for (location in locationResult.locations) {
                    if (location == null) continue
                    // Skips null entries and geocodes only the first usable location; the break
                    // ignores the rest of the batch.
                    _regionName.value = getRegionName(location.latitude, location.longitude)
                    // mLocationCallback keeps its reference here, but _regionName is now non-null,
                    // so the regionName getter will not re-register.
                    LocationServices.getFusedLocationProviderClient(context)
                        .removeLocationUpdates(this)
                    break
                }

            }
        }
        // A null looper delivers callbacks on the calling thread's looper, which lets
        // onLocationResult assign _regionName.value directly.
        LocationServices.getFusedLocationProviderClient(context)
            .requestLocationUpdates(mLocationRequest, mLocationCallback!!, null)
    }

    private fun getRegionName(latitude: Double, longitude: Double): String {

        var regionName : String?

        try {
            // Uses a Russian-language, Latin-script, Serbia-region locale and asks for at most one
            // address.
            val gcd = Geocoder(
                context,
                Locale.Builder().setLanguage("RU").setScript("Latn").setRegion("RS")
                    .build()
            )
            val addresses: List<Address> = gcd.getFromLocation(latitude, longitude, 1) as List<Address>

            // If no address is found, addresses[0] throws and the catch returns "". A missing
            // adminArea or any geocoder failure also gives "", so the result is never null.
            regionName = if (addresses[0].adminArea != null)
                addresses[0].adminArea else ""
        } catch (e: Exception) {
            regionName = ""
        }
        return regionName!!
    }

    /**
     * Can be called more than once; the null check makes later calls do nothing.
     */
    fun destroyLocationCallBacks() {
        if(mLocationCallback!= null) {
            LocationServices.getFusedLocationProviderClient(context)
                .removeLocationUpdates(mLocationCallback!!)
            mLocationCallback = null
        }
    }

    fun addFavoriteNews(newsId:String, addFavoriteListener: AddFavoriteListener){
        viewModelScope.launch {
            val model = AddFavoriteModel(TypeDocsEnum.news, newsId)
            // The empty catch drops flow errors, so neither listener method is called then. Result
            // types other than Success and Error are also ignored, and an Error's rawResponse is
            // cast to AddFavoriteError.
            accountRepository.addFavorite(model).catch {  }.collect{
                        if (it is BaseResult.Success) addFavoriteListener.onSuccess()
                        else if(it is BaseResult.Error)addFavoriteListener.onFailed(it.rawResponse as AddFavoriteError)
                    }

        }
    }


}
