/*
 * Wraps the YouTube player for the Tamil screen and keeps the last requested video id, so an
 * episode clicked before the player is ready is loaded once initialization succeeds. onCreate
 * starts initialization with this fragment as the listener. Success stores the player and
 * registers the Tamil activity for fullscreen changes, and failure drops the player. Each call
 * made through the stored field checks it for null first.
 */
package kaushal.malgudidays;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerFragment;

public final class Tamil$VideoFragment extends YouTubePlayerFragment
  implements YouTubePlayer.OnInitializedListener
{
  private YouTubePlayer player;
  private String videoId;

  public void pause()
  {
    if (this.player != null)
      this.player.b();
  }

  @Override
  public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result)
  {
    this.player = null;
  }

  @Override
  public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean wasRestored)
  {
    this.player = player;
    player.a(8);
    // The cast requires the host activity to be Tamil.
    Tamil activity = (Tamil)getActivity();
    player.setOnFullscreenListener(activity);
    // On a fresh start, any id clicked early is passed to the new player; when wasRestored is
    // true, the player is left as it is.
    if ((!wasRestored) && (this.videoId != null))
      player.a(this.videoId);
  }

  public void loadVideo(String videoId)
  {
    // Null or repeated ids are ignored, so clicking the episode already loaded again does nothing.
    if ((videoId != null) && (!videoId.equals(this.videoId)))
    {
      this.videoId = videoId;
      if (this.player != null)
        this.player.a(videoId);
    }
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    initialize("YOUR_YOUTUBE_API_KEY", this);
  }

  @Override
  public void onDestroy()
  {
    if (this.player != null)
      this.player.a();
    super.onDestroy();
  }
}
