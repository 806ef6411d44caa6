/*
 * Gives screens a shared progress dialog and a shared menu handler. showProgressDialog keeps the
 * dialog it opens in progressDialog so that dismissProgressDialog can close it later.
 * navigateFromMenu turns a toolbar menu choice into a screen for the tournament.
 */
package com.pelrorex.guru.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;

import com.pelrorex.guru.R;
import com.pelrorex.guru.scorecard.Scorecard;
import com.pelrorex.guru.utility.DialogUtils;

public class BaseActivity extends AppCompatActivity {
	protected Dialog progressDialog;
	private Handler mHandler = new Handler();

	/**
	 * The field keeps only the newest dialog. A second call overwrites the reference, so
	 * dismissProgressDialog closes only the latest dialog.
	 */
	protected final Dialog showProgressDialog(final String message) {
		progressDialog = DialogUtils.showProgressDialog(this, message);
		return progressDialog;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * Each handled item opens its screen with the tournament id as an extra. Match info also needs
	 * matchDetails and does nothing when it is null. Unknown item ids return without starting
	 * anything.
	 */
	protected final void navigateFromMenu(MenuItem item, String tournamentId, Scorecard matchDetails) {
		Intent intent;
		switch (item.getItemId()) {
			case R.id.action_points:
				intent = new Intent(this, SeriesPointsActivity.class);
				intent.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
				break;

			case R.id.action_match_info:
				if (matchDetails != null) {
					intent = new Intent(this, MatchInfoActivity.class);
					intent.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
					intent.putExtra(getString(R.string.bundle_match_info), matchDetails);
					break;
				}
				return;

			case R.id.action_stats:
				intent = new Intent(this, SeriesStatsActivity.class);
				intent.putExtra(getString(R.string.bundle_tournament_id), tournamentId);
				break;

			default:
				return;
		}
		startActivity(intent);
	}

	protected final void dismissProgressDialog() {
		if (progressDialog != null) progressDialog.dismiss();
	}
}
