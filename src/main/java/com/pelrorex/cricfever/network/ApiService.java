/*
 * Retrofit interface for the match backend. It has one GET with no body and three POSTs, each
 * sending a string map as the request body. Every method returns a Call that does nothing until it
 * is executed or enqueued, and the relative paths resolve against the Retrofit base URL.
 */
package com.pelrorex.cricfever.network;

import com.pelrorex.cricfever.model.MatchListResponse;
import com.pelrorex.cricfever.model.response.LiveLineResponse;
import com.pelrorex.cricfever.model.response.MatchesResponse;
import com.pelrorex.cricfever.model.response.PlayersResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

import java.util.ArrayList;
import java.util.Map;

public interface ApiService {

    @GET("upcomingMatches/")
    Call<MatchesResponse> getUpcomingMatches();

    @POST("GetAllPlayers/")
    Call<PlayersResponse> getAllPlayers(@Body Map<String, String> map);

    /**
     * The response is an array of live-line entries rather than a wrapper object.
     */
    @POST("LiveLine_Match")
    Call<ArrayList<LiveLineResponse>> getLiveLine(@Body Map<String, String> map);

    @POST("MatchStats/")
    Call<MatchListResponse> getMatchStats(@Body Map<String, String> map);
}
