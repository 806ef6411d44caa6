// Stands in for androidx.fragment.app.FragmentManager: the activity's fragment manager. It holds the
// activity's fragments and runs their hooks synchronously as they are added, resumed and removed.
package androidx.fragment.app;

import android.view.ViewGroup;

import java.util.ArrayList;

public class FragmentManager {
    final FragmentActivity activity;
    private final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();

    FragmentManager(FragmentActivity activity) { this.activity = activity; }

    public FragmentTransaction beginTransaction() { return new FragmentTransaction(this); }

    ArrayList<Fragment> list() { return new ArrayList<>(added); }

    void replace(int containerId, Fragment fragment) {
        // A missing container id fails only at addView with a NullPointerException, and only when
        // there is a view; the real manager throws IllegalArgumentException.
        ViewGroup container = activity.findViewById(containerId);
        for (Fragment old : list()) {
            if (old.container == container) remove(old);
        }
        add(fragment, container);
    }

    void add(Fragment f, ViewGroup container) {
        f.host = activity;
        f.container = container;
        added.add(f);
        f.onCreate(null);
        f.view = f.onCreateView(f.performGetLayoutInflater(), container, null);
        if (f.view != null) container.addView(f.view);
        f.onActivityCreated(null);
        if (activity.resumed) resume(f);
    }

    void resume(Fragment f) {
        if (!f.resumed) {
            f.resumed = true;
            f.onResume();
        }
    }

    void pause(Fragment f) {
        if (f.resumed) {
            f.resumed = false;
            f.onPause();
        }
    }

    void remove(Fragment f) {
        pause(f);
        f.onDestroyView();
        if (f.view != null && f.view.getParent() != null) ((ViewGroup) f.view.getParent()).removeView(f.view);
        f.onDestroy();
        f.host = null;
        added.remove(f);
    }
}
