// Stands in for com.google.android.material.tabs.TabLayout: a row of text tabs. a() is newTab, a(f) addTab,
// a(int) getTabAt; f is Tab (a(text) sets its text, e is its position); c_2 is OnTabSelectedListener.
// setupWithViewPager makes a tab per page title and keeps tab and page in step.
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
    private final ArrayList<f> tabs = new ArrayList<>();
    private c_2 listener;
    private f selected;
    private ViewPager pager;
    private int tabGravity;
    private final ViewPager.e_2 pageListener = new ViewPager.e_2() {
        @Override
        public void a(int position, float positionOffset) {}

        @Override
        public void a(int position) { select(TabLayout.this.a(position)); }

        @Override
        public void b(int state) {}
    };

    public TabLayout(Context context) { this(context, null); }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public int getTabCount() { return tabs.size(); }

    public f a() { return new f(this); }

    public void a(f tab) {
        tab.e = tabs.size();
        tabs.add(tab);
        addView(tab.view, params());
        if (selected == null) select(tab);
    }

    public f a(int index) { return index >= 0 && index < tabs.size() ? tabs.get(index) : null; }

    public void setOnTabSelectedListener(c_2 listener) { this.listener = listener; }

    public void setTabGravity(int gravity) {
        tabGravity = gravity;
        for (f tab : tabs) tab.view.setLayoutParams(params());
    }

    public void setupWithViewPager(ViewPager viewPager) {
        removeAllViews();
        tabs.clear();
        selected = null;
        pager = viewPager;
        PagerAdapter adapter = viewPager.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) a(a().a(adapter.getPageTitle(i)));
        viewPager.a(pageListener);
    }

    private LayoutParams params() {
        // gravity 0 (fill) shares the width out; otherwise each tab is as wide as its text
        return tabGravity == 0 ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1) : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
    }

    void select(f tab) {
        if (tab == null || tab == selected) return;
        if (selected != null) selected.view.setAlpha(0.6f);
        selected = tab;
        tab.view.setAlpha(1f);
        if (pager != null) pager.setCurrentItem(tab.e);
        if (listener != null) listener.a(tab);
    }

    public interface c_2 {
        void a(f tab);
    }

    public static final class f {
        public int e;
        final TextView view;

        f(TabLayout parent) {
            view = new TextView(parent.getContext());
            int pad = (int) (12 * parent.getResources().getDisplayMetrics().density);
            view.setPadding(pad, pad, pad, pad);
            view.setGravity(Gravity.CENTER);
            view.setAlpha(0.6f);
            view.setOnClickListener(v -> parent.select(this));
        }

        public f a(CharSequence text) {
            view.setText(text);
            return this;
        }
    }
}
