// Stands in for androidx.recyclerview.widget.c_2, the obfuscated name of DefaultItemAnimator.
package androidx.recyclerview.widget;

public class c_2 extends DefaultItemAnimator {
}
