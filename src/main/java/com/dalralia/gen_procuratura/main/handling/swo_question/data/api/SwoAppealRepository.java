/*
 * Submits an SWO appeal as a multipart request, made of a request body plus file parts, through
 * the shared SwoAppealService, and moves delivery to the Android main thread. getInstance creates
 * one repository on its first call and returns that same one afterwards.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.data.api;

import com.dalralia.gen_procuratura.main.handling.swo_question.data.dto.SwoAppealModel;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SwoAppealRepository {
    private static SwoAppealRepository instance;
    private final SwoAppealService service;

    public static SwoAppealRepository getInstance() {
        if (instance == null) {
            instance = new SwoAppealRepository();
        }
        return instance;
    }

    public SwoAppealRepository() {
        service = SwoAppealService.getInstance();
    }

    /**
     * The upload subscribes on the IO scheduler and emits its result on the main thread, so
     * subscribers can touch views directly.
     */
    public Observable<SwoAppealModel> createAppeal(RequestBody _model, List<MultipartBody.Part> _files) {
        return service.createAppeal(_model, _files)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
