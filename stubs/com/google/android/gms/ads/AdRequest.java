// Stand-in for Google Mobile Ads' AdRequest (an ad service: not rebuilt). It only carries the
// test devices that the app adds; no ad is ever requested from anywhere.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class AdRequest
{
  /** Test device id that stands for the emulator. */
  public static final String a = "EMULATOR";

  private final Set<String> testDevices;

  private AdRequest(Set<String> testDevices)
  {
    this.testDevices = Collections.unmodifiableSet(testDevices);
  }

  public static final class Builder
  {
    private final Set<String> testDevices = new HashSet<String>();

    /** Adds a test device. */
    public Builder b(String deviceId)
    {
      this.testDevices.add(deviceId);
      return this;
    }

    public AdRequest build()
    {
      return new AdRequest(new HashSet<String>(this.testDevices));
    }
  }
}
