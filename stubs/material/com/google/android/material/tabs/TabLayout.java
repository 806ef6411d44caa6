// Stands in for com.google.android.material.tabs.TabLayout: a row of text tabs. setupWithViewPager makes a
// tab per page title and keeps tab and page in step.
package com.google.android.material.tabs;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;

public class TabLayout extends LinearLayout {
    private final ArrayList<Tab> tabs = new ArrayList<>();
    private OnTabSelectedListener listener;
    private Tab selected;
    private ViewPager pager;
    private int tabGravity;
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

        @Override
        public void onPageSelected(int position) { select(getTabAt(position)); }

        @Override
        public void onPageScrollStateChanged(int state) {}
    };

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getTabCount() { return tabs.size(); }

    public Tab newTab() { return new Tab(this); }

    public void addTab(Tab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, params());
        if (selected == null) select(tab);
    }

    public Tab getTabAt(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public void setOnTabSelectedListener(OnTabSelectedListener listener) { this.listener = listener; }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        for (Tab tab : tabs) tab.view.setLayoutParams(params());
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        // The first tab added is selected, and because pager is already set, that also turns the
        // pager back to page 0; the library instead selects the tab of the pager's current page.
        // Pages added to the adapter later get no tab here, unlike the library, which refreshes
        // its tabs when the adapter changes.
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) addTab(newTab().setText(adapter.getPageTitle(i)));
        viewPager.addOnPageChangeListener(pageListener);
    }

    private LayoutParams params() {
        // gravity 0 (fill) shares the width out; otherwise each tab is as wide as its text
        return tabGravity == 0 ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    void select(Tab tab) {
        // A tap on the selected tab tells the listener nothing, while the library reports it as a
        // reselection.
        if (tab == null || tab == selected) return;
        if (selected != null) selected.view.setAlpha(0.6f);
        selected = tab;
        tab.view.setAlpha(1f);
        if (pager != null) pager.setCurrentItem(tab.position);
        if (listener != null) listener.onTabSelected(tab);
    }

    public interface OnTabSelectedListener {
        void onTabSelected(Tab tab);
    }

    public static final class Tab {
        int position;
        final TextView view;

        Tab(TabLayout parent) {
            view = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setAlpha(0.6f);
            view.setOnClickListener(v -> parent.select(this));
        }

        public int getPosition() { return position; }

        public Tab setText(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
