/*
 * Creates a Retrofit implementation of SwoAppealApi from the shared RetrofitClient and forwards
 * multipart appeal uploads to it. The lazily created instance held in intance is the one
 * SwoAppealRepository uses.
 */
package com.dalralia.gen_procuratura.main.handling.swo_question.data.api;

import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.handling.swo_question.data.dto.SwoAppealModel;

import io.reactivex.Observable;

import java.util.List;

import javax.inject.Singleton;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class SwoAppealService {
    private static SwoAppealService intance;
    private final SwoAppealApi api;

    @Singleton
    public SwoAppealService() {
        api = RetrofitClient.getClient().create(SwoAppealApi.class);
    }

    public static SwoAppealService getInstance() {
        if (intance == null) {
            intance = new SwoAppealService();
        }
        return intance;
    }

    /**
     * Passes the body and file parts straight to Retrofit; threading is left to the caller.
     */
    public Observable<SwoAppealModel> createAppeal(RequestBody _model, List<MultipartBody.Part> _files) {
        return api.createAppeal(_model, _files);
    }
}
