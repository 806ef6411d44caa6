// Stands in for androidx.fragment.app.j, the obfuscated FragmentPagerAdapter: each page is a fragment
// (getItem / a(int)) added to the pager through the fragment manager, and removed when the pager drops it.
package androidx.fragment.app;

import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

public abstract class j extends PagerAdapter {
    private final g manager;

    public j(g manager) { this.manager = manager; }

    public Fragment getItem(int position) { return a(position); }

    public Fragment a(int position) { return getItem(position); }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = getItem(position);
        manager.add(fragment, container);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) { manager.remove((Fragment) item); }
}
