/*
 * Builds the Retrofit client for the game-data API on first use, with Gson turning JSON replies
 * into model objects, and hands every caller that same ApiInterface proxy.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_controller;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Where the game-data API answers; read once, by the first getApiService call.
     */
    public static String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Cached proxy for the whole process; only getApiService assigns it, and only while it is
     * still null.
     */
    private static ApiInterface apiService;

    public static ApiInterface getApiService() {
        if (apiService == null) {
            apiService = new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(ApiInterface.class);
        }
        return apiService;
    }
}
