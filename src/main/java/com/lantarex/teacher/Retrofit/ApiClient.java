/*
 * Builds a fresh ApiInterface on each call, taking the base URL from the portal.url system
 * property when it is set, else Constants.BASE_URL, and posting callbacks to the main thread.
 */
package com.lantarex.teacher.Retrofit;

import android.os.Handler;
import android.os.Looper;

import com.lantarex.teacher.library.Constants;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    public static ApiInterface getClient() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("portal.url", Constants.BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build().create(ApiInterface.class);
    }
}
