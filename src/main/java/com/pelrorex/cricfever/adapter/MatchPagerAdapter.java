/*
 * Pager adapter backed by two parallel lists. addFragment appends a fragment and its title at the
 * same index, so getItem(i) and getPageTitle(i) describe the same page and getCount equals the
 * number of calls. An index outside the list throws from List.get.
 */
package com.pelrorex.cricfever.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class MatchPagerAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments = new ArrayList<>();
    private final List<String> titles = new ArrayList<>();
    private String title;


    public MatchPagerAdapter(FragmentManager fragmentManager) {
        super(fragmentManager);
    }

    @Override
    public final Fragment getItem(int position) {
        return fragments.get(position);
    }

    public final void addFragment(@Nullable Fragment fragment, @Nullable String title, @Nullable String adapterTitle) {
        this.fragments.add(fragment);
        this.titles.add(title);
        // A single field overwritten on every call, so only the last call's adapterTitle is kept.
        this.title = adapterTitle;
    }

    @Nullable
    @Override
    public final CharSequence getPageTitle(int position) {
        return this.titles.get(position);
    }

    @Override
    public final int getCount() {
        return fragments.size();
    }
}
