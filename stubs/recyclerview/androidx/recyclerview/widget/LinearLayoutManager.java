// Stands in for androidx.recyclerview.widget.LinearLayoutManager. RecyclerView here lays its rows out in one
// vertical column, which is the only layout the callers ask for (no argument, a Context, or VERTICAL = 1).
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager {
    public LinearLayoutManager() {}

    public LinearLayoutManager(Context context) {}

    public LinearLayoutManager(int orientation) {}
}
