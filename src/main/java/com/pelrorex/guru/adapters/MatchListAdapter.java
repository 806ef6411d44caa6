/*
 * Shows match results as RecyclerView cards and routes two kinds of tap. The points-table label
 * opens SeriesPointsActivity for the match's tournament, and the rest of the card opens
 * LiveFullScoreBoardActivity for the match id. Every row is inflated from one layout, while
 * getItemViewType still reports each result's state, which keeps rows of different states in
 * separate recycling pools. The result list is held by reference.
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
import com.pelrorex.guru.activities.SeriesPointsActivity;
import com.pelrorex.guru.results.MatchResult;

import java.util.Collections;
import java.util.List;

public final class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<MatchResult> matches = Collections.emptyList();
	Context context;
	private LayoutInflater inflater;

	public MatchListAdapter(Context context, List<MatchResult> matches) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.matches = matches;
	}

	@Override
	public final int getItemCount() {
		return this.matches.size();
	}

	@Override
	public final int getItemViewType(int viewType) {
		// The argument is a position; states 0 and 2 give two view types even though
		// onCreateViewHolder builds the same holder for both.
		return matches.get(viewType).state;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// viewType is ignored here, so every state gets the same card layout.
		return new MatchItemViewHolder(inflater.inflate(R.layout.live_match_items, parent, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		MatchItemViewHolder itemViewHolder = (MatchItemViewHolder) holder;
		final MatchResult result = matches.get(position);

		// A new listener is set on each bind and replaces the previous one. It captures this
		// bind's result, so a recycled card sends the tournamentId of the match it now shows.
		itemViewHolder.pointsTable.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(context, SeriesPointsActivity.class);
				intent.putExtra(context.getResources().getString(R.string.bundle_tournament_id), result.tournamentId);
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		});

		// The type gets a suffix, so a type of "T20" shows as "T20 Match".
		itemViewHolder.tournamentType.setText(result.type + " Match");
		itemViewHolder.tournamentName.setText(result.tournamentName);
		// Every "XI" in a team name is removed, so "Team XI" shows as "Team " with the space left.
		itemViewHolder.firstTeamName.setText(result.team1.replace("XI", ""));
		itemViewHolder.secondTeamName.setText(result.team2.replace("XI", ""));
		itemViewHolder.description.setText(result.description);
		itemViewHolder.location.setText(result.location);
		itemViewHolder.result.setText(result.result);
		// matchOrder and flag are passed straight to setImageResource as drawable ids.
		itemViewHolder.firstTeamIcon.setImageResource(result.matchOrder);
		itemViewHolder.secondTeamIcon.setImageResource(result.flag);
	}

	final class MatchItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView firstTeamIcon;
		ImageView secondTeamIcon;
		TextView description;
		TextView location;
		TextView match;
		TextView result;
		TextView firstTeamName;
		TextView secondTeamName;
		TextView tournamentName;
		TextView tournamentType;
		TextView pointsTable;

		public MatchItemViewHolder(View itemView) {
			super(itemView);
			pointsTable = (TextView) itemView.findViewById(R.id.txt_points_table);
			description = (TextView) itemView.findViewById(R.id.description);
			firstTeamName = (TextView) itemView.findViewById(R.id.firstTeamName);
			location = (TextView) itemView.findViewById(R.id.location);
			match = (TextView) itemView.findViewById(R.id.match);
			result = (TextView) itemView.findViewById(R.id.result);
			secondTeamName = (TextView) itemView.findViewById(R.id.secondTeamName);
			tournamentName = (TextView) itemView.findViewById(R.id.tournamentName);
			tournamentType = (TextView) itemView.findViewById(R.id.tournamentType);
			firstTeamIcon = (ImageView) itemView.findViewById(R.id.firstTeamIcon);
			secondTeamIcon = (ImageView) itemView.findViewById(R.id.secondTeamIcon);
			// This card listener is set once per holder; taps on the points-table label go to the
			// listener added in onBindViewHolder instead.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			// The id comes from the match at the index given by getAdapterPosition() at tap time.
			Intent intent = new Intent(context, LiveFullScoreBoardActivity.class);
			intent.putExtra(context.getString(R.string.bundle_match_id), matches.get(getAdapterPosition()).id);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
