/*
 * Shows one RecyclerView row per PlayerStats entry, with a serial number, the player name and
 * team, and batting totals. onCreateViewHolder inflates the row and looks up its six TextViews
 * once in BattingStatViewHolder. onBindViewHolder then fills them for each position and skips any
 * group whose source object is null.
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

public final class BattingStatsAdapter extends RecyclerView.Adapter {
	private List<PlayerStats> battingStats;
	private Context context;

	public BattingStatsAdapter(Context context, List<PlayerStats> batsmen) {
		battingStats = batsmen;
		this.context = context;
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are bound and onBindViewHolder never reads it.
		return battingStats != null ? battingStats.size() : 0;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.view_player_batting_stat_list_item_, parent, false);
		RecyclerView.ViewHolder viewHolder;
		viewHolder = new BattingStatViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		BattingStatViewHolder statViewHolder = (BattingStatViewHolder) holder;
		PlayerStats playerStats = battingStats.get(position);

		// Serial numbers start at 1, so position 0 shows "1".
		statViewHolder.sno.setText("" + (position + 1));
		// When playerDetails is null, the name and team views are not touched and a recycled row
		// keeps the text from its earlier binding; the batting block below works the same way.
		if (playerStats.playerDetails != null) {
			statViewHolder.name.setText(playerStats.playerDetails.playerName);
			statViewHolder.team.setText(playerStats.playerDetails.teamShortName);
		}
		if (playerStats.batting != null) {
			statViewHolder.runs.setText("" + playerStats.batting.score);
			// Two counts share one view as a slash pair: 3 centuries and 7 fifties show as "3/7".
			// The sixes view likewise shows fours, then sixes.
			statViewHolder.centuries.setText(playerStats.batting.centuries + "/" + playerStats.batting.fifties);
			statViewHolder.sixes.setText(playerStats.batting.fours + "/" + playerStats.batting.sixes);
		}
	}

	public final class BattingStatViewHolder extends RecyclerView.ViewHolder {
		TextView sno;
		TextView name;
		TextView team;
		TextView runs;
		TextView centuries;
		TextView sixes;

		public BattingStatViewHolder(View itemView) {
			super(itemView);
			this.centuries = (TextView) itemView.findViewById(R.id.centuriesTV);
			this.name = (TextView) itemView.findViewById(R.id.nameTV);
			this.runs = (TextView) itemView.findViewById(R.id.runsTV);
			this.sixes = (TextView) itemView.findViewById(R.id.sixesTV);
			this.sno = (TextView) itemView.findViewById(R.id.snoTV);
			this.team = (TextView) itemView.findViewById(R.id.teamTV);
		}
	}
}
