// Stands in for androidx.recyclerview.widget.DividerItemDecoration, made here for a Context alone (the list is
// always vertical). Its one caller overrides onDraw(Canvas, RecyclerView) to draw nothing.
package androidx.recyclerview.widget;

import android.content.Context;

/**
 * Draws no divider, unlike the library's, which draws the theme's list divider between rows.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public DividerItemDecoration(Context context) {}
}
