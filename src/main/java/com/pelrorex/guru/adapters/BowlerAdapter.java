/*
 * Supplies bowler rows for an adapter-backed list from Schedule items, using the same pattern as
 * the batsman list. It inflates bowlers_list when no row is recycled, keeps the six TextViews in a
 * BowlerViewHolder tag, and fills them from the item at the position. getCount never returns less
 * than one, and the fill step runs only when the list has items, so an empty list yields one blank
 * row.
 */
package com.pelrorex.guru.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.model.Schedule;

import java.util.ArrayList;

public final class BowlerAdapter extends BaseAdapter {
	/**
	 * Each adapter keeps the inflater of the activity it was made for.
	 */
	private LayoutInflater inflater;
	public Resources resources;
	int selected = 0;
	/**
	 * Shared across getView calls and overwritten on each one, so it only reflects the row bound
	 * most recently.
	 */
	Schedule currentItem = null;
	private ArrayList items;

	public BowlerAdapter(Activity activity, ArrayList items, Resources resources) {
		this.items = items;
		this.resources = resources;
		inflater = (LayoutInflater) activity
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		// An empty list still shows one unfilled row
		if (items.size() <= 0)
			return 1;
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return position;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {

		View vi = convertView;
		BowlerViewHolder holder;
		if (convertView == null) {

			vi = inflater.inflate(R.layout.bowlers_list, null);

			holder = new BowlerViewHolder();
			holder.bowlerName = (TextView) vi
					.findViewById(R.id.bowl_Name);
			holder.overs = (TextView) vi
					.findViewById(R.id.bowl_overs);
			holder.maidens = (TextView) vi.findViewById(R.id.bowl_maiden);
			holder.runs = (TextView) vi.findViewById(R.id.bowl_runs);
			holder.wickets = (TextView) vi.findViewById(R.id.bowl_wickets);

			holder.economy = (TextView) vi.findViewById(R.id.bowl_economy);

			vi.setTag(holder);
		} else
			holder = (BowlerViewHolder) vi.getTag();

		// Without this guard, the padding row for an empty list would call items.get(0) and throw
		// IndexOutOfBoundsException.
		if (items.size() > 0) {
			currentItem = null;
			currentItem = (Schedule) items.get(position);
			// Schedule fields feed the bowler columns: title to name, awayTeam to overs, homeTeam
			// to maidens, date to runs, result to wickets and venue to economy.
			holder.bowlerName.setText(currentItem.title);
			holder.overs.setText(currentItem.awayTeam);
			holder.maidens.setText(currentItem.homeTeam);
			holder.runs.setText(currentItem.date);
			holder.wickets.setText(currentItem.result);

			holder.economy.setText(currentItem.venue);
		}

		return vi;
	}

	public static final class BowlerViewHolder {

		public TextView bowlerName;
		public TextView overs;
		public TextView maidens;
		public TextView runs;
		public TextView wickets;

		public TextView economy;

	}
}
