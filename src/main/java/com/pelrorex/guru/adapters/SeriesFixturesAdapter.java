/*
 * Lists tournaments for one MatchStatus that is fixed when the adapter is built. Each row shows a
 * logo loaded by Glide, the tournament name, and the start and end dates, each prefixed with that
 * status's label. A tap opens SeriesFixtureDetailsActivity with the series id, the series name and
 * the status as extras. The item is found by the holder's adapter position at tap time.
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

import com.bumptech.glide.Glide;
import com.pelrorex.guru.R;
import com.pelrorex.guru.activities.SeriesFixtureDetailsActivity;
import com.pelrorex.guru.status.MatchStatus;
import com.pelrorex.guru.tournaments.Tournament;

import java.util.Collections;
import java.util.List;

public final class SeriesFixturesAdapter extends RecyclerView.Adapter {

    List<Tournament> items = Collections.emptyList();
    Context context;
    MatchStatus type;
    private LayoutInflater inflater;

    public SeriesFixturesAdapter(Context vg, List<Tournament> items, MatchStatus status) {
        this.context = vg;
        inflater = LayoutInflater.from(vg);
        this.items = items;
        type = status;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int viewType) {
        View view = inflater.inflate(R.layout.view_series_fixture_list_item, vg, false);
        return new FixtureViewHolder(view);
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final FixtureViewHolder fixtureViewHolder = (FixtureViewHolder) holder;
        Tournament tournament = items.get(position);
        // The tournament's logo path is appended to a fixed host prefix. Glide loads the image
        // asynchronously into the row's ImageView.
        Glide.with(context).load("http://www.totalcricinfo.com" + tournament.logo).into(fixtureViewHolder.teamImage);
        fixtureViewHolder.seriesNameText.setText(tournament.name);
        // Each label is a plain text prefix. For example, startLabel followed by startDate gives
        // the shown start text, with no separator added.
        fixtureViewHolder.startDateText.setText(type.startLabel + tournament.startDate);
        fixtureViewHolder.endDateText.setText(type.endLabel + tournament.endDate);
    }

    final class FixtureViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView endDateText, seriesNameText, startDateText;
        ImageView teamImage;

        public FixtureViewHolder(View vg) {
            super(vg);
            endDateText = vg.findViewById(R.id.endDateTV);
            seriesNameText = vg.findViewById(R.id.seriesNameTV);
            startDateText = vg.findViewById(R.id.startDateTV);
            teamImage = vg.findViewById(R.id.teamIV);
            vg.setOnClickListener(this);
        }

        @Override
        public final void onClick(View v) {
            Intent i = null;
            // Each of the three listed statuses builds the same intent. i stays null only for a
            // status outside these cases, and then the tap does nothing.
            switch (type) {
                case OnGoing:
                    i = new Intent(context, SeriesFixtureDetailsActivity.class);
                    break;
                case Future:
                    i = new Intent(context, SeriesFixtureDetailsActivity.class);
                    break;
                case Past:
                    i = new Intent(context, SeriesFixtureDetailsActivity.class);
                    break;
            }
            if (i != null) {
                i.putExtra(context.getString(R.string.bundle_series_id),
                        items.get(this.getAdapterPosition()).id);
                i.putExtra(context.getString(R.string.bundle_series_name),
                        items.get(this.getAdapterPosition()).name);
                // MatchStatus is an enum, and enums are Serializable, so it travels through the
                // Serializable extra overload.
                i.putExtra(context.getString(R.string.bundle_series_type), type);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
    }
}
