/*
 * Builds the one portal client at startup and keeps it in a static field that activities and
 * fragments read directly, so nothing may use it before onCreate has run.
 */
package com.sj33333.wisdomtown.xingtan;

import android.app.Application;

import com.sj33333.wisdomtown.xingtan.network.ApiService;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class App extends Application {
    public static ApiService apiService;

    @Override
    public void onCreate() {
        super.onCreate();
        // The base URL comes from a string resource; Retrofit rejects a base URL whose path does
        // not end with a slash.
        apiService = createApiService(getString(R.string.api_base_url));
    }

    /** The portal API at baseUrl; a run on this machine passes the address of its own portal. */
    public static ApiService createApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }
}
