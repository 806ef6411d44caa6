/*
 * Base for the guru fragments: it captures the host activity at creation and keeps one
 * progress-dialog slot that show and dismiss share.
 */
package com.pelrorex.guru.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.pelrorex.guru.utility.DialogUtils;

/**
 * Keeps the host activity, and shows and dismisses the progress dialog as BaseActivity does.
 */
public class BaseFragment extends Fragment {
    protected Activity activity;
    protected Dialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Null until onCreate runs; code that reads it earlier gets null.
        activity = getActivity();
    }

    protected final void showProgressDialog(final String message) {
        progressDialog = DialogUtils.showProgressDialog(getContext(), message);
    }

    protected final void dismissProgressDialog() {
        // Only the most recently shown dialog is held; with none shown this does nothing.
        if (progressDialog != null) progressDialog.dismiss();
    }
}
