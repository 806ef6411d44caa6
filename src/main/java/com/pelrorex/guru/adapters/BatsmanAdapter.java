/*
 * Feeds a list widget with batsman rows built from Series items. getView inflates batsman_list
 * only when no row is recycled, keeps its six TextViews in a BatsmanViewHolder stored as the
 * view's tag, and fills them from the item at the given position. getCount reports at least one
 * row, but getView fills a row only when the list holds items, so an empty list shows a single
 * blank layout.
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

public final class BatsmanAdapter extends BaseAdapter {
	/**
	 * Each adapter keeps the inflater of the activity it was made for.
	 */
	private LayoutInflater inflater;
	public Resources resources;
	int selected = 0;
	Series currentItem = null;
	/**
	 * Held by reference, not copied, so changes the caller makes to this list appear on the next
	 * getView; getCount and getView both read its current size.
	 */
	private ArrayList items;

	public BatsmanAdapter(Activity activity, ArrayList items, Resources resources) {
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
		BatsmanViewHolder holder;
		// A null convertView means no recycled row is available; otherwise the holder saved in the
		// tag is reused and the findViewById lookups are not repeated.
		if (convertView == null) {

			vi = inflater.inflate(R.layout.batsman_list, null);

			holder = new BatsmanViewHolder();
			holder.batsmanName = (TextView) vi
					.findViewById(R.id.batsmenName);
			holder.runs = (TextView) vi
					.findViewById(R.id.runs);
			holder.balls = (TextView) vi.findViewById(R.id.balls);
			holder.fours = (TextView) vi.findViewById(R.id.fours);
			holder.six = (TextView) vi.findViewById(R.id.six);
			holder.descOut = (TextView) vi.findViewById(R.id.desc_out);

			vi.setTag(holder);
		} else
			holder = (BatsmanViewHolder) vi.getTag();

		// Without this guard, the padding row that getCount adds for an empty list would call
		// items.get(0) and throw IndexOutOfBoundsException.
		if (items.size() > 0) {
			currentItem = null;
			currentItem = (Series) items.get(position);
			// Series fields map across as imageUrl to name, endDate to runs, name to balls,
			// startDate to fours, status to six and subtitle to the out description.
			holder.batsmanName.setText(currentItem.imageUrl);
			holder.runs.setText(currentItem.endDate);
			holder.balls.setText(currentItem.name);
			holder.fours.setText(currentItem.startDate);
			holder.six.setText(currentItem.status);

			holder.descOut.setText(currentItem.subtitle);

		}
		return vi;
	}

	public static final class BatsmanViewHolder {

		public TextView batsmanName;
		public TextView runs;
		public TextView balls;
		public TextView fours;
		public TextView six;
		public TextView descOut;
	}
}
