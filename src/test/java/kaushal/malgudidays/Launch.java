/*
 * Launches the app under Robolectric, much as a device launcher would, and prints what it shows;
 * it is a JUnit method only so that the runner provides the Android environment. It builds the
 * activity behind the manifest's launch intent, waits in real time for it to start another
 * activity, and builds that one too. It then searches the second screen's views for its first
 * ListView and prints the visible texts of every adapter row.
 */
package kaushal.malgudidays;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric, its host here, and does the host's part only: builds the
 * manifest's launcher activity, lets the splash pass, builds the activity it started and prints
 * that screen's rows. Not a test: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start() throws Exception
  {
    Application app = RuntimeEnvironment.getApplication();
    // Resolves the manifest's launcher activity, the first screen a user would see.
    Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    Activity screen = build(intent);
    System.out.println("Launched " + screen.getClass().getSimpleName());
    Intent next = null;
    // Polls in real time, up to 5 s at 100 ms steps, the same kind of wait MainActivityTest uses
    // for the splash.
    for (long end = System.currentTimeMillis() + 5000; next == null && System.currentTimeMillis() < end; )
    {
      Thread.sleep(100);
      // Each call takes the next recorded intent off the queue and gives null while none is
      // recorded.
      next = shadowOf(app).getNextStartedActivity();
    }
    if (next == null)
      throw new AssertionError(screen.getClass().getSimpleName() + " started nothing");
    screen = build(next);
    System.out.println("Started " + screen.getClass().getSimpleName());
    ListView list = findList(screen.getWindow().getDecorView());
    ListAdapter adapter = list.getAdapter();
    for (int i = 0; i < adapter.getCount(); i++)
      System.out.println("  " + texts(adapter.getView(i, null, list)));
  }

  private static Activity build(Intent intent) throws ClassNotFoundException
  {
    // The class name comes from the intent's component; asSubclass throws ClassCastException if
    // that class is not an Activity.
    Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    return Robolectric.buildActivity(type, intent).setup().get();
  }

  /**
   * Depth-first search in child order that returns the first ListView found, or null when the tree
   * has none.
   */
  private static ListView findList(View view)
  {
    if (view instanceof ListView)
      return (ListView)view;
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
      {
        ListView list = findList(((ViewGroup)view).getChildAt(i));
        if (list != null)
          return list;
      }
    return null;
  }

  /**
   * Flattens a row to its non-empty texts joined by " | ": TextViews "A", "" and "B" give "A | B",
   * and views with no text add nothing.
   */
  private static String texts(View view)
  {
    if (view instanceof TextView)
      return ((TextView)view).getText().toString();
    StringBuilder row = new StringBuilder();
    if (view instanceof ViewGroup)
      for (int i = 0; i < ((ViewGroup)view).getChildCount(); i++)
      {
        String text = texts(((ViewGroup)view).getChildAt(i));
        if (!text.isEmpty())
          row.append(row.length() == 0 ? "" : " | ").append(text);
      }
    return row.toString();
  }
}
