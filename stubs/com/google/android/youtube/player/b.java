// Stand-in for the YouTube Android Player API's reason that a thumbnail view could not be
// initialized (the YouTube app's player service: not rebuilt).
package com.google.android.youtube.player;

public enum b
{
  SERVICE_MISSING, SERVICE_DISABLED
}
