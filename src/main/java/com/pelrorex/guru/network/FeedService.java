/*
 * Retrofit interface for the feed endpoints: every method issues a GET to the full or relative URL
 * the caller passes, and the Retrofit that created the service decodes the returned Call with its
 * converter, such as one from ApiClient. A Call runs only when it is executed or enqueued.
 */
package com.pelrorex.guru.network;

import com.pelrorex.guru.fixtures.FixtureResponse;
import com.pelrorex.guru.matchlist.MatchInfoResponse;
import com.pelrorex.guru.playerstats.PlayerStatsResponse;
import com.pelrorex.guru.pointstable.PointsRoot;
import com.pelrorex.guru.results.ResultResponse;
import com.pelrorex.guru.schedule.ScheduleResponse;
import com.pelrorex.guru.tournaments.TournamentList;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface FeedService {
    @GET
    Call<ScheduleResponse> getSchedule(@Url String url);

    @GET
    Call<ResultResponse> getResults(@Url String url);

    @GET
    Call<FixtureResponse> getFixtures(@Url String url);

    @GET
    Call<MatchInfoResponse> getMatchInfo(@Url String url);

    @GET
    Call<TournamentList> getTournaments(@Url String url);

    @GET
    Call<PointsRoot> getPointsTable(@Url String url);

    @GET
    Call<PlayerStatsResponse> getPlayerStats(@Url String url);
}
