/*
 * Declares a Retrofit endpoint that POSTs an extremism appeal as the request body and emits the
 * server's reply, parsed into the same model, as an RxJava Observable.
 */
package com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.api

import com.dalralia.gen_procuratura.main.handling.extremism_appeal.data.dto.ExtremismRequestModel
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.POST

interface ExtremismAppealApi {

    @POST("appeal/appeal_extremism/")
    fun createAppeal(@Body model: ExtremismRequestModel): Observable<ExtremismRequestModel>
}
