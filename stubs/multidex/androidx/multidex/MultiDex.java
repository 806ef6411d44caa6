// Stands in for androidx.multidex.MultiDex. On this host every class loads from one class path (there are no
// secondary dex files to add), so install has nothing to do.
package androidx.multidex;

import android.content.Context;

public final class MultiDex {
    public static void install(Context context) {}
}
