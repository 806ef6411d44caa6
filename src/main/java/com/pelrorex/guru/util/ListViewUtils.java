/*
 * Sets a ListView's layout height to the sum of its rows' natural heights plus the dividers
 * between them.
 */
package com.pelrorex.guru.util;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;

public final class ListViewUtils {

    /**
     * Without an adapter the view's size is left untouched.
     */
    public static void setListViewHeight(ListView listView) {
        ListAdapter adapter = listView.getAdapter();
        if (adapter != null) {
            int t = 0;
            for (int i = 0; i < adapter.getCount(); i++) {
                // Passing null as convertView makes the adapter inflate a fresh view for each row
                // just for measuring.
                View listItem = adapter.getView(i, null, listView);
                // Zero for both measure specs means UNSPECIFIED, so each row reports the height it
                // would like.
                listItem.measure(0, 0);
                t += listItem.getMeasuredHeight();
            }
            ViewGroup.LayoutParams params = listView.getLayoutParams();
            // Three rows of 100px with a 2px divider give 300 + 2 × 2 = 304; an empty adapter
            // gives 0, because max keeps the divider count from going negative.
            params.height = t + (listView.getDividerHeight() * Math.max(0, adapter.getCount() - 1));
            listView.setLayoutParams(params);
            listView.requestLayout();
            Log.i("--height of listItem:--", String.valueOf(t));
        }
    }
}
