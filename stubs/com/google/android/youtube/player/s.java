// Stand-in for the YouTube Android Player API's thumbnail loader listener (the YouTube app's
// player service: not rebuilt).
package com.google.android.youtube.player;

public interface s
{
  /** The thumbnail of videoId is in the view. */
  void a(YouTubeThumbnailView view, String videoId);

  /** The thumbnail could not be loaded. */
  void a(YouTubeThumbnailView view, q error);
}
