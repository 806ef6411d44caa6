/*
 * Binds match entries into upcoming_match_sample_item rows: a combined title, venue, time, both
 * team names, both flags, and an optional result. Each flag loads from the match's imageUrl joined
 * to the team's image file name, with flag_icon as placeholder and error image. The result view is
 * shown only for a non-empty result and set to GONE otherwise, so it takes no space. The list is
 * used by reference.
 */
package com.pelrorex.cricfever.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrorex.cricfever.model.response.MatchesResponse;
import com.pelrorex.guru.R;

import java.util.ArrayList;

public final class UpcomingMatchAdapter extends RecyclerView.Adapter {

    ArrayList<MatchesResponse.Match> matches;
    private Context context;

    public UpcomingMatchAdapter(Context context, ArrayList<MatchesResponse.Match> matches) {
        this.matches = matches;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // matches must be non-null, since size is called on it directly.
        return this.matches.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new UpcomingMatchViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.upcoming_match_sample_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        UpcomingMatchViewHolder viewHolder = (UpcomingMatchViewHolder) holder;
        MatchesResponse.Match modelData = this.matches.get(position);
        // For example, teamA "IND", teamB "AUS" and title "1st T20" give "IND Vs AUS 1st T20". A
        // null field appears as "null" through string concatenation.
        viewHolder.title.setText(modelData.teamA + " Vs " + modelData.teamB + " " + modelData.title);
        viewHolder.venue.setText(modelData.venue);
        viewHolder.matchTime.setText(modelData.matchTime);
        viewHolder.leftTeamName.setText(modelData.teamA);
        viewHolder.rightTeamName.setText(modelData.teamB);
        // Team images load only when the file name is non-null. The URL is the match's imageUrl
        // plus that name, with flag_icon as the fallback drawable, which a null name shows at once.
        if(modelData.teamAImage != null){
            RequestOptions options = (new RequestOptions()).a(R.drawable.flag_icon).f().b(R.drawable.flag_icon);
            // imageUrl and the file name are joined with no separator, so imageUrl must already
            // end where the file name begins.
            Glide.with(context).load(modelData.imageUrl + modelData.teamAImage).apply(options).into(viewHolder.leftSideTeamImg);
        }else{
            viewHolder.leftSideTeamImg.setImageResource(R.drawable.flag_icon);
        }
        if(modelData.teamBImage != null){
            RequestOptions options = (new RequestOptions()).a(R.drawable.flag_icon).f().b(R.drawable.flag_icon);
            Glide.with(context).load(modelData.imageUrl + modelData.teamBImage).apply(options).into(viewHolder.rightSideTeamImg);
        }else{
            viewHolder.rightSideTeamImg.setImageResource(R.drawable.flag_icon);
        }

        // Both null and an empty string hide the result. The visibility is set in both branches
        // because a recycled row may still carry the last row's state.
        if (modelData.result != null && modelData.result.length() > 0) {
            viewHolder.result.setText(modelData.result);
            viewHolder.result.setVisibility(View.VISIBLE);
        }else{
            viewHolder.result.setVisibility(View.GONE);
        }
    }

    /**
     * Caches the row's eight views once per inflated row, so binding does no view lookups.
     */
    public static final class UpcomingMatchViewHolder extends RecyclerView.ViewHolder {
        public TextView title;
        private ImageView leftSideTeamImg;
        private ImageView rightSideTeamImg;
        public TextView venue;
        public TextView result;
        public TextView matchTime;
        public TextView leftTeamName;
        public TextView rightTeamName;

        public UpcomingMatchViewHolder(@NonNull View view) {
            super(view);
            this.title = (TextView)view.findViewById(R.id.txtTitle);
            this.venue =(TextView) view.findViewById(R.id.txtVenue);
            this.result = (TextView)view.findViewById(R.id.txtResult);
            this.matchTime = (TextView)view.findViewById(R.id.txtMatchTime);
            this.leftTeamName = (TextView)view.findViewById(R.id.txtLeftSideTeam);
            this.rightTeamName=(TextView) view.findViewById(R.id.txtRightSideTeam);
            this.leftSideTeamImg = (ImageView)view.findViewById(R.id.leftSideTeamImg);
            this.rightSideTeamImg =(ImageView) view.findViewById(R.id.rightSideTeamImg);
        }
    }
}
