package com.erish.andialog;

/** Stand-in for Andialog's OnClickButtonListener; onClickButton(which) gets the DialogInterface button pressed. */
public interface OnClickButtonListener {
    default void onClickButton(int which) {
    }
}
