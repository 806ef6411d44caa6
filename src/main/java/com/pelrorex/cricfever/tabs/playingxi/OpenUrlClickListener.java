/*
 * Handles the Open button of BaseFragment.showAlert. It passes the url captured at construction to
 * the fragment's openUrl, but only while that fragment is still attached to an activity.
 */
package com.pelrorex.cricfever.tabs.playingxi;

import android.content.DialogInterface;

final class OpenUrlClickListener
  implements DialogInterface.OnClickListener
{
  final BaseFragment fragment;
  final String url;
  
  OpenUrlClickListener(BaseFragment fragment, String url)
  {
    this.fragment = fragment;
    this.url = url;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which)
  {
    if (this.fragment.getActivity() != null) {
      this.fragment.openUrl(this.url);
    }
  }
}
