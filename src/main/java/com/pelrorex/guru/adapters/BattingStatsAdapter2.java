/*
 * Binds a list of PlayerStats into batting rows of a RecyclerView. Each holder inflates one row
 * layout and caches its six text views. Each bind writes a 1-based serial number, the player's
 * name and team, and the runs, centuries and sixes. A null list is treated as empty.
 */
package com.pelrorex.guru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.playerstats.PlayerStats;

import java.util.List;

public final class BattingStatsAdapter2 extends RecyclerView.Adapter {

    private List<PlayerStats> stats;
    private Context context;

    public BattingStatsAdapter2(Context context, List<PlayerStats> stats) {
        this.stats = stats;
        this.context = context;
    }

    public final class BattingViewHolder extends RecyclerView.ViewHolder {
        TextView nameText, runsText, teamText, centuriesText, sixesText, serialText;

        public BattingViewHolder(View v) {
            super(v);
            centuriesText = v.findViewById(R.id.centuriesTV);
            nameText = v.findViewById(R.id.nameTV);
            runsText = v.findViewById(R.id.runsTV);
            sixesText = v.findViewById(R.id.sixesTV);
            serialText = v.findViewById(R.id.snoTV);
            teamText = v.findViewById(R.id.teamTV);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never reached with it.
        return stats != null ? stats.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int position) {

        return new BattingViewHolder(LayoutInflater.from(vg.getContext())
                .inflate(R.layout.view_player_batting_stat_list_item_, vg, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only ever creates BattingViewHolder.
        final BattingViewHolder holder = (BattingViewHolder) h;
        PlayerStats item = stats.get(position);
        // The serial is position plus one, so position 0 shows "1". Concatenating with "" turns
        // the int into text.
        holder.serialText.setText("" + (position + 1));
        // When playerDetails or batting is null those fields are not set and keep whatever text the view
        // already holds.
        if (item.playerDetails != null) {
            holder.nameText.setText(item.playerDetails.playerName);
            holder.teamText.setText(item.playerDetails.teamShortName);
        }
        if (item.batting != null) {
            // The numeric stats are concatenated onto "" the same way, because an int passed
            // straight to setText would be taken as a string resource id.
            holder.runsText.setText("" + item.batting.score);
            holder.centuriesText.setText("" + item.batting.centuries);
            holder.sixesText.setText("" + item.batting.sixes);
        }
    }
}
