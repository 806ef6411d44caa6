package com.pelrorex.guru.utility;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import com.pelrorex.guru.MainActivity;
import com.pelrorex.guru.R;

public final class DialogUtils2 {
    private static DialogUtils2 instance;

    /**
     * Does nothing if the activity is null or finishing. Otherwise it shows a non-cancelable "No
     * Internet" dialog. Yes runs positiveAction; No returns to MainActivity with the exit extra
     * and finishes this activity.
     */
    public static void showRetryDialog(final Activity activity, CustomDialog.Callback positiveAction) {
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
            Button bt1 = (Button) retryView.findViewById(R.id.positiveBtn);
            Button bt2 = (Button) retryView.findViewById(R.id.negativeBtn);
            bt1.setVisibility(View.VISIBLE);
            bt1.setText("Yes");
            bt2.setVisibility(View.VISIBLE);
            bt2.setText("No");
            bt1.setOnClickListener(new PositiveClickListener(positiveAction, dialog));
            bt2.setOnClickListener(new NegativeClickListener(negativeAction, dialog));
        }
    }

    private static boolean isActivityAlive(Activity activity) {
        return activity != null && !activity.isFinishing();
    }
}
