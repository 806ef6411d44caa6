/*
 * Offers three cards: open the series fixtures screen, rate the app in the Play Store, or share a
 * message with a store link. onCreateView wires all three cards to this fragment as their click
 * listener, and onClick picks the action from the clicked view's id.
 */
package com.pelrorex.guru.fragments;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import com.pelrorex.guru.R;
import com.pelrorex.guru.activities.SeriesFixturesActivity;

public final class MoreFragment extends Fragment implements View.OnClickListener {

    View rootView;
    CardView seriesCard, rateCard, shareCard;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_more, container, false);
        seriesCard = (CardView) rootView.findViewById(R.id.card_series_fixtures);
        rateCard = (CardView) rootView.findViewById(R.id.card_rate_us);
        shareCard = (CardView) rootView.findViewById(R.id.card_share);
        seriesCard.setOnClickListener(this);
        rateCard.setOnClickListener(this);
        shareCard.setOnClickListener(this);
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.card_series_fixtures:
                startActivity(new Intent(getContext(), SeriesFixturesActivity.class));
                break;
            case R.id.card_rate_us:
                // The market scheme opens the store app on this app's own package page; the flags
                // keep it out of this app's back stack and open it as a separate task and
                // document.
                Intent intent =new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getActivity().getPackageName()));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    // Reached when no installed app handles the market scheme; the same store page
                    // is then opened as a web page by whatever handles http links.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName())));
                }
                break;
            case R.id.card_share:
                Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                sharingIntent.setType("text/plain");
                String shareBody = "Hey there ! I got this Cricket app *Cricket Fever*. Try this app from the below link.\n" + Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName());
                sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                // The chooser makes the user pick a target app each time instead of using a
                // default, under the title Share Referral.
                startActivity(Intent.createChooser(sharingIntent, "Share Referral"));
                break;
        }
    }
}
