/*
 * Rows are built in code as TextViews padded 8dp top and bottom in textColor, each showing the
 * dataSet line at its position.
 */
package net.khirr.android.privacypolicy;

import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the PrivacyPoliciesAdapter of the dialog's list: one TextView per policy line in dataSet. */
public class PrivacyPoliciesAdapter extends RecyclerView.Adapter<PrivacyPoliciesAdapter.LineHolder> {
    public List<String> dataSet = new ArrayList<>();
    private final int textColor;

    public PrivacyPoliciesAdapter(int textColor) {
        this.textColor = textColor;
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
    }

    @Override
    public LineHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                parent.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setTextColor(textColor);
        return new LineHolder(view);
    }

    @Override
    public void onBindViewHolder(LineHolder holder, int position) {
        holder.text.setText(dataSet.get(position));
    }

    static final class LineHolder extends RecyclerView.ViewHolder {
        final TextView text;

        LineHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }
}
