/*
 * Coroutine form of the news API: one suspend getNews takes every paging option and filter as a
 * query parameter and returns the raw Retrofit Response, so callers check the status code and body
 * themselves. Rubric and single-article lookups stay Observable-based, as in NewsApi.
 */
package com.dalralia.gen_procuratura.main.news.api

import com.dalralia.gen_procuratura.base.BaseResponse
import com.dalralia.gen_procuratura.main.news.dto.NewsDetailResponse
import com.dalralia.gen_procuratura.main.news.dto.NewsItem
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface NewsApi_ {
    /**
     * Retrofit leaves out null query values, so only the filters passed are sent; category has no
     * default and must be given, even as null.
     */
    @GET("news/")
    @Headers("Content-Type: application/json")
    suspend fun getNews(
        @Query("page") page: Int? = null,
        @Query("page_size") pageSize: Int? = null,
        @Query("region__uid") region: String? = null,
        @Query("category") category: Int?,
        @Query("q") query: String? = null,
        @Query("pub_date__gte") from: String? = null,
        @Query("pub_date__lte") to: String? = null,
        @Query("rubrics") rubrics: String? = null,
    ): Response<BaseResponse<NewsItem>>

    @Headers("Content-Type: application/json")
    @GET("news/rubric/")
    fun getRubrics(): Observable<BaseResponse<RubricItem>>

    @Headers("Content-Type: application/json")
    @GET("news/{id}/")
    fun getNewsById(@Path("id") id: String): Observable<NewsDetailResponse>
}
