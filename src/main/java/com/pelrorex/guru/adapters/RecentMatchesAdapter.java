/*
 * Lists recent matches and banner ads in one RecyclerView. Each Fixture's state field is returned
 * directly as the view type, so creation and binding both switch on it. Type 0 inflates and fills
 * a match row, and type 1 inflates an ad row and requests a banner on every bind. Tapping a match
 * row opens the full scoreboard for that fixture's id. Tapping its points label opens the series
 * points screen for its tournament id. Both launches go through the context given to the
 * constructor with FLAG_ACTIVITY_NEW_TASK.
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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.pelrorex.guru.R;
import com.pelrorex.guru.activities.LiveFullScoreBoardActivity;
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.fixtures.Fixture;

import java.util.Collections;
import java.util.List;

/**
 * Mixes match rows and banner ad rows; each Fixture's state decides which kind a position gets.
 */
public final class RecentMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context context;
    /**
     * Starts as an empty list, and the constructor then replaces it with the caller's list.
     */
    List<Fixture> items = Collections.emptyList();
    private LayoutInflater inflater;

    public RecentMatchesAdapter(Context vg, List<Fixture> items) {
        context = vg;
        // This inflater, built from the constructor's context, is used for match rows. Ad rows
        // inflate from the parent's context instead.
        inflater = LayoutInflater.from(vg);
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final int getItemViewType(int position) {
        // The state value passes through unchanged, so a fixture's state alone decides its row
        // kind.
        return items.get(position).state;
    }

    // View type 0 is a match row, 1 is a banner ad row
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        switch (viewType) {
            case 0:
                return new MatchViewHolder(inflater.inflate(R.layout.view_recent_matches_list_item, vg, false));
            case 1:
                return new AdViewHolder(LayoutInflater.from(vg.getContext())
                        .inflate(R.layout.view_ad_banner_recent_matches, vg, false));
            default:
                return null;
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is read again from the position, so it matches the type the holder was created
        // for.
        switch (getItemViewType(position)) {
            case 0:
                final MatchViewHolder matchViewHolder = (MatchViewHolder) holder;
                final Fixture fixture = items.get(position);
                // A new listener is attached on every bind and captures this fixture. A recycled
                // row therefore always opens the points table of the fixture bound last.
                matchViewHolder.pointsButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {
                        Intent i = new Intent(context, SeriesPointsActivity.class);
                        i.putExtra(context.getResources().getString(R.string.bundle_tournament_id), fixture.tournamentId);
                        // This flag lets startActivity work when the stored context is not an
                        // Activity.
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(i);
                    }
                });
                matchViewHolder.tournamentTypeText.setText(fixture.type.trim());
                matchViewHolder.tournamentNameText.setText(fixture.tournamentName.trim());
                // Trim runs before replace, so "India XI" becomes "India " with a trailing space.
                // Every "XI" in the name is removed, not only a suffix.
                matchViewHolder.firstTeamNameText.setText(fixture.team1.trim().replace("XI", ""));
                matchViewHolder.secondTeamNameText.setText(fixture.team2.trim().replace("XI", ""));
                // Only descriptions longer than 31 characters are cut, to their first 30, then
                // trimmed. A 40-character description shows 30 characters, while one of exactly 31
                // is shown whole.
                if (fixture.description.length() > 31)
                    matchViewHolder.descriptionText.setText(fixture.description.substring(0, 30).trim());
                else matchViewHolder.descriptionText.setText(fixture.description.trim());
                matchViewHolder.locationText.setText(fixture.location.trim());
                matchViewHolder.resultText.setText(fixture.result.trim());
                // matchOrder and flag are passed as drawable resource ids.
                matchViewHolder.firstTeamIcon.setImageResource(fixture.matchOrder);
                matchViewHolder.secondTeamIcon.setImageResource(fixture.flag);
                break;
            case 1:
                ((AdViewHolder) holder).adView.loadAd(new AdRequest.Builder().build());
                break;
        }
    }

    final class MatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tournamentNameText, firstTeamNameText, secondTeamNameText, descriptionText, pointsButton,
                locationText, resultText, tournamentTypeText;
        ImageView firstTeamIcon, secondTeamIcon;

        public MatchViewHolder(View v) {
            super(v);
            // The holder itself handles taps on the whole row.
            v.setOnClickListener(this);
            pointsButton = v.findViewById(R.id.txt_points_table);
            tournamentTypeText = v.findViewById(R.id.tournamentType);
            tournamentNameText = v.findViewById(R.id.tournamentName);
            firstTeamNameText = v.findViewById(R.id.firstTeamName);
            secondTeamNameText = v.findViewById(R.id.secondTeamName);
            descriptionText = v.findViewById(R.id.description);
            locationText = v.findViewById(R.id.location);
            resultText = v.findViewById(R.id.result);
            firstTeamIcon = v.findViewById(R.id.firstTeamIcon);
            secondTeamIcon = v.findViewById(R.id.secondTeamIcon);
        }

        @Override
        public final void onClick(View vg) {
            // The fixture is looked up by getAdapterPosition at tap time rather than captured at
            // bind time.
            if (items.size() != 0) {
                Intent i = new Intent(context, LiveFullScoreBoardActivity.class);
                i.putExtra(context.getString(R.string.bundle_match_id), items.get(getAdapterPosition()).id);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }

    final class AdViewHolder extends RecyclerView.ViewHolder {
        AdView adView;

        public AdViewHolder(View v) {
            super(v);
            adView = v.findViewById(R.id.adView);
        }
    }
}
