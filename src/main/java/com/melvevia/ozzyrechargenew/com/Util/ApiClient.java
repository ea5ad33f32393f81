/*
 * Builds a Retrofit instance for the configured base URL with Gson conversion. Each getClient call
 * creates a new Retrofit, but all of them share the one static OkHttpClient. Callbacks are posted
 * to the main looper, so they may touch views.
 */
package com.melvevia.ozzyrechargenew.com.Util;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit for the API server at ApplicationConstant.baseUrl, answering on the main thread.
 */
public class ApiClient {

    private static final OkHttpClient httpClient = new OkHttpClient();

    public static Retrofit getClient() {
        return new Retrofit.Builder()
                .baseUrl(ApplicationConstant.INSTANCE.baseUrl)
                .client(httpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
    }
}
