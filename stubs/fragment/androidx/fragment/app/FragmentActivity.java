// Stands in for androidx.fragment.app.FragmentActivity: an Activity with a fragment manager
// (getSupportFragmentManager()); its resume, pause and destroy reach its fragments' onResume, onPause and removal.
// Transactions committed before onStart (in onCreate) run at onStart, as the real one runs its pending ones.
package androidx.fragment.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
    final FragmentManager manager = new FragmentManager(this);
    boolean resumed;
    boolean started;

    public FragmentManager getSupportFragmentManager() { return manager; }

    @Override
    protected void onStart() {
        super.onStart();
        started = true;
        for (Runnable commit : manager.pending) commit.run();
        manager.pending.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        // Fragments resume inside onResume here; the real activity resumes them later, in
        // onPostResume.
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
