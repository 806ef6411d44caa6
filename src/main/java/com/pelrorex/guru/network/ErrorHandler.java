/*
 * Turns a failed request into a dialog: I/O failures such as lost connectivity offer a retry that
 * calls refresh on the given Refreshable, and any other error shows its message.
 */
package com.pelrorex.guru.network;

import android.app.Activity;

import com.pelrorex.guru.listeners.Refreshable;
import com.pelrorex.guru.utility.CustomDialog;
import com.pelrorex.guru.utility.DialogUtils;

import java.io.IOException;

public final class ErrorHandler {
    public static void handleError(final Activity activity, final Refreshable refreshable, final Throwable t) {
        if (t instanceof IOException) {
            DialogUtils.showRetryDialog(activity, new CustomDialog.Callback() {
                @Override
                public final void onAction(CustomDialog dialog) {
                    // Dismissed first because CustomDialog cannot be cancelled by the user.
                    dialog.dismiss();
                    refreshable.refresh();
                }
            });
        } else {
            DialogUtils.showError(activity, t.getMessage());
        }
    }
}
