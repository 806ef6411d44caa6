/*
 * Shows the rows of a tournament points table. Each PointsRow carries its values as an ordered
 * column list read by index. Each bind writes a 1-based serial number, then fills the country,
 * matches, won, lost, drawn and points views from indexes 0 to 5, as far as the list reaches. A
 * null list is treated as empty.
 */
package com.pelrorex.guru.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.pointstable.PointsRow;

import java.util.List;

public final class PointsTableAdapter extends RecyclerView.Adapter {

    private List<PointsRow> items;
    private Context context;

    public PointsTableAdapter(Context context, List<PointsRow> data) {
        this.items = data;
        this.context = context;
    }

    public final class PointsViewHolder extends RecyclerView.ViewHolder {
        TextView countryText, drawText, lossText, matchesText, pointsText;
        TextView serialText, wonText;

        public PointsViewHolder(View v) {
            super(v);
            countryText = v.findViewById(R.id.countryTV);
            drawText = v.findViewById(R.id.drawTV);
            lossText = v.findViewById(R.id.lossTV);
            matchesText = v.findViewById(R.id.matchesTV);
            pointsText = v.findViewById(R.id.pointsTV);
            serialText = v.findViewById(R.id.snoTV);
            wonText = v.findViewById(R.id.wonTV);
        }
    }

    @Override
    public final int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder is never called with it.
        return items != null ? items.size() : 0;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup vg, int position) {
        return new PointsViewHolder(LayoutInflater.from(vg.getContext())
                .inflate(R.layout.view_tournament_points_list_item, vg, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder h, int position) {
        // The cast holds because onCreateViewHolder only creates PointsViewHolder.
        final PointsViewHolder holder = (PointsViewHolder) h;
        PointsRow item = items.get(position);

        // Position 4 shows "5". The serial comes from the position, not from any column.
        holder.serialText.setText("" + (position + 1));
        // Columns: country, matches, won, lost, drawn, points
        if (item.columns != null) {
            // Each size check guards the index read after it. With 3 columns, only country,
            // matches and won are written, and lost, drawn and points keep whatever text the
            // recycled view held.
            int listItemsCount = item.columns.size();
            if (listItemsCount > 0)
                holder.countryText.setText("" + item.columns.get(0));
            if (listItemsCount > 1)
                holder.matchesText.setText("" + item.columns.get(1));
            if (listItemsCount > 2)
                holder.wonText.setText("" + item.columns.get(2));
            if (listItemsCount > 3)
                holder.lossText.setText("" + item.columns.get(3));
            if (listItemsCount > 4)
                holder.drawText.setText("" + item.columns.get(4));
            if (listItemsCount > 5)
                holder.pointsText.setText("" + item.columns.get(5));
        }
    }
}
