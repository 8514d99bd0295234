// Stand-in for the YouTube Android Player API's thumbnail loader (the YouTube app's player
// service: not rebuilt). It fetches nothing: a(id) puts a plain solid placeholder, its colour
// taken from the id, in the view on the main thread and reports it loaded, or reports q for an
// empty id.
package com.google.android.youtube.player;

import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;

public final class p
{
  private final Handler handler = new Handler(Looper.getMainLooper());
  private final YouTubeThumbnailView view;
  private s listener;
  private boolean released;

  p(YouTubeThumbnailView view)
  {
    this.view = view;
  }

  /** Sets the listener told of each load. */
  public void a(s listener)
  {
    this.listener = listener;
  }

  /** Loads the thumbnail of this video id. */
  public void a(final String videoId)
  {
    this.handler.post(new Runnable()
    {
      @Override
      public void run()
      {
        if (p.this.released)
          return;
        if (videoId == null || videoId.isEmpty())
        {
          if (p.this.listener != null)
            p.this.listener.a(p.this.view, q.EMPTY_VIDEO_ID);
          return;
        }
        p.this.view.setImageDrawable(new ColorDrawable(0xFF000000 | videoId.hashCode() & 0x7F7F7F));
        if (p.this.listener != null)
          p.this.listener.a(p.this.view, videoId);
      }
    });
  }

  /** Releases the loader: loads still pending are dropped. */
  public void a()
  {
    this.released = true;
    this.handler.removeCallbacksAndMessages(null);
  }
}
