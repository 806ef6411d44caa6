/*
 * Hosts the list of the first team's players. onCreateView inflates the layout and prepares the
 * RecyclerView with a linear layout manager, default animations and a DividerItemDecoration, but
 * sets no adapter. PlayingXiFragment fills adapter and sets it on recyclerView after players load,
 * so recyclerView must have been created by then.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.cricfever.adapter.PlayerScoreAdapter;
import com.pelrorex.cricfever.tabs.DividerItemDecoration;
import com.pelrorex.guru.R;

public final class TeamAFragment
  extends Fragment
{
  PlayerScoreAdapter adapter;
  RecyclerView recyclerView;
  
  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.team_a_fragment, container, false);
    this.recyclerView = ((RecyclerView)view.findViewById(R.id.recyclerTeamA));
    getActivity().getApplicationContext();
    this.recyclerView.setLayoutManager(new LinearLayoutManager());
    this.recyclerView.setItemAnimator(new DefaultItemAnimator());
    this.recyclerView.addItemDecoration(new DividerItemDecoration(getActivity()));
    return view;
  }
}
