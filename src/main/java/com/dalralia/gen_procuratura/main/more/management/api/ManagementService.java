/*
 * Wraps the Retrofit ManagementApi proxy built from RetrofitClient's client and exposes its two
 * calls as Observables with distinct() applied, so an emission equal to an earlier one is dropped.
 * getInstance lazily creates one shared instance on first use.
 */
package com.dalralia.gen_procuratura.main.more.management.api;

import com.dalralia.gen_procuratura.base.BaseResponse;
import com.dalralia.gen_procuratura.base.RetrofitClient;
import com.dalralia.gen_procuratura.main.more.management.ManagementDetailResponse;
import com.dalralia.gen_procuratura.main.more.management.ManagementItem;

import io.reactivex.Observable;

import javax.inject.Singleton;

public class ManagementService {
    private final ManagementApi managementApi;

    private static ManagementService instance;

    public static ManagementService getInstance() {
        if (instance == null) instance = new ManagementService();

        return instance;
    }

    @Singleton
    public ManagementService() {
        // The API proxy is built once per instance here and reused by both calls.
        managementApi = RetrofitClient.getClient().create(ManagementApi.class);
    }

    /**
     * Получение должностных лиц со всеми параметрами
     */
    public Observable<BaseResponse<ManagementItem>> getManagement() {
        return managementApi.getManagement()
                .distinct();
    }

    /**
     * Получение информации о должностном лице со всеми параметрами
     *
     * @param id идентификатор должностного лица
     */
    public Observable<ManagementDetailResponse> getManagementById(String id) {
        return managementApi.getManagementById(id)
                .distinct();
    }
}
