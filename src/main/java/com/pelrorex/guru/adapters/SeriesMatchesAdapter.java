/*
 * Lists the matches of one series. Each row shows team names, score description, overs, result,
 * match name and team logos looked up by team id. The MatchStatus given at construction is checked
 * when each holder is created, and only rows of a Past adapter get a click listener. Binding
 * stores the MatchInfo on the first team name view. A tap reads it back and opens the full
 * scoreboard with that match's id. Exceptions during binding are caught and printed, so a failing
 * row can stay partly filled.
 */
package com.pelrorex.guru.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.status.MatchStatus;
import com.pelrorex.guru.matchlist.MatchInfo;
import com.pelrorex.guru.utility.TeamLogoMapper;

import java.util.Collections;
import java.util.List;

public final class SeriesMatchesAdapter extends RecyclerView.Adapter {

    Context context;
    List<MatchInfo> items = Collections.emptyList();
    MatchStatus type;
    private LayoutInflater inflater;

    public SeriesMatchesAdapter(Context vg, List<MatchInfo> items, MatchStatus status) {
        context = vg;
        inflater = LayoutInflater.from(vg);
        this.items = items;
        this.type = status;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        View view = inflater.inflate(R.layout.view_series_matches_list_item, vg, false);
        SeriesMatchViewHolder seriesMatchViewHolder = new SeriesMatchViewHolder(view);

        return seriesMatchViewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        SeriesMatchViewHolder seriesMatchViewHolder = (SeriesMatchViewHolder) holder;
        try {
            MatchInfo match = items.get(position);
            // The tournament name view is always cleared, because this row layout does not show
            // it.
            seriesMatchViewHolder.tournamentNameText.setText("");
            // The name is not trimmed. Every "XI" is removed, so "India XI" becomes "India ".
            seriesMatchViewHolder.firstTeamNameText.setText(match.team1.replace("XI", ""));
            seriesMatchViewHolder.secondTeamNameText.setText(match.team2.replace("XI", ""));
            seriesMatchViewHolder.totalScoreText.setText(match.description);
            seriesMatchViewHolder.oversText.setText(match.overs);
            seriesMatchViewHolder.resultText.setText(match.result);
            seriesMatchViewHolder.matchNameText.setText(match.matchName);
            // TeamLogoMapper turns each team id into the value used as a drawable resource id.
            seriesMatchViewHolder.firstTeamIcon.setImageResource(TeamLogoMapper.getLogoResource(match.teamId1));
            seriesMatchViewHolder.secondTeamIcon.setImageResource(TeamLogoMapper.getLogoResource(match.teamId2));
            // The bound match is read back from this tag on click
            seriesMatchViewHolder.firstTeamNameText.setTag(match);
        } catch (Exception e) {
            // Any exception stops binding at the failing call. Fields after it, and the tag, keep
            // their previous values.
            e.printStackTrace();
        }
    }

    /**
     * Holds the row's views. The click listener set in the constructor is the holder itself.
     */
    final class SeriesMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView firstTeamNameText, secondTeamNameText, tournamentNameText, tournamentTypeText;
        TextView totalScoreText, oversText, resultText;
        ImageView firstTeamIcon, secondTeamIcon;
        TextView matchNameText;

        public SeriesMatchViewHolder(View v) {
            super(v);
            tournamentNameText = v.findViewById(R.id.recent_tournamentname);
            tournamentTypeText = v.findViewById(R.id.recent_tournamenttype);
            firstTeamNameText = v.findViewById(R.id.recent_firstteamname);
            secondTeamNameText = v.findViewById(R.id.recent_secondteamname);
            totalScoreText = v.findViewById(R.id.recent_totalsoce);
            oversText = v.findViewById(R.id.recent_overs);
            resultText = v.findViewById(R.id.recent_result);
            matchNameText = v.findViewById(R.id.recent_match);
            firstTeamIcon = v.findViewById(R.id.recent_firstteamicon);
            secondTeamIcon = v.findViewById(R.id.recent_secondteamicon);
            // Only past matches open the full scoreboard
            if (type == MatchStatus.Past)
                v.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            // Looks the view up again from the tapped row. This is the same view the constructor
            // stored.
            firstTeamNameText = v.findViewById(R.id.recent_firstteamname);
            // Relies on onBindViewHolder having stored a MatchInfo as this view's tag.
            MatchInfo matchInfo = (MatchInfo) firstTeamNameText.getTag();
            Intent i = new Intent(context, LiveFullScoreBoardActivity.class);
            i.putExtra(context.getString(R.string.bundle_match_id), matchInfo.id);
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        }
    }
}
