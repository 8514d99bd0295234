// Stand-in for the YouTube Android Player API's thumbnail loading error (the YouTube app's player
// service: not rebuilt): why a loader p could not load a thumbnail.
package com.google.android.youtube.player;

public enum q
{
  EMPTY_VIDEO_ID
}
