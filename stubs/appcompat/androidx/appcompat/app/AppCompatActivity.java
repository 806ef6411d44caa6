// Stands in for androidx.appcompat.app.AppCompatActivity: a FragmentActivity whose toolbar becomes the
// action bar (setSupportActionBar / a(Toolbar), on a NoActionBar theme). g() is the delegate, g().a() the
// action bar: a() shows the back arrow (setDisplayHomeAsUpEnabled(true)), a(boolean) setDisplayShowTitleEnabled.
package androidx.appcompat.app;

import android.app.ActionBar;
import android.view.MenuItem;
import android.widget.PopupMenu;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentActivity;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) { setActionBar(toolbar); }

    public void a(Toolbar toolbar) { setSupportActionBar(toolbar); }

    public Delegate g() { return new Delegate(); }

    /** The back arrow's item (android.R.id.home) reaches onOptionsItemSelected under the app's id homeAsUp. */
    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        int up = getResources().getIdentifier("homeAsUp", "id", getPackageName());
        if (item.getItemId() == android.R.id.home && up != 0) {
            item = new PopupMenu(this, getWindow().getDecorView()).getMenu().add(0, up, 0, item.getTitle());
        }
        return super.onMenuItemSelected(featureId, item);
    }

    public final class Delegate {
        public SupportActionBar a() { return new SupportActionBar(getActionBar()); }
    }

    public static final class SupportActionBar {
        private final ActionBar bar;

        SupportActionBar(ActionBar bar) { this.bar = bar; }

        public void a() { bar.setDisplayHomeAsUpEnabled(true); }

        public void a(boolean showTitle) { bar.setDisplayShowTitleEnabled(showTitle); }
    }
}
