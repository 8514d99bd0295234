// Stand-in for the YouTube Android Player API's initialization result (the YouTube app's player
// service: not rebuilt). Its error dialog sends the user to install or enable the YouTube app.
package com.google.android.youtube.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

public enum YouTubeInitializationResult
{
  SUCCESS, SERVICE_MISSING, SERVICE_DISABLED;

  public boolean isUserRecoverableError()
  {
    return this == SERVICE_MISSING || this == SERVICE_DISABLED;
  }

  /**
   * A dialog whose button starts the install page (missing app) or the app's settings page
   * (disabled app) with startActivityForResult(requestCode).
   */
  public Dialog getErrorDialog(final Activity activity, final int requestCode)
  {
    final boolean missing = this == SERVICE_MISSING;
    final String pkg = YouTubeApiServiceUtil.YOUTUBE_PACKAGE;
    return new AlertDialog.Builder(activity)
        .setMessage(missing ? "This app needs the YouTube app." : "This app needs the YouTube app, which is disabled.")
        .setPositiveButton(missing ? "Get YouTube" : "Enable YouTube", new DialogInterface.OnClickListener()
        {
          @Override
          public void onClick(DialogInterface dialog, int which)
          {
            Intent intent = missing
                ? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + pkg))
                : new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + pkg));
            activity.startActivityForResult(intent, requestCode);
          }
        })
        .create();
  }
}
