// Stand-in for the support library's action bar (android.support.v7.a.a): a wrapper of the
// framework ActionBar with the members that the app calls.
package android.support.v7.a;

import android.app.ActionBar;

public class a
{
  private final ActionBar bar;

  a(ActionBar bar)
  {
    this.bar = bar;
  }

  /** Shows or hides the home area (icon or logo). */
  public void b(boolean show)
  {
    this.bar.setDisplayShowHomeEnabled(show);
  }

  /** Sets the icon shown in the home area. */
  public void a(int resId)
  {
    this.bar.setIcon(resId);
  }

  /** With no logo set, the framework shows the icon in the logo's place. */
  public void a(boolean useLogo)
  {
    this.bar.setDisplayUseLogoEnabled(useLogo);
  }
}
