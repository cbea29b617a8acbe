/*
 * Wraps a Retrofit-generated NewsApi in a lazily created shared instance and exposes one method
 * per news endpoint: feeds, regional and recommended lists, search, a single item by id, and
 * rubrics. Every method returns the API's Observable passed through distinct(), which drops any
 * emission equal to one already emitted.
 */
package com.dalralia.gen_procuratura.main.news.api;

import com.dalralia.gen_procuratura.base.BaseResponse;
import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.news.dto.NewsDetailResponse;
import com.dalralia.gen_procuratura.main.news.dto.NewsItem;
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem;

import io.reactivex.Observable;

import javax.inject.Singleton;

import retrofit2.Retrofit;

public class NewsService {
    private static NewsService instance;
    private final NewsApi newsApi;

    @Singleton
    public NewsService() {
        Retrofit retrofit = RetrofitClient.getClient();
        newsApi = retrofit.create(NewsApi.class);
    }

    /**
     * Builds the service on the first call and returns that same object afterwards, so every
     * caller shares one NewsApi.
     */
    public static NewsService getInstance() {
        if (instance == null) {
            instance = new NewsService();
        }
        return instance;
    }

    public Observable<BaseResponse<NewsItem>> getNews() {
        return newsApi.getNews().distinct();
    }

    public Observable<BaseResponse<NewsItem>> getRegionNews(String region) {
        return newsApi.getRegionNews(region).distinct();
    }

    public Observable<BaseResponse<NewsItem>> getRecommendedNews(String region) {
        // The second argument is a fixed value, not taken from the caller; only region varies.
        return newsApi.getRecommendedNews(region, "1637853").distinct();
    }

    public Observable<BaseResponse<NewsItem>> getRecommendedMainNews() {
        return newsApi.getRecommendedMainNews().distinct();
    }

    public Observable<BaseResponse<NewsItem>> getMainNews() {
        // Always requests the main feed with the flag set to true.
        return newsApi.getMainNews(true).distinct();
    }

    public Observable<BaseResponse<NewsItem>> searchNews(String query, String from, String to, String rubrics) {
        return newsApi.searchNews(query, from, to, rubrics).distinct();
    }

    public Observable<NewsDetailResponse> getNewsById(String id) {
        return newsApi.getNewsById(id).distinct();
    }

    public Observable<BaseResponse<RubricItem>> getRubrics() {
        return newsApi.getRubrics().distinct();
    }
}
