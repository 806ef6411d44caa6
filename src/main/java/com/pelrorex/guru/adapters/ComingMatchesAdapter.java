/*
 * Lists upcoming matches in a RecyclerView with banner ads mixed in, and chooses the row kind from
 * each Match's flag: 0 gives a match card and 1 gives an ad banner. getItemViewType feeds
 * onCreateViewHolder, which inflates the matching layout, and onBindViewHolder, which either fills
 * the card or requests an ad. Tapping a card opens ComingMatchesFullActivity with the tapped Match
 * as an extra. The list is the caller's own and is read by reference throughout.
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
import com.pelrorex.guru.activities.ComingMatchesFullActivity;
import com.pelrorex.guru.schedule.Match;

import java.util.Collections;
import java.util.List;

public final class ComingMatchesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	List<Match> matches = Collections.emptyList();
	Context context;
	private LayoutInflater inflater;

	public ComingMatchesAdapter(Context context, List<Match> matches) {
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// Kept by reference, so the caller's later edits to the list show up here once the adapter
		// is notified.
		this.matches = matches;
	}

	@Override
	public final int getItemCount() {
		return this.matches.size();
	}

	@Override
	public final int getItemViewType(int viewType) {
		// The parameter is a position despite its name, and the flag of the item there is the view
		// type; flags 0, 1, 0 yield card, ad, card.
		return matches.get(viewType).flag;
	}

	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder = null;
		// Only types 0 and 1 build a holder; for any other flag the method returns the null it
		// started with.
		switch (viewType) {
			case 0:
				return new ComingMatchViewHolder(inflater.inflate(R.layout.view_coming_matches_list_item, parent, false));
			case 1: {
				return new AdViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_ad_banner_recent_matches, parent, false));
			}
		}
		return holder;
	}

	@Override
	public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		// The type is recomputed from the item's flag. Type 1 rows are ad banners that get a new
		// AdRequest on every bind, so a recycled banner loads again.
		int viewType = getItemViewType(position);
		if (viewType == 0) {
			// Any exception while binding is caught and printed, for example team1 being null when
			// replace is called, and the row keeps whatever was set before it.
			try {
				ComingMatchViewHolder comingMatchViewHolder = (ComingMatchViewHolder) holder;
				Match match = matches.get(position);
				comingMatchViewHolder.tournamentType.setText(match.type);
				comingMatchViewHolder.tournamentName.setText(match.tournamentName);
				// Every "XI" is removed from the name, so "Team XI" becomes "Team " with its
				// trailing space kept.
				comingMatchViewHolder.firstTeamName.setText(match.team1.replace("XI", ""));
				comingMatchViewHolder.secondTeamName.setText(match.team2.replace("XI", ""));
				comingMatchViewHolder.description.setText(match.description);
				comingMatchViewHolder.istTime.setText(match.shortName);
				comingMatchViewHolder.gmtTime.setText(match.gmtTime);
				comingMatchViewHolder.location.setText(match.location);
				// matchOrder and status are used directly as drawable resource ids for the two
				// team icons.
				comingMatchViewHolder.firstTeamIcon.setImageResource(match.matchOrder);
				comingMatchViewHolder.secondTeamIcon.setImageResource(match.status);

			} catch (Exception e) {
				e.printStackTrace();
			}
		} else if (viewType == 1) ((AdViewHolder) holder).adView.loadAd(new AdRequest.Builder().build());
	}

	final class AdViewHolder extends RecyclerView.ViewHolder {
		AdView adView;

		public AdViewHolder(View itemView) {
			super(itemView);
			adView = (AdView) itemView.findViewById(R.id.adView);
		}
	}

	final class ComingMatchViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView firstTeamIcon;
		ImageView secondTeamIcon;
		TextView description;
		TextView location;
		TextView firstTeamName;
		TextView gmtTime;
		TextView istTime;
		TextView secondTeamName;
		TextView tournamentName;
		TextView tournamentType;

		public ComingMatchViewHolder(View itemView) {
			super(itemView);
			// The holder is its own click listener and is registered once, when the card is
			// created; the match is looked up at tap time, not at bind time.
			itemView.setOnClickListener(this);
			description = (TextView) itemView.findViewById(R.id.description);
			firstTeamIcon = (ImageView) itemView.findViewById(R.id.firstTeamIcon);
			firstTeamName = (TextView) itemView.findViewById(R.id.firstTeamName);
			gmtTime = (TextView) itemView.findViewById(R.id.gmtTime);
			istTime = (TextView) itemView.findViewById(R.id.istTime);
			location = (TextView) itemView.findViewById(R.id.location);
			secondTeamIcon = (ImageView) itemView.findViewById(R.id.secondTeamIcon);
			secondTeamName = (TextView) itemView.findViewById(R.id.secondTeamName);
			tournamentName = (TextView) itemView.findViewById(R.id.tournamentName);
			tournamentType = (TextView) itemView.findViewById(R.id.tournamentType);
		}

		@Override
		public void onClick(View view) {
			// Nothing opens while the list is empty; otherwise the match at the index from getAdapterPosition()
			// goes out as the extra.
			if (matches.size() != 0) {
				Intent intent = new Intent(context, ComingMatchesFullActivity.class);
				intent.putExtra(context.getString(R.string.bundle_coming_match_model), matches.get(getAdapterPosition()));
				// NEW_TASK is added because the context may not be an Activity, and starting an
				// activity from a non-Activity context requires that flag.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(intent);
			}
		}
	}
}
