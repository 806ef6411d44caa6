/*
 * Builds live-score summary rows from a list of Series items with the same recycle-and-tag
 * pattern, using a holder that adds a strike-rate view. Unlike the padded batsman list, getCount
 * is the plain list size, so an empty list shows no rows and getView is only asked for real
 * positions.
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
import com.pelrorex.guru.model.Series;

import java.util.ArrayList;

public final class BatsmanSummaryAdapter extends BaseAdapter {
	private LayoutInflater inflater = null;
	public Resources resources;
	private ArrayList items;

	public BatsmanSummaryAdapter(Activity activity, ArrayList items, Resources resources) {
		this.items = items;
		this.resources = resources;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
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
		BatsmanSummaryViewHolder holder;
		// The holder is stored as the view's tag, so a recycled convertView skips the seven
		// findViewById lookups.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.view_batsman_list_live_score_summary, null);
			holder = new BatsmanSummaryViewHolder();
			holder.batsmanName = (TextView) vi.findViewById(R.id.batsmenName);
			holder.runs = (TextView) vi.findViewById(R.id.runs);
			holder.balls = (TextView) vi.findViewById(R.id.balls);
			holder.fours = (TextView) vi.findViewById(R.id.fours);
			holder.six = (TextView) vi.findViewById(R.id.six);
			holder.strikeRate = (TextView) vi.findViewById(R.id.strickRatte);
			holder.descOut = (TextView) vi.findViewById(R.id.desc_out);
			vi.setTag(holder);
		} else holder = (BatsmanSummaryViewHolder) vi.getTag();
		// Read by position on every call, so position must stay below items.size(); the list is
		// the caller's own, not a copy.
		Series currentItem = (Series) items.get(position);
		holder.batsmanName.setText(currentItem.imageUrl);
		holder.runs.setText(currentItem.endDate);
		holder.balls.setText(currentItem.name);
		holder.fours.setText(currentItem.startDate);
		holder.six.setText(currentItem.status);
		// The rating is cast to int before it becomes text, which drops any fraction: a rating of
		// 133.9 shows as "133".
		holder.strikeRate.setText("" + (int) currentItem.rating);
		holder.descOut.setText(currentItem.subtitle);
		return vi;
	}

	public static final class BatsmanSummaryViewHolder {
		public TextView batsmanName;
		public TextView runs;
		public TextView balls;
		public TextView fours;
		public TextView six;
		public TextView descOut;
		public TextView strikeRate;
	}
}
