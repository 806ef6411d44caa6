/*
 * Shows live matches as RecyclerView cards, each with team names, time, venue, result and two team
 * logos loaded by Glide. The adapter copies the given list, so later changes to the caller's list
 * do not reach it. A tap opens HomeActivity with the tapped match's id and three promotion values
 * taken from static fields in Constants.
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
import com.pelrorex.cricfever.Activity.HomeActivity;
import com.pelrorex.guru.R;
import com.pelrorex.guru.model.Match;
import com.pelrorex.guru.utility.Constants;

import java.util.ArrayList;

public final class LiveMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Filled with addAll in the constructor, so this is a separate list holding the same Match
	 * objects; removing items from the caller's list does not change the count here.
	 */
	ArrayList<Match> items = new ArrayList<>();
	Context context;
	private LayoutInflater inflater;

	public LiveMatchAdapter(Context context, ArrayList<Match> items) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.items.addAll(items);
	}

	@Override
	public final int getItemCount() {
		return this.items.size();
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Every row uses the same layout; getItemViewType is not overridden, so all rows share one
		// view type.
		return new LiveMatchViewHolder(inflater.inflate(R.layout.live_line_match_item, parent, false));
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		LiveMatchViewHolder liveMatchViewHolder = (LiveMatchViewHolder) holder;
		final Match match = items.get(position);
		liveMatchViewHolder.tournamentName.setText(match.title);
		liveMatchViewHolder.firstTeamName.setText(match.teamA);
		liveMatchViewHolder.secondTeamName.setText(match.teamB);
		liveMatchViewHolder.time.setText(match.matchTime);
		liveMatchViewHolder.location.setText(match.venue);
		liveMatchViewHolder.result.setText(match.result);
		// Each logo URL is the match's imageUrl with the team image name appended as is, with no
		// separator added: a base of "a/" and "b.png" loads "a/b.png".
		Glide.with(context).load(match.imageUrl + match.teamAImage).into(liveMatchViewHolder.firstTeamIcon);
		Glide.with(context).load(match.imageUrl + match.teamBImage).into(liveMatchViewHolder.secondTeamIcon);
	}

	final class LiveMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView location;
		TextView match;
		TextView result;
		TextView time;
		ImageView firstTeamIcon;
		ImageView secondTeamIcon;
		TextView firstTeamName;
		TextView secondTeamName;
		TextView tournamentName;
		TextView pointsTable;

		public LiveMatchViewHolder(View itemView) {
			super(itemView);
			pointsTable = (TextView) itemView.findViewById(R.id.txt_points_table);
			time = (TextView) itemView.findViewById(R.id.time);
			firstTeamName = (TextView) itemView.findViewById(R.id.firstTeamName);
			location = (TextView) itemView.findViewById(R.id.location);
			match = (TextView) itemView.findViewById(R.id.match);
			result = (TextView) itemView.findViewById(R.id.result);
			secondTeamName = (TextView) itemView.findViewById(R.id.secondTeamName);
			tournamentName = (TextView) itemView.findViewById(R.id.tournamentName);
			firstTeamIcon = (ImageView) itemView.findViewById(R.id.firstTeamIcon);
			secondTeamIcon = (ImageView) itemView.findViewById(R.id.secondTeamIcon);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			Intent intent = new Intent(context, HomeActivity.class);
			// The promotion extras are read from Constants when the tap happens, so they carry
			// whatever those static fields hold at that moment.
			intent.putExtra("promotion", Constants.selectedId);
			intent.putExtra("promotion_text", Constants.selectedName);
			intent.putExtra("promotion_link", Constants.selectedValue);
			// The match is looked up at the index from getAdapterPosition() when the tap happens.
			intent.putExtra("match_id", items.get(getAdapterPosition()).matchId);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			context.startActivity(intent);
		}
	}
}
