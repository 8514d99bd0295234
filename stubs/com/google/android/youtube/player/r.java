// Stand-in for the YouTube Android Player API's thumbnail view initialization listener (the
// YouTube app's player service: not rebuilt).
package com.google.android.youtube.player;

public interface r
{
  /** The view is ready: loader loads its thumbnails. */
  void a(YouTubeThumbnailView view, p loader);

  /** The view could not be initialized. */
  void a(YouTubeThumbnailView view, b reason);
}
