// Stand-in for Google Mobile Ads' banner view (an ad service: not rebuilt). It serves no ads: it
// is a plain text view usable from a layout that shows whether it got a request and its state.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class AdView extends TextView
{
  private AdRequest request;
  private String state = "created";

  public AdView(Context context)
  {
    this(context, null);
  }

  public AdView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    show();
  }

  public void loadAd(AdRequest adRequest)
  {
    this.request = adRequest;
    show();
  }

  /** Resume. */
  public void a()
  {
    this.state = "resumed";
    show();
  }

  /** Pause. */
  public void b()
  {
    this.state = "paused";
    show();
  }

  /** Destroy. */
  public void c()
  {
    this.state = "destroyed";
    show();
  }

  private void show()
  {
    setText("Ad stand-in (no ads): " + (this.request == null ? "no request" : "request received") + ", " + this.state);
  }
}
