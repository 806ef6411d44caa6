// Stands in for androidx.recyclerview.widget.d_2, the obfuscated DividerItemDecoration (an item decoration
// made for a Context). Its one caller overrides the draw hook a(Canvas, RecyclerView) to draw nothing.
package androidx.recyclerview.widget;

import android.content.Context;

public class d_2 extends RecyclerView.h {
    public d_2(Context context) {}
}
