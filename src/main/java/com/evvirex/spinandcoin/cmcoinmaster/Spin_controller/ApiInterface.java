/*
 * Declares the Retrofit call that fetches the first page of up to 30 game data entries, sending
 * the given string as the Authorization header.
 */
package com.evvirex.spinandcoin.cmcoinmaster.Spin_controller;

import com.evvirex.spinandcoin.cmcoinmaster.Spin_models.GameDataResponceModel;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;

public interface ApiInterface {

    @GET("Spin?pageIndex=0&pageSize=30")
    Call<ArrayList<GameDataResponceModel>> game_data(@Header("Authorization") String header);
}
