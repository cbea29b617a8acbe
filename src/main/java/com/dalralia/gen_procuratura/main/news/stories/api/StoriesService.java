/*
 * Builds a StoriesApi from the shared Retrofit client and exposes it through a lazily created
 * shared instance. getStories supplies the language itself, so callers pass only the page and page
 * size.
 */
package com.dalralia.gen_procuratura.main.news.stories.api;

import com.dalralia.gen_procuratura.base.MainApplication;
import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem;
import com.dalralia.gen_procuratura.utils.SecureStorage;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

import retrofit2.Retrofit;

public class StoriesService {
    private static StoriesService instance;
    private final StoriesApi storiesApi;

    @Singleton
    public StoriesService() {
        Retrofit retrofit = RetrofitClient.getClient();
        storiesApi = retrofit.create(StoriesApi.class);
    }

    public static StoriesService getInstance() {
        if (instance == null) {
            instance = new StoriesService();
        }
        return instance;
    }

    public Observable<List<StoriesCollectionItem>> getStories(Integer page, Integer page_size) {
        // Falls back to "ru" when MainApplication has no context; otherwise the language comes
        // from SecureStorage.
        String lang = "ru";
        if (MainApplication.Companion.getContext() != null) {
            lang = SecureStorage.getInstance(MainApplication.Companion.getContext()).getAppLanguage();
        }
        return storiesApi.getStories(page, page_size, lang);
    }
}
