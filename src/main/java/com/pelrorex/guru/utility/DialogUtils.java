/*
 * Builds the app's dialogs and request addresses. showRetryDialog and showError both build a
 * CustomDialog, show it, and only then find and wire the buttons in its inflated content. Each
 * first checks that the activity is present and not finishing. showProgressDialog returns a
 * non-cancelable dialog that is already shown, which the screens keep and dismiss. buildUrl joins
 * a request's url and its encoded parameters.
 */
package com.pelrorex.guru.utility;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.pelrorex.guru.MainActivity;
import com.pelrorex.guru.R;
import com.pelrorex.guru.net.HttpRequest;

public final class DialogUtils {
    private static DialogUtils instance;

    /**
     * Does nothing if the activity is null or finishing. Otherwise it shows a non-cancelable "No
     * Internet" dialog. Yes runs positiveAction; No returns to MainActivity with the exit extra
     * and finishes this activity.
     */
    public static void showRetryDialog(final Activity activity, CustomDialog.Callback positiveAction) {
        // Created before the liveness check, but it runs only when No is tapped.
        final CustomDialog.Callback negativeAction = new CustomDialog.Callback() {
            @Override
            public final void onAction(CustomDialog dialog) {
                dialog.dismiss();
                // Checked again because the activity may have finished while the dialog was open.
                if (isActivityAlive(activity)) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    // CLEAR_TOP removes activities above an existing MainActivity, so that
                    // instance receives the exit extra.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra(activity.getString(R.string.bundle_exit_app), "exit");
                    activity.startActivity(intent);
                    activity.finish();
                }
            }
        };
        if (isActivityAlive(activity)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.dialog.title = "No Internet";
            builder.dialog.subTitle = "Do you want to try again?";
            builder.dialog.stubLayoutId = R.layout.dialog_default;
            CustomDialog dialog = builder.dialog;
            // show() must come first: contentView is only inflated in onCreate, which the first
            // show triggers.
            dialog.show();
            View retryView = dialog.contentView;
            // Both buttons are looked up in contentView, which is non-null only after the show()
            // above.
            Button bt1 = (Button) retryView.findViewById(R.id.positiveBtn);
            Button bt2 = (Button) retryView.findViewById(R.id.negativeBtn);
            bt1.setVisibility(View.VISIBLE);
            bt1.setText("Yes");
            bt2.setVisibility(View.VISIBLE);
            bt2.setText("No");
            // Each listener is given the dialog, which its action receives; the No action
            // dismisses the dialog before it navigates.
            bt1.setOnClickListener(new PositiveClickListener(positiveAction, dialog));
            bt2.setOnClickListener(new NegativeClickListener(negativeAction, dialog));
        }
    }

    private static boolean isActivityAlive(Activity activity) {
        // The same guard serves the first show and the No action.
        return activity != null && !activity.isFinishing();
    }


    /**
     * The screens' non-cancelable progress dialog (progress_dialog with the message), already shown.
     */
    public static Dialog showProgressDialog(Context context, String message) {
        Dialog progressDialog = new Dialog(context);
        // Must come before setContentView; Android refuses window features requested after content
        // is set.
        progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        progressDialog.setContentView(R.layout.progress_dialog);
        TextView tv = (TextView) progressDialog.findViewById(R.id.dialog_text);
        tv.setText(message);
        // Back cannot close it, so only a dismiss from the screen's own code ends it.
        progressDialog.setCancelable(false);
        // A transparent window background lets only the progress_dialog layout show, without the
        // default dialog frame.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Already shown on return; callers keep it only to dismiss it.
        progressDialog.show();
        return progressDialog;
    }

    /**
     * Shows the message in a CustomDialog whose OK button dismisses it. Does nothing if the
     * activity is null or finishing.
     */
    public static void showError(Activity activity, String message) {
        if (activity != null && !activity.isFinishing()) {
            CustomDialog.Builder builder = new CustomDialog.Builder(activity);
            builder.dialog.title = "Error";
            builder.dialog.subTitle = message;
            builder.dialog.stubLayoutId = R.layout.dialog_default;
            CustomDialog dialog = builder.dialog;
            // Shown before the button lookup, for the same reason as in showRetryDialog.
            dialog.show();
            Button bt1 = (Button) dialog.contentView.findViewById(R.id.positiveBtn);
            bt1.setVisibility(View.VISIBLE);
            bt1.setText("OK");
            // OK only dismisses the dialog; nothing else runs.
            bt1.setOnClickListener(new PositiveClickListener(new CustomDialog.Callback() {
                @Override
                public final void onAction(CustomDialog dialog) {
                    dialog.dismiss();
                }
            }, dialog));
        }
    }

    /**
     * The GET address as HttpHelper builds it: the url, "?" and the encoded params.
     */
    public static String buildUrl(HttpRequest request) {
        // For example, a url U and an encodeParams result P give "U?P"; the "?" is always added.
        return request.url + "?" + request.encodeParams();
    }
}
