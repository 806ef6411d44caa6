// Stands in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose toolbar becomes the
// action bar (setSupportActionBar, on a NoActionBar theme), reached as getSupportActionBar().
package androidx.appcompat.app;

import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    /**
     * Never null here; the library returns null when there is no action bar.
     */
    public ActionBar getSupportActionBar() { return new ActionBar(getActionBar()); }

    /** The back arrow's item (android.R.id.home) reaches onOptionsItemSelected under the app's id homeAsUp. */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int up = getResources().getIdentifier("homeAsUp", "id", getPackageName());
        if (item.getItemId() == android.R.id.home && up != 0) {
            item = new PopupMenu(this, getWindow().getDecorView()).getMenu().add(0, up, 0, item.getTitle());
        }
        return super.onMenuItemSelected(featureId, item);
    }
}
