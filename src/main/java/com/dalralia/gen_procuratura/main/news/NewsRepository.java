/*
 * Loads news, stories and rubrics from NewsService and StoriesService and turns each request into
 * LiveData. Every load method creates a fresh result LiveData, sets its loading flag where it has
 * one, subscribes on the IO scheduler through addRetryOnTimeout and handles results on the main
 * thread, returning the LiveData before any data arrives. The loading flags and the single error
 * LiveData are fields of the one instance from getInstance, shared across all calls, so observers
 * see the state of whichever request touched them last.
 */
package com.dalralia.gen_procuratura.main.news;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dalralia.gen_procuratura.base.BaseResponse;
import com.dalralia.gen_procuratura.main.news.api.NewsService;
import com.dalralia.gen_procuratura.main.news.dto.NewsDetailResponse;
import com.dalralia.gen_procuratura.main.news.dto.NewsItem;
import com.dalralia.gen_procuratura.main.news.rubrics.RubricItem;
import com.dalralia.gen_procuratura.main.news.stories.StoriesCollectionItem;
import com.dalralia.gen_procuratura.main.news.stories.api.StoriesService;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.BlockingBaseObserver;
import io.reactivex.schedulers.Schedulers;

import java.net.SocketTimeoutException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class NewsRepository {
    private static NewsRepository instance;

    public static NewsRepository getInstance() {
        if (instance == null) {
            instance = new NewsRepository();
        }
        return instance;
    }

    private final StoriesService storiesService;
    private final NewsService newsService;

    public NewsRepository() {
        newsService = NewsService.getInstance();
        storiesService = StoriesService.getInstance();
    }

    /**
     * All loading flags start as true, so an observer attached before any load sees loading until
     * a request ends.
     */
    private final MutableLiveData<Boolean> storiesLoading = new MutableLiveData<>(true);

    /**
     * Shared by loadRegionNews, loadMainNews, loadRecommendedNews and loadRecommendedMainNews;
     * with two of these in flight, the first to finish sets false while the other still runs.
     */
    private final MutableLiveData<Boolean> newsLoading = new MutableLiveData<>(true);

    /**
     * Loading flag for the searchNews method only.
     */
    private final MutableLiveData<Boolean> searchNews = new MutableLiveData<>(true);

    private final MutableLiveData<Boolean> detailNewsLoading = new MutableLiveData<>(true);

    /**
     * Holds the last error message from any request; it has no initial value and is not cleared on
     * success.
     */
    private final MutableLiveData<String> error = new MutableLiveData<>();

    public LiveData<String> handleError() {
        return error;
    }

    public LiveData<Boolean> isStoriesLoading() {
        return storiesLoading;
    }

    public LiveData<Boolean> isNewsLoading() {
        return newsLoading;
    }

    public LiveData<Boolean> isSearchNewsLoading() {
        return searchNews;
    }


    public LiveData<Boolean> isDetailNewsLoading() {
        return detailNewsLoading;
    }


    public LiveData<List<NewsItem>> loadRegionNews(String slug) {
        MutableLiveData<List<NewsItem>> news = new MutableLiveData<>();

        // setValue must run on the main thread, so this method must be called from it;
        // loadNewsById uses postValue instead.
        newsLoading.setValue(true);
        addRetryOnTimeout(newsService.getRegionNews(slug))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<NewsItem> newsResponse) {
                        // postValue delivers the list on a later main-thread pass while setValue
                        // below takes effect at once, so observers see loading become false before
                        // the list arrives.
                        news.postValue(newsResponse.getResults());
                        newsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(newsLoading, e.getLocalizedMessage());
                    }


                });
        return news;
    }

    /**
     * Differs from loadRegionNews only in the NewsService call; flag and error handling are the
     * same.
     */
    public LiveData<List<NewsItem>> loadMainNews() {
        MutableLiveData<List<NewsItem>> news = new MutableLiveData<>();

        newsLoading.setValue(true);
        addRetryOnTimeout(newsService.getMainNews())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<NewsItem> newsResponse) {
                        news.postValue(newsResponse.getResults());
                        newsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(newsLoading, e.getLocalizedMessage());
                    }

                });


        return news;
    }

    /**
     * Arguments go unchanged to NewsService.searchNews, and each call gets its own result
     * LiveData, so each search is observed separately.
     */
    public LiveData<List<NewsItem>> searchNews(String text, String dateFrom, String dataTo, String rubricId) {
        MutableLiveData<List<NewsItem>> news = new MutableLiveData<>();

        searchNews.setValue(true);
        addRetryOnTimeout(newsService.searchNews(text, dateFrom, dataTo, rubricId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<NewsItem> newsResponse) {
                        news.postValue(newsResponse.getResults());
                        searchNews.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(searchNews, e.getLocalizedMessage());
                    }

                });

        return news;
    }

    public MutableLiveData<List<StoriesCollectionItem>> loadStories() {
        MutableLiveData<List<StoriesCollectionItem>> storiesCollections = new MutableLiveData<>();
        storiesLoading.setValue(true);
        // Every call passes the same fixed arguments, and the stories arrive as a plain List
        // rather than wrapped in BaseResponse.
        addRetryOnTimeout(storiesService.getStories(1, 25))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<List<StoriesCollectionItem>>() {
                    @Override
                    public void onNext(@NonNull List<StoriesCollectionItem> storiesCollectionData) {
                        storiesCollections.postValue(storiesCollectionData);
                        storiesLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(storiesLoading, e.getLocalizedMessage());
                    }
                });
        return storiesCollections;
    }

    /**
     * Callers pass null when a request has no flag. The flag is set at once but the message is
     * posted asynchronously, so this must run on the main thread, which observeOn in each chain
     * ensures; a null message is posted as null.
     */
    private void stopLoadAndSetError(MutableLiveData<Boolean> liveData, String error) {
        if (liveData != null)
            liveData.setValue(false);
        this.error.postValue(error);
    }

    private <T> Observable<T> addRetryOnTimeout(Observable<T> observable){
        // retryWhen sees each error as an item, and zipping with range(1, 4) numbers them 1 to 4.
        // A timeout, either a SocketTimeoutException or an exception whose cause is one, at
        // attempt 1 to 3 is retried after 2^(n-1) seconds, that is 1, 2 and 4 seconds, so a call
        // that keeps timing out runs four times with 7 seconds of waiting. The fourth error, or
        // any other error, is thrown wrapped in a RuntimeException, which ends the stream; its
        // message is the original exception's toString, and that is what onError reports.
        return observable.retryWhen(
                (attempts) -> attempts
                        .zipWith(Observable.range(1, 4), (exception, index) -> {
                            // You have the attempt number and the exception/error from that attempt.

                            boolean isTimeout = (exception instanceof SocketTimeoutException) ||
                                    (exception.getCause()!=null &&
                                            exception.getCause() instanceof SocketTimeoutException);

                            // A non-timeout error fails on its first occurrence, with no retry or
                            // delay.
                            if (isTimeout && index <= 3) {
                                return index;  // If we're going to retry, just pass along the attempt number
                            }
                            // If it was an odd error or we've run out of attempts, re-throw the error
                            else throw new RuntimeException(exception);
                        })
                        .flatMap( (attemptNumber) -> {

                            // Calculate your exponential-backoff:
                            double waitTimeSeconds = Math.pow(2, (attemptNumber - 1));

                            // Emits after the delay, which makes retryWhen resubscribe to the source.
                            return Observable.timer((long) waitTimeSeconds, TimeUnit.SECONDS);
                        })
        );
    }

    public LiveData<NewsDetailResponse> loadNewsById(String newsId) {
        MutableLiveData<NewsDetailResponse> content = new MutableLiveData<>();
        // postValue lets this be called off the main thread, but the flag changes asynchronously
        // rather than before the request starts.
        detailNewsLoading.postValue(true);

        addRetryOnTimeout(newsService.getNewsById(newsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<NewsDetailResponse>() {
                    @Override
                    public void onNext(@NonNull NewsDetailResponse newsDetailResponse) {
                        // The detail response is posted whole rather than unwrapped from a
                        // BaseResponse like the lists.
                        content.postValue(newsDetailResponse);
                        detailNewsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(detailNewsLoading, e.getLocalizedMessage());
                    }

                });

        return content;
    }

    public LiveData<List<NewsItem>> loadRecommendedNews(String newsId) {
        MutableLiveData<List<NewsItem>> news = new MutableLiveData<>();

        newsLoading.setValue(true);

        addRetryOnTimeout(newsService.getRecommendedNews(newsId))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<NewsItem> newsResponse) {
                        news.postValue(newsResponse.getResults());
                        newsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(newsLoading, e.getLocalizedMessage());
                    }

                });

        return news;
    }

    public LiveData<List<NewsItem>> loadRecommendedMainNews() {
        MutableLiveData<List<NewsItem>> news = new MutableLiveData<>();

        newsLoading.setValue(true);

        addRetryOnTimeout(newsService.getRecommendedMainNews())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<NewsItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<NewsItem> newsResponse) {
                        news.postValue(newsResponse.getResults());
                        newsLoading.setValue(false);
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(newsLoading, e.getLocalizedMessage());
                    }
                });

        return news;
    }

    /**
     * Rubrics have no loading flag, so a failure only reports the error.
     */
    public LiveData<List<RubricItem>> loadRubrics() {
        MutableLiveData<List<RubricItem>> rubrics = new MutableLiveData<>();

        addRetryOnTimeout(newsService.getRubrics())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BlockingBaseObserver<BaseResponse<RubricItem>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<RubricItem> data) {
                        rubrics.postValue(data.getResults());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        stopLoadAndSetError(null, e.getLocalizedMessage());
                    }
                });

        return rubrics;
    }
}
