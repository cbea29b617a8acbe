/*
 * Builds a Retrofit implementation of ExtremismAppealApi from the shared RetrofitClient and
 * exposes its appeal call. It is kept as a lazily created shared instance that ExtremismRepository
 * wraps with threading.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.api;

import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.dto.ExtremismRequestModel;

import io.reactivex.Observable;

import javax.inject.Singleton;

public class ExtremismService {
    private static ExtremismService instance;
    private final ExtremismAppealApi api;

    @Singleton
    public ExtremismService() {
        this.api = RetrofitClient.getClient().create(ExtremismAppealApi.class);
    }

    public static ExtremismService getInstance() {
        if (instance == null) {
            instance = new ExtremismService();
        }
        return instance;
    }

    /**
     * Returns the Retrofit Observable unchanged, with no scheduler set.
     */
    public Observable<ExtremismRequestModel> createAppeal(ExtremismRequestModel _model) {
        return api.createAppeal(_model);
    }
}
