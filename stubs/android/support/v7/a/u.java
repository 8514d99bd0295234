// Stand-in for the support library's base activity (android.support.v7.a.u), which the app
// extends. It hands on to the framework Activity and wraps the framework ActionBar.
package android.support.v7.a;

import android.app.Activity;

public class u extends Activity
{
  /** The action bar of this activity, or null when its theme has none. */
  public a h()
  {
    android.app.ActionBar bar = getActionBar();
    return bar == null ? null : new a(bar);
  }
}
