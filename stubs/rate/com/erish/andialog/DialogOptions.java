package com.erish.andialog;

/** Stand-in for Andialog's DialogOptions: a shows the "later" (neutral) button, h hears the buttons. */
public class DialogOptions {
    public boolean a;
    public OnClickButtonListener h;
}
