// Stands in for androidx.fragment.app.FragmentTransaction: replace(id, fragment, tag), then commit(),
// which runs at once (the fragments in the container go, the new one's view is made in it), or at the
// activity's onStart when committed before it.
package androidx.fragment.app;

public class FragmentTransaction {
    private final FragmentManager manager;
    private int containerId;
    private Fragment fragment;

    FragmentTransaction(FragmentManager manager) { this.manager = manager; }

    /**
     * The tag is ignored; the real transaction stores it for findFragmentByTag.
     */
    public FragmentTransaction replace(int containerViewId, Fragment fragment, String tag) {
        this.containerId = containerViewId;
        this.fragment = fragment;
        return this;
    }

    public void commit() {
        if (manager.activity.started) manager.replace(containerId, fragment);
        else manager.pending.add(() -> manager.replace(containerId, fragment));
    }
}
