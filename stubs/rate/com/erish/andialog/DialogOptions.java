package com.erish.andialog;

/** Stand-in for Andialog's DialogOptions: showNeutralButton shows the "later" button, listener hears the buttons. */
public class DialogOptions {
    public boolean showNeutralButton;
    public OnClickButtonListener listener;
}
