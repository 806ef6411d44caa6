package com.pelrorex.guru.network;

import com.pelrorex.guru.fixtures.FixtureResponse;
import com.pelrorex.guru.matchlist.MatchInfoResponse;
import com.pelrorex.guru.playerstats.PlayerStatsResponse;
import com.pelrorex.guru.pointstable.PointsRoot;
import com.pelrorex.guru.results.ResultResponse;
import com.pelrorex.guru.schedule.ScheduleResponse;
import com.pelrorex.guru.tournaments.TournamentList;

import e.b.f;
import e.b.x;

/**
 * No method declares a fixed path, so each request goes to the address passed in its url argument.
 */
public interface FeedService {
    @f
    e.b_2<ScheduleResponse> getSchedule(@x String url);

    @f
    e.b_2<ResultResponse> getResults(@x String url);

    @f
    e.b_2<FixtureResponse> getFixtures(@x String url);

    @f
    e.b_2<MatchInfoResponse> getMatchInfo(@x String url);

    @f
    e.b_2<TournamentList> getTournaments(@x String url);

    @f
    e.b_2<PointsRoot> getPointsTable(@x String url);

    @f
    e.b_2<PlayerStatsResponse> getPlayerStats(@x String url);
}
