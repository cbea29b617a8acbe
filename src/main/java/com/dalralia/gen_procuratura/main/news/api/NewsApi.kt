/*
 * Retrofit declarations for reading news as RxJava Observables. Page sizes are fixed inside the
 * path strings, so the list calls request pages of 20, 4 or 5 items and all decode into
 * BaseResponse<NewsItem>. Rubrics and a single article use their own response types.
 */
package com.dalralia.gen_procuratura.main.news.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.news.dto.NewsDetailResponse
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi {
    @Headers("Content-Type: application/json")
    @GET("news/?page_size=20")
    fun getNews(): Observable<BaseResponse<NewsItem>>

    @Headers("Content-Type: application/json")
    @GET("news/?page_size=4")
    fun getRecommendedMainNews(): Observable<BaseResponse<NewsItem>>

    /**
     * The region argument goes out under the category key, not as a region filter; Retrofit
     * appends q and category after the fixed page_size.
     */
    @Headers("Content-Type: application/json")
    @GET("news/?page_size=4")
    fun getRecommendedNews(
        @Query("q") query: String,
        @Query("category") region: String
    ): Observable<BaseResponse<NewsItem>>

    @Headers("Content-Type: application/json")
    @GET("news/?page_size=5")
    fun getMainNews(@Query("is_main_news") isMainNews: Boolean): Observable<BaseResponse<NewsItem>>

    @Headers("Content-Type: application/json")
    @GET("news/rubric/")
    fun getRubrics(): Observable<BaseResponse<RubricItem>>

    @Headers("Content-Type: application/json")
    @GET("news/{id}/")
    fun getNewsById(@Path("id") id: String): Observable<NewsDetailResponse>

    /**
     * Filters by region through region__uid, unlike getRecommendedNews, which sends its region
     * argument as category.
     */
    @Headers("Content-Type: application/json")
    @GET("news/?page_size=20")
    fun getRegionNews(@Query("region__uid") region: String): Observable<BaseResponse<NewsItem>>

    /**
     * All four parameters are non-null, so each is always sent; from and to fill the lower and
     * upper publication-date bounds.
     */
    @Headers("Content-Type: application/json")
    @GET("news/?page_size=20")
    fun searchNews(
        @Query("q") query: String,
        @Query("pub_date__gte") from: String,
        @Query("pub_date__lte") to: String,
        @Query("rubrics") rubrics: String
    ): Observable<BaseResponse<NewsItem>>
}
