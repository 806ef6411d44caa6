/*
 * Shows at most the first 20 PlayerStats passed in the "players" argument as a vertical list
 * backed by BattingStatsAdapter. onCreate reads the arguments, onCreateView inflates the layout
 * and keeps the RecyclerView, and onActivityCreated, which runs after both, copies the capped list
 * and attaches the adapter.
 */
package com.pelrorex.guru.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrorex.guru.R;
import com.pelrorex.guru.adapters.BattingStatsAdapter;
import com.pelrorex.guru.playerstats.PlayerStats;

import java.util.ArrayList;
import java.util.List;

public final class BattingStatsFragment extends BaseFragment
{
    RecyclerView recyclerView;//recyclerview object
    /**
     * Starts empty so a fragment created without arguments still shows an empty list;
     * getSerializable can replace it with null, which onActivityCreated checks before copying.
     */
    private List<PlayerStats> players = new ArrayList<>();
    private BattingStatsAdapter adapter = null;//recyclerview adapter

    public BattingStatsFragment()
    {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v=inflater.inflate(R.layout.fragment_players_batting_stat_tab, container, false);
        recyclerView=(RecyclerView)v.findViewById(R.id.playersRV);
        return v;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if(getArguments()!=null) {
            players = (List<PlayerStats>) getArguments().getSerializable("players");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        recyclerView.setHasFixedSize(true);
        List<PlayerStats> tempPlayerList = new ArrayList<>();
        if(players!=null) {
            // Caps the rows at 20: 35 players give the first 20 in their original order, 12
            // players give all 12, and a null list gives an empty one.
            if(players.size()>20) {
                for (int i = 0; i < 20; i++) {
                    tempPlayerList.add(players.get(i));
                }
            }
            else{
                tempPlayerList.addAll(players);
            }
        }
        recyclerView.setLayoutManager(new LinearLayoutManager(1));
        adapter=new BattingStatsAdapter(activity,tempPlayerList);
        recyclerView.setAdapter(adapter);
    }
}
