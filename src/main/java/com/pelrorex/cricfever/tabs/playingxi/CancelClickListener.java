/*
 * Handles the Cancel button of BaseFragment.showAlert by cancelling the dialog that onClick
 * receives.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.content.DialogInterface;

final class CancelClickListener
  implements DialogInterface.OnClickListener
{
  final BaseFragment fragment;
  
  CancelClickListener(BaseFragment fragment)
  {
    this.fragment = fragment;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    dialog.cancel();
  }
}
