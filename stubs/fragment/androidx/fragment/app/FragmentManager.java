// Stands in for androidx.fragment.app.FragmentManager: the activity's fragment manager (the engine is in g).
package androidx.fragment.app;

public class FragmentManager extends g {
    FragmentManager(FragmentActivity activity) { super(activity); }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }
}
