/*
 * Robolectric tests of the app's entry path: the splash hand-off, the language list on
 * MainActivity and the ad view's lifecycle. They also cover the row-to-screen mapping, the double
 * back press to exit and the About menu entry. nextStarted reads started activities from the
 * application shadow, and each call consumes one intent, so the order of reads matters.
 */
package kaushal.malgudidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
  private static Intent nextStarted()
  {
    // Returns and removes the next started intent, or null when none is left.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void splashStartsMainActivityAfterTwoSecondsAndFinishesWhenLeft() throws Exception
  {
    ActivityController<Splash> splash = Robolectric.buildActivity(Splash.class).setup();
    // After one second the splash has not started anything yet.
    Thread.sleep(1000);
    assertNull(nextStarted());
    Intent started = null;
    // Polls for up to another four seconds, 100 ms at a time, because the splash's delay runs in
    // real time and not on the looper clock.
    for (int i = 0; i < 40 && started == null; i++)
    {
      Thread.sleep(100);
      started = nextStarted();
    }
    assertNotNull(started);
    assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    assertFalse(splash.get().isFinishing());
    // The splash finishes itself only when it is paused.
    splash.pause();
    assertTrue(splash.get().isFinishing());
  }

  @Test
  public void listShowsSixLanguagesAndAdFollowsTheActivity()
  {
    ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    ListView list = (ListView)activity.findViewById(R.id.listview);
    assertEquals(6, list.getAdapter().getCount());
    // The Telugu entry keeps its leading space, because the row text is compared exactly.
    String[] languages = { "English", "हिंदी (Hindi)", "मराठी (Marathi)", "മലയാളം (Malayalam)", "தமிழ் (Tamil)", " తెలుగు (Telugu)" };
    // These counts are the same strings that LanguageScreensTest reads from MainActivity's no
    // array.
    String[] counts = { "13", "54", "22", "26", "32", "27" };
    for (int i = 0; i < 6; i++)
    {
      View row = list.getAdapter().getView(i, null, list);
      assertEquals("Language : " + languages[i], ((TextView)row.findViewById(R.id.language)).getText().toString());
      assertEquals("Total Episodes : " + counts[i], ((TextView)row.findViewById(R.id.episode)).getText().toString());
      assertEquals(R.drawable.image, shadowOf(((ImageView)row.findViewById(R.id.image)).getDrawable()).getCreatedFromResId());
    }
    AdView adView = (AdView)activity.findViewById(R.id.adView);
    // After setup the view has a request and is resumed, so the activity loaded an ad and resumed
    // the view.
    assertEquals("Ad stand-in (no ads): request received, resumed", adView.getText().toString());
    controller.pause();
    // Pausing and destroying the activity are passed on to the ad view, which changes the last
    // word of its text.
    assertTrue(adView.getText().toString().endsWith("paused"));
    controller.stop().destroy();
    assertTrue(adView.getText().toString().endsWith("destroyed"));
  }

  @Test
  public void eachRowOpensItsLanguage()
  {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    ListView list = (ListView)activity.findViewById(R.id.listview);
    Class<?>[] screens = { English.class, Hindi.class, Marathi.class, Malayalam.class, Tamil.class, Telugu.class };
    for (int i = 0; i < screens.length; i++)
    {
      list.performItemClick(null, i, 0);
      assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
    }
    // Each click started exactly one activity, so nothing is left in the queue.
    assertNull(nextStarted());
  }

  @Test
  public void backExitsOnlyWhenPressedTwiceWithinTwoSeconds()
  {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    activity.onBackPressed();
    assertEquals("Press once again to exit", ShadowToast.getTextOfLatestToast());
    assertFalse(activity.isFinishing());
    // Waits a full two seconds so that the next press falls outside the first press's window.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
    activity.onBackPressed();
    // The late press is treated as a new first press: it shows a second toast and does not exit.
    assertFalse(activity.isFinishing());
    assertEquals(2, ShadowToast.shownToastCount());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
    // This press comes 1.9 s after the previous one, inside the window, so the activity finishes.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void menuAboutOpensAbout()
  {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    RoboMenu menu = new RoboMenu(activity);
    assertTrue(activity.onCreateOptionsMenu(menu));
    assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
    assertTrue(activity.onOptionsItemSelected(new RoboMenuItem(R.id.about)));
    Intent started = nextStarted();
    assertEquals(About.class.getName(), started.getComponent().getClassName());
    Activity about = Robolectric.buildActivity(About.class, started).setup().get();
    // The About screen's content is a single TextView, the first child of the content frame,
    // holding about_text.
    TextView text = (TextView)((ViewGroup)about.findViewById(android.R.id.content)).getChildAt(0);
    assertEquals(activity.getString(R.string.about_text), text.getText().toString());
  }
}
