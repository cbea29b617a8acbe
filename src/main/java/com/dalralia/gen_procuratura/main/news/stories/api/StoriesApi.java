/*
 * Declares one Retrofit GET to news/feed/ that returns a JSON list of story collections, paged by
 * the page and page_size query parameters and localised by lang.
 */
package com.dalralia.gen_procuratura.main.news.stories.api;

import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Query;

public interface StoriesApi {

    @GET("news/feed/")
    @Headers("Content-Type: application/json")
    Observable<List<StoriesCollectionItem>> getStories(@Query("page") Integer page,
                                                       @Query("page_size") Integer page_size,
                                                       @Query("lang") String lang);
}
