/*
 * Sends an extremism appeal to the server and hands the response model back on the Android main
 * thread. It wraps ExtremismService in a lazily created shared instance, so every caller of
 * getInstance reuses one service.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.api;

import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.dto.ExtremismRequestModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExtremismRepository {
    private static ExtremismRepository instance;
    private final ExtremismService service;

    public ExtremismRepository() {
        this.service = ExtremismService.getInstance();
    }

    public static ExtremismRepository getInstance() {
        if (instance == null) {
            instance = new ExtremismRepository();
        }
        return instance;
    }

    /**
     * The network call runs on the RxJava IO scheduler, and the result arrives on the main thread,
     * where the UI can use it.
     */
    public Observable<ExtremismRequestModel> createAppeal(ExtremismRequestModel _model) {
        return service.createAppeal(_model)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
