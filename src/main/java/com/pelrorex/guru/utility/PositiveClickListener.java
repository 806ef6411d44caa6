/*
 * Forwards a click to the given CustomDialog.Callback along with its dialog; with a null callback
 * the click is ignored and the dialog stays open.
 */
package com.pelrorex.guru.utility;

import android.view.View;

final class PositiveClickListener implements View.OnClickListener {
    final CustomDialog.Callback callback;
    final CustomDialog dialog;

    PositiveClickListener(CustomDialog.Callback callback, CustomDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        if (this.callback != null) {
            this.callback.onAction(this.dialog);
        }
    }
}
