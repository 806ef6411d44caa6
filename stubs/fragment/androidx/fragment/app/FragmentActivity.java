// Stands in for androidx.fragment.app.FragmentActivity: an Activity with a fragment manager
// (getSupportFragmentManager() / h()); its resume, pause and destroy reach its fragments' v(), w() and removal.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final FragmentManager manager = new FragmentManager(this);
    boolean resumed;

    public FragmentManager getSupportFragmentManager() { return manager; }

    public FragmentManager h() { return getSupportFragmentManager(); }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        for (Fragment f : manager.list()) manager.resume(f);
    }

    @Override
    protected void onPause() {
        resumed = false;
        for (Fragment f : manager.list()) manager.pause(f);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        for (Fragment f : manager.list()) manager.remove(f);
        super.onDestroy();
    }
}
