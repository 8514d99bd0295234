// Stand-in for the YouTube Android Player API's service check (the YouTube app's player service:
// not rebuilt). It asks the device's PackageManager whether the YouTube app is there and enabled.
package com.google.android.youtube.player;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public final class YouTubeApiServiceUtil
{
  static final String YOUTUBE_PACKAGE = "com.google.android.youtube";

  private YouTubeApiServiceUtil()
  {
  }

  public static YouTubeInitializationResult isYouTubeApiServiceAvailable(Context context)
  {
    ApplicationInfo info;
    try
    {
      info = context.getPackageManager().getApplicationInfo(YOUTUBE_PACKAGE, 0);
    }
    catch (PackageManager.NameNotFoundException e)
    {
      return YouTubeInitializationResult.SERVICE_MISSING;
    }
    return info.enabled ? YouTubeInitializationResult.SUCCESS : YouTubeInitializationResult.SERVICE_DISABLED;
  }
}
