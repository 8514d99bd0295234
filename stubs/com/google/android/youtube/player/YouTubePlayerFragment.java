// Stand-in for the YouTube Android Player API's player fragment (the YouTube app's player
// service: not rebuilt). It plays nothing: its view is a plain text view that shows the loaded id
// and whether it plays, and a tap on it toggles fullscreen and tells the fullscreen listener.
package com.google.android.youtube.player;

import android.app.Fragment;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class YouTubePlayerFragment extends Fragment implements YouTubePlayer.Provider
{
  private final Player player = new Player();
  private TextView screen;

  @Override
  public void initialize(String developerKey, YouTubePlayer.OnInitializedListener listener)
  {
    YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(getActivity());
    if (result == YouTubeInitializationResult.SUCCESS)
      listener.onInitializationSuccess(this, this.player, false);
    else
      listener.onInitializationFailure(this, result);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    this.screen = new TextView(getActivity());
    this.screen.setMinHeight((int)(200 * getResources().getDisplayMetrics().density));
    this.screen.setBackgroundColor(Color.BLACK);
    this.screen.setTextColor(Color.WHITE);
    this.screen.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View v)
      {
        YouTubePlayerFragment.this.player.toggleFullscreen();
      }
    });
    this.player.show();
    return this.screen;
  }

  @Override
  public void onDestroyView()
  {
    this.screen = null;
    super.onDestroyView();
  }

  private final class Player implements YouTubePlayer
  {
    private String videoId;
    private boolean playing;
    private boolean fullscreen;
    private boolean released;
    private OnFullscreenListener fullscreenListener;

    @Override
    public void a(int controlFlags)
    {
      // The stand-in never changes its own layout for fullscreen, so there is nothing to control.
    }

    @Override
    public void a(String videoId)
    {
      this.videoId = videoId;
      this.playing = true;
      show();
    }

    @Override
    public void b()
    {
      this.playing = false;
      show();
    }

    @Override
    public void a()
    {
      this.released = true;
      this.playing = false;
      show();
    }

    @Override
    public void setOnFullscreenListener(OnFullscreenListener listener)
    {
      this.fullscreenListener = listener;
    }

    void toggleFullscreen()
    {
      if (this.released)
        return;
      this.fullscreen = !this.fullscreen;
      if (this.fullscreenListener != null)
        this.fullscreenListener.onFullscreen(this.fullscreen);
    }

    void show()
    {
      if (YouTubePlayerFragment.this.screen == null)
        return;
      String text = this.videoId == null ? "No video" : "Video " + this.videoId + (this.playing ? " (playing)" : " (paused)");
      YouTubePlayerFragment.this.screen.setText(this.released ? text + " - released" : text);
    }
  }
}
