// Stands in for androidx.viewpager.widget.PagerAdapter: the pages of a ViewPager. getCount() is the page
// count, instantiateItem adds page i's view to the pager, notifyDataSetChanged adds new pages.
package androidx.viewpager.widget;

import android.view.ViewGroup;

public abstract class PagerAdapter {
    ViewPager pager;

    public abstract int getCount();

    public CharSequence getPageTitle(int position) { return null; }

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object item);

    public void notifyDataSetChanged() {
        if (pager != null) pager.populate();
    }
}
