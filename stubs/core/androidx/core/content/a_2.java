// Stands in for androidx.core.content.a_2, the obfuscated name of ContextCompat; a(Context, int) is getDrawable.
package androidx.core.content;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class a_2 extends ContextCompat {
    public static Drawable a(Context context, int id) { return getDrawable(context, id); }
}
