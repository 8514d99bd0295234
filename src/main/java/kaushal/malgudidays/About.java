/*
 * Shows the about screen by inflating the about layout when the activity is created.
 */
package kaushal.malgudidays;

import android.os.Bundle;

public class About extends android.support.v7.a.u
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.about);
  }
}
