// Stand-in for the YouTube Android Player API's player (the YouTube app's player service: not
// rebuilt), with the members that the app calls under the names it calls.
package com.google.android.youtube.player;

public interface YouTubePlayer
{
  /** Sets the fullscreen control flags. */
  void a(int controlFlags);

  /** Loads the video with this id and plays it. */
  void a(String videoId);

  /** Pauses. */
  void b();

  /** Releases the player. */
  void a();

  void setOnFullscreenListener(OnFullscreenListener listener);

  interface OnInitializedListener
  {
    void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

    void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
  }

  interface OnFullscreenListener
  {
    void onFullscreen(boolean isFullscreen);
  }

  interface Provider
  {
    void initialize(String developerKey, OnInitializedListener listener);
  }
}
