/*
 * Binds batting entries into player_sample_item rows: name, runs, balls, fours, sixes, strike rate
 * and a photo. A player with notOut equal to 1 gets a trailing asterisk and blue22 text; every
 * other player gets black text. The list is stored by reference, not copied, and getItemCount
 * reads its current size. Any exception while binding a row is caught and printed, leaving that
 * row's later views as they were.
 */
package com.pelrorex.cricfever.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.pelrorex.cricfever.model.response.PlayersResponse;
import com.pelrorex.guru.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

public final class PlayerScoreAdapter extends RecyclerView.Adapter {
    private Context context;
    private ArrayList<PlayersResponse.Player> players;

    public PlayerScoreAdapter(Context context, ArrayList<PlayersResponse.Player> players) {
        this.players = players;
        this.context = context;
    }

    @Override
    public final int getItemCount() {
        // players must be non-null, since size is called on it directly.
        return this.players.size();
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PlayerViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.player_sample_item, parent, false));
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        try {
            PlayersResponse.Player modelData = this.players.get(position);
            // Only the exact value 1 marks not-out; 0 or any other value takes the plain branch.
            if (modelData.notOut == 1) {
                viewHolder.playerName.setText(modelData.playerName + "*");
                viewHolder.playerName.setTextColor(context.getResources().getColor(R.color.blue22));
                viewHolder.score.setTextColor(context.getResources().getColor(R.color.blue22));
                viewHolder.balls.setTextColor(context.getResources().getColor(R.color.blue22));
                viewHolder.fours.setTextColor(context.getResources().getColor(R.color.blue22));
                viewHolder.sixes.setTextColor(context.getResources().getColor(R.color.blue22));
            } else {
                viewHolder.playerName.setText(modelData.playerName);
                // Colors are set in both branches because recycled holders keep the color of the
                // row they last showed.
                viewHolder.playerName.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.score.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.balls.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.fours.setTextColor(context.getResources().getColor(R.color.black));
                viewHolder.sixes.setTextColor(context.getResources().getColor(R.color.black));
            }
            // The empty-string prefix turns each int into text; setText with a bare int would be
            // taken as a resource id.
            viewHolder.score.setText("" + modelData.runs);
            viewHolder.balls.setText("" + modelData.balls);
            viewHolder.fours.setText("" + modelData.fours);
            viewHolder.sixes.setText("" + modelData.sixes);
            // Strike rate is runs per ball times 100, formatted with at most one decimal. For
            // example, 45 runs off 30 balls gives "150", and 7 off 6 gives 116.666… which shows as
            // "116.7". Zero runs shows the literal "0.00" instead.
            if (modelData.runs != 0) {
                viewHolder.strikeRate.setText(new DecimalFormat("#.#").format((double) modelData.runs / modelData.balls * 100.0d));
            } else {
                viewHolder.strikeRate.setText("0.00");
            }
            // The image is loaded only for a non-empty name. The URL is PlayerImage_Base_Url
            // followed by playerImage, with man_user as the fallback drawable, which an empty name
            // shows at once.
            if (!TextUtils.isEmpty(modelData.playerImage)) {
                RequestOptions options = (new RequestOptions()).a(R.drawable.man_user).f().b(R.drawable.man_user);
                Glide.with(context)
                        .load(context.getString(R.string.PlayerImage_Base_Url)
                                + modelData.playerImage).apply(options).into(viewHolder.playerImage);
            } else {
                viewHolder.playerImage.setImageResource(R.drawable.man_user);
            }

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    /**
     * Caches the row's seven views once per inflated row, so binding does no view lookups.
     */
    public static final class PlayerViewHolder extends RecyclerView.ViewHolder {
        private ImageView playerImage;
        public TextView playerName;
        public TextView score;
        public TextView balls;
        public TextView fours;
        public TextView strikeRate;
        public TextView sixes;

        public PlayerViewHolder(@NonNull View view) {
            super(view);
            this.playerName = (TextView)view.findViewById(R.id.txtPlayerName);
            this.score = (TextView)view.findViewById(R.id.txtPlayerScore);
            this.balls = (TextView)view.findViewById(R.id.txtPlayerBalls);
            this.fours = (TextView)view.findViewById(R.id.txtPlayerFours);
            this.sixes =(TextView) view.findViewById(R.id.txtPlayerSix);
            this.strikeRate =(TextView) view.findViewById(R.id.txtPlayerSR);
            this.playerImage =(ImageView) view.findViewById(R.id.img_player);
        }
    }
}
