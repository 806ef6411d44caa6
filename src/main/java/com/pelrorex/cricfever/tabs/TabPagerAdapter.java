package com.pelrorex.cricfever.tabs;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.g;
import androidx.fragment.app.j;

import java.util.List;

/**
 * Pages come from the shared fragments list as stored, so later changes to that list change the
 * pager.
 */
public final class TabPagerAdapter
  extends j
{
  public List<Fragment> fragments;
  int tabCount;
  
  public TabPagerAdapter(g fragmentManager, int tabCount, List<Fragment> fragments)
  {
    super(fragmentManager);
    this.tabCount = tabCount;
    this.fragments = fragments;
  }
  
  @Override
  public final Fragment a(int position)
  {
    return this.fragments.get(position);
  }
  
  @Override
  public final int c()
  {
    // The page count is the list size, independent of tabCount.
    return this.fragments.size();
  }
}
