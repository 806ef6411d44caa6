/*
 * Supplies a pager's pages from a fragment list owned by the caller. The list is held by
 * reference, so the page at each position and the page count follow whatever the list holds when
 * the pager asks.
 */
package com.pelrorex.cricfever.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public final class TabPagerAdapter
  extends FragmentPagerAdapter
{
  public List<Fragment> fragments;
  int tabCount;
  
  public TabPagerAdapter(FragmentManager fragmentManager, int tabCount, List<Fragment> fragments)
  {
    super(fragmentManager);
    this.tabCount = tabCount;
    this.fragments = fragments;
  }
  
  @Override
  public final Fragment getItem(int position)
  {
    // position must lie within the list, or List.get throws IndexOutOfBoundsException.
    return this.fragments.get(position);
  }
  
  @Override
  public final int getCount()
  {
    return this.fragments.size();
  }
}
