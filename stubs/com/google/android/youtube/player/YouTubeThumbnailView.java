// Stand-in for the YouTube Android Player API's thumbnail view (the YouTube app's player service:
// not rebuilt): an ImageView usable from a layout whose a(key, r) runs the service check and hands
// the listener a loader p or a failure reason b.
package com.google.android.youtube.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class YouTubeThumbnailView extends ImageView
{
  public YouTubeThumbnailView(Context context)
  {
    this(context, null);
  }

  public YouTubeThumbnailView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
  }

  /** Initializes the view; the developer key is not checked. */
  public void a(String developerKey, r listener)
  {
    YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getContext());
    if (result == YouTubeInitializationResult.SUCCESS)
      listener.a(this, new p(this));
    else
      listener.a(this, b.valueOf(result.name()));
  }
}
