// Stands in for androidx.fragment.app.g, the obfuscated name of FragmentManager (FragmentManager extends it).
// Holds the activity's fragments and runs their hooks synchronously as they are added, resumed and removed.
package androidx.fragment.app;

import android.os.Bundle;
import android.view.ViewGroup;

import java.util.ArrayList;

public abstract class g {
    final FragmentActivity activity;
    private final ArrayList<Fragment> added = new ArrayList<>();
    final ArrayList<Runnable> pending = new ArrayList<>();

    g(FragmentActivity activity) { this.activity = activity; }

    ArrayList<Fragment> list() { return new ArrayList<>(added); }

    void replace(int containerId, Fragment fragment) {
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
        f.a((Bundle) null);
        f.view = f.a(f.f(null), container);
        if (f.view != null) container.addView(f.view);
        f.c(null);
        f.d(null);
        if (activity.resumed) resume(f);
    }

    void resume(Fragment f) {
        if (!f.resumed) {
            f.resumed = true;
            f.v();
        }
    }

    void pause(Fragment f) {
        if (f.resumed) {
            f.resumed = false;
            f.w();
        }
    }

    void remove(Fragment f) {
        pause(f);
        f.h();
        if (f.view != null && f.view.getParent() != null) ((ViewGroup) f.view.getParent()).removeView(f.view);
        f.x();
        f.host = null;
        added.remove(f);
    }
}
