/*
 * Declares a single callback that receives a YouTube initialization result.
 */
package com.google.android.youtube.player.a;

import com.google.android.youtube.player.YouTubeInitializationResult;

public interface bc
{
  void a(YouTubeInitializationResult result);
}
