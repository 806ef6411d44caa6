/*
 * Dialog that fills a shared layout from fields set before it is shown: logo, title, title colour,
 * subtitle and an optional inflated body. onCreate reads them once, so changes after the first
 * show do not update the views. Back press and outside touch cannot cancel it, so closing depends
 * on a callback calling dismiss; the click listeners pass the dialog to Callback for that.
 */
package com.pelrorex.guru.utility;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import com.pelrorex.guru.R;

public final class CustomDialog extends Dialog {
    /**
     * Set only when onCreate inflates stubLayoutId; otherwise it stays null.
     */
    View contentView;
    CharSequence subTitle;
    private TextView subTitleView;
    private ViewStub viewStub;
    CharSequence title;
    private ImageView logoView;
    private TextView titleView;
    /**
     * When true, a missing logo or title is hidden; a missing subtitle is hidden regardless.
     */
    private boolean hideEmptyViews = true;
    private Integer logoResId;
    private Integer titleColor;
    Integer stubLayoutId;

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tci_dialog);
        titleView = (TextView) findViewById(R.id.dialogTitleTV);
        subTitleView = (TextView) findViewById(R.id.dialogSubTitleTV);
        viewStub = (ViewStub) findViewById(R.id.viewStub);
        logoView = (ImageView) findViewById(R.id.dialogLogo);
        if (this.logoResId != null) {
            this.logoView.setImageResource(this.logoResId.intValue());
        } else if (this.hideEmptyViews) {
            this.logoView.setVisibility(View.GONE);
        }
        if (this.title != null) {
            this.titleView.setText(this.title);
        } else if (this.hideEmptyViews) {
            this.titleView.setVisibility(View.GONE);
        }
        if (this.titleColor != null) {
            this.titleView.setTextColor(this.titleColor.intValue());
        }
        if (this.subTitle != null) {
            this.subTitleView.setText(this.subTitle);
        } else {
            this.subTitleView.setVisibility(View.GONE);
        }
        if (this.stubLayoutId != null) {
            viewStub.setLayoutResource(this.stubLayoutId);
            this.contentView = viewStub.inflate();
            return;
        }
        viewStub.setVisibility(View.GONE);
    }

    public CustomDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * Receives the dialog so the handler can dismiss it.
     */
    public interface Callback {
        void onAction(CustomDialog dialog);
    }

    public static final class Builder {
        private Context context;
        /**
         * Created in the constructor, so one Builder wraps exactly one dialog.
         */
        CustomDialog dialog;

        public Builder(Context context) {
            this.context = context;
            this.dialog = new CustomDialog(context);
        }
    }
}
