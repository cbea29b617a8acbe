package com.dalralia.gen_procuratura.base;

import android.content.Context;

import com.dalralia.gen_procuratura.R;
import com.dalralia.gen_procuratura.utils.SecureStorage;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit clients of the app. Base URLs are the settings backend_url, backend_root_url and
 * esia_mobile_url. Every call reports a failed connection as MessageEvent.ConnectionError and an
 * HTTP 401 as MessageEvent.ConnectionUnauthorized on EventBus.
 */
public class RetrofitClient {

    /**
     * The backend API client; Kotlin callers read it as RetrofitClient.client.
     */
    public static final Retrofit client = build(R.string.backend_url, true, 10);

    private static Retrofit assistantClient;
    private static Retrofit mobileEsiaClient;
    private static Retrofit mainEsiaClient;

    public static Retrofit getClient() {
        return client;
    }

    /**
     * Same backend; the AI calls (transcription, summaries) get longer timeouts.
     */
    public static synchronized Retrofit getAssistantClient() {
        if (assistantClient == null) {
            assistantClient = build(R.string.backend_url, true, 60);
        }
        return assistantClient;
    }

    /**
     * The ESIA sign-in service; the backend's tokens are not sent to it.
     */
    public static synchronized Retrofit getMobileEsiaClient() {
        if (mobileEsiaClient == null) {
            mobileEsiaClient = build(R.string.esia_mobile_url, false, 10);
        }
        return mobileEsiaClient;
    }

    public static synchronized Retrofit getMainEsiaClient() {
        if (mainEsiaClient == null) {
            mainEsiaClient = build(R.string.backend_root_url, true, 10);
        }
        return mainEsiaClient;
    }

    private static Retrofit build(int baseUrlSetting, boolean withTokens, int timeoutSeconds) {
        Context context = MainApplication.Companion.getContext();
        OkHttpClient.Builder okHttp = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    Response response;
                    try {
                        response = chain.proceed(chain.request());
                    } catch (IOException e) {
                        // A call cancelled by its caller is no connection failure.
                        if (!chain.call().isCanceled()) {
                            EventBus.getDefault().post(new MessageEvent.ConnectionError(String.valueOf(e.getMessage())));
                        }
                        throw e;
                    }
                    if (response.code() == 401) {
                        EventBus.getDefault().post(MessageEvent.ConnectionUnauthorized.INSTANCE);
                    }
                    return response;
                });
        if (withTokens) {
            // Each header only when its token is stored and non-empty.
            okHttp.addInterceptor(chain -> {
                SecureStorage storage = SecureStorage.getInstance(context);
                Request.Builder request = chain.request().newBuilder();
                String accessToken = storage.getAccessToken();
                if (accessToken != null && !accessToken.isEmpty()) {
                    request.header("Authorization", "Bearer " + accessToken);
                }
                String userSessionToken = storage.getUserSessionToken();
                if (userSessionToken != null && !userSessionToken.isEmpty()) {
                    request.header("user-session-token", userSessionToken);
                }
                return chain.proceed(request.build());
            });
        }
        return new Retrofit.Builder()
                .baseUrl(context.getString(baseUrlSetting))
                .client(okHttp.build())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }
}
