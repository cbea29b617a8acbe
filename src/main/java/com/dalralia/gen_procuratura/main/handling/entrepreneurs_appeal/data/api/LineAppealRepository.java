/*
 * Sends entrepreneurs' appeals to the backend: one lazily created instance builds LineAppealApi
 * from the shared backend Retrofit client, and createAppeal returns the upload as an Observable
 * that works on the io scheduler and delivers on the main thread.
 */
package com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.api;

import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.handling.entrepreneurs_appeal.data.dto.LineApealModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class LineAppealRepository {
    private static LineAppealRepository instance;
    private final LineAppealApi api;

    public static LineAppealRepository getInstance() {
        if (instance == null) {
            instance = new LineAppealRepository();
        }
        return instance;
    }

    public LineAppealRepository() {
        // The backend client adds the stored token headers and posts connection-error and 401
        // events on EventBus for these calls too.
        api = RetrofitClient.getClient().create(LineAppealApi.class);
    }

    /**
     * The body and file parts go to the API unchanged; nothing is sent until the caller
     * subscribes.
     */
    public Observable<LineApealModel> createAppeal(RequestBody _model, List<MultipartBody.Part> _files) {
        return api.createAppeal(_model, _files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
