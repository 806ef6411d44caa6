/*
 * Shows one match's details from a Scorecard passed in the intent: tournament, match name, result,
 * toss, venue, officials and man of the match, each in its own table row. An empty or missing
 * value hides its row, and a missing scorecard body hides the whole container. "XI" is removed
 * from the match name, result, toss and title.
 */
package com.pelrorex.guru.activities;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.pelrorex.guru.R;
import com.pelrorex.guru.scorecard.Scorecard;
import com.pelrorex.guru.scorecard.ScorecardBody;
import com.pelrorex.guru.scorecard.ScorecardMatch;
import com.pelrorex.guru.scorecard.ScorecardTournament;

public class MatchInfoActivity extends BaseActivity {
    LinearLayout containerLayout;
    TableRow manOfTheMatchRow, matchNameRow, refereeRow, reserveUmpireRow, resultRow, tossRow, tournamentNameRow, tvUmpireRow, umpiresRow, venueRow;
    TextView manOfTheMatchText, matchNameText, refereeText, reserveUmpireText, resultText, tournamentNameText, tvUmpireText, umpiresText, venueText;
    TextView titleText, tossText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_match_info);

        containerLayout = (LinearLayout) findViewById(R.id.containerLL);
        manOfTheMatchRow = (TableRow) findViewById(R.id.manOfTheMatchTR);
        manOfTheMatchText = (TextView) findViewById(R.id.manOfTheMatchTV);
        matchNameRow = (TableRow) findViewById(R.id.matchNameTR);
        matchNameText = (TextView) findViewById(R.id.matchNameTV);
        refereeRow = (TableRow) findViewById(R.id.refereeTR);
        refereeText = (TextView) findViewById(R.id.refereeTV);
        reserveUmpireRow = (TableRow) findViewById(R.id.reserveUmpireTR);
        reserveUmpireText = (TextView) findViewById(R.id.reserveUmpireTV);
        resultRow = (TableRow) findViewById(R.id.resultTR);
        resultText = (TextView) findViewById(R.id.resultTV);
        titleText = (TextView) findViewById(R.id.titleTV);
        tossRow = (TableRow) findViewById(R.id.tossTR);
        tossText = (TextView) findViewById(R.id.tossTV);
        tournamentNameRow = (TableRow) findViewById(R.id.tournamentNameTR);
        tournamentNameText = (TextView) findViewById(R.id.tournamentNameTV);
        tvUmpireRow = (TableRow) findViewById(R.id.tvUmpireTR);
        tvUmpireText = (TextView) findViewById(R.id.tvUmpireTV);
        umpiresRow = (TableRow) findViewById(R.id.umpiresTR);
        umpiresText = (TextView) findViewById(R.id.umpiresTV);
        venueRow = (TableRow) findViewById(R.id.venueTR);
        venueText = (TextView) findViewById(R.id.venueTV);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            extras.getString(getString(R.string.bundle_tournament_id));
            // Expects the bundle to carry the match info; the scorecard field is read from it
            // without a null check.
            Scorecard scorecard = (Scorecard) extras.getSerializable(getString(R.string.bundle_match_info));
            ScorecardBody body;
            // Assigns and tests in one step. With a null body, only the container is hidden and
            // the rows are left untouched.
            if ((body = scorecard.scorecard) != null) {
                ScorecardTournament tournament;
                // A null tournament hides its row. An empty tournament name still shows the row
                // with empty text.
                if ((tournament = body.tournament) != null) {
                    tournamentNameText.setText(tournament.name);
                } else {
                    tournamentNameRow.setVisibility(View.GONE);
                }
                ScorecardMatch match;
                // A null match leaves every match row visible with whatever text the layout holds.
                if ((match = body.match) != null) {
                    // TextUtils.isEmpty treats null and an empty string alike, so either one hides
                    // the row.
                    if (TextUtils.isEmpty(match.name)) {
                        matchNameRow.setVisibility(View.GONE);
                    } else {
                        matchNameText.setText(match.name.replace("XI", ""));
                    }
                    if (TextUtils.isEmpty(match.result)) {
                        resultRow.setVisibility(View.GONE);
                    } else {
                        resultText.setText(match.result.replace("XI", ""));
                    }

                    if (TextUtils.isEmpty(match.toss)) {
                        tossRow.setVisibility(View.GONE);
                    } else {
                        tossText.setText(match.toss.replace("XI", ""));
                    }

                    if (TextUtils.isEmpty(match.location)) {
                        venueRow.setVisibility(View.GONE);
                    } else {
                        venueText.setText(match.location);
                    }

                    if (TextUtils.isEmpty(match.umpires)) {
                        umpiresRow.setVisibility(View.GONE);
                    } else {
                        umpiresText.setText(match.umpires);
                    }
                    if (TextUtils.isEmpty(match.tvUmpire)) {
                        tvUmpireRow.setVisibility(View.GONE);
                    } else {
                        tvUmpireText.setText(match.tvUmpire);
                    }

                    if (TextUtils.isEmpty(match.referee)) {
                        refereeRow.setVisibility(View.GONE);
                    } else {
                        refereeText.setText(match.referee);
                    }

                    if (TextUtils.isEmpty(match.resUmpire)) {
                        reserveUmpireRow.setVisibility(View.GONE);
                    } else {
                        reserveUmpireText.setText(match.resUmpire);
                    }
                    // Unlike the rows, the title is checked only for null, so an empty result sets
                    // an empty title.
                    if (match.result != null) {
                        titleText.setText(match.result.replace("XI", ""));
                    }

                    // Shows the name of the first man-of-the-match entry. The row is hidden when
                    // there is none.
                    if (match.getFirstManOfMatch() != null)
                        manOfTheMatchText.setText(match.getFirstManOfMatch().playerName);
                    else {
                        manOfTheMatchRow.setVisibility(View.GONE);
                    }
                }
            } else {
                containerLayout.setVisibility(View.GONE);
            }
        }
        // The toolbar becomes the action bar with an up arrow and no title text, since the title
        // goes in titleText.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
}
