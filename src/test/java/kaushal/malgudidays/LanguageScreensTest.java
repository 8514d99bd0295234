/*
 * Parameterized Robolectric test that runs the same check once for each of the six language rows
 * of MainActivity. Each case opens its screen through EnglishScreenTest.open and compares the list
 * size with MainActivity's episode counts. It then binds and clicks the last episode, expects the
 * player to play that id, closes the box and expects a pause. Finally it switches to landscape to
 * check that titles already on screen are hidden.
 */
package kaushal.malgudidays;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Every language screen, opened from its MainActivity row, lists and plays its catalogue. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class LanguageScreensTest
{
  /**
   * The {1} pattern names each run after its activity class.
   */
  @Parameters(name = "{1}")
  public static List<Object[]> screens()
  {
    // Each entry holds the MainActivity row, the activity it opens, the last episode's title and
    // the video id expected in the player.
    return Arrays.asList(new Object[][] {
      { 0, English.class, "English - Episode 13 :- The Watchman", "mMnhAIfXhx4" },
      { 1, Hindi.class, "Hindi - Episode 54 :- Mandir Ka Buddha", "pFi6Oy5gmow" },
      { 2, Marathi.class, "Marathi - Episode 22", "YOUR_MARATHI_EPISODE_22_VIDEO_ID" },
      { 3, Malayalam.class, "Malayalam - Episode 26", "YOUR_MALAYALAM_EPISODE_26_VIDEO_ID" },
      { 4, Tamil.class, "Tamil - Episode 32", "YOUR_TAMIL_EPISODE_32_VIDEO_ID" },
      { 5, Telugu.class, "Telugu - Episode 27", "YOUR_TELUGU_EPISODE_27_VIDEO_ID" },
    });
  }

  private final int row;
  private final Class<? extends Activity> screen;
  private final String lastTitle;
  private final String lastId;

  public LanguageScreensTest(int row, Class<? extends Activity> screen, String lastTitle, String lastId)
  {
    this.row = row;
    this.screen = screen;
    this.lastTitle = lastTitle;
    this.lastId = lastId;
  }

  @Test
  public void listsAsManyEpisodesAsMainActivityShowsAndPlaysAndClosesTheLast()
  {
    EnglishScreenTest.installYouTube();
    ActivityController<? extends Activity> controller = EnglishScreenTest.open(this.row, this.screen);
    Activity activity = controller.get();
    ListView list = (ListView)activity.findViewById(android.R.id.list);
    // Only the no field is read, so the activity is never set up; its counts are strings, such as
    // "13" for row 0.
    int count = Integer.parseInt(new MainActivity().no[this.row]);
    assertEquals(count, list.getAdapter().getCount());
    // A null convertView makes the adapter inflate a fresh row, so the last episode can be bound
    // even when it is off screen.
    View last = list.getAdapter().getView(count - 1, null, list);
    assertEquals(this.lastTitle, ((TextView)last.findViewById(R.id.text)).getText().toString());
    list.performItemClick(last, count - 1, 0);
    TextView player = (TextView)activity.getFragmentManager().findFragmentById(R.id.video_fragment_container).getView();
    assertEquals("Video " + this.lastId + " (playing)", player.getText().toString());
    View box = activity.findViewById(R.id.video_box);
    // 500 ms lets the box's show animation finish before its visibility is checked.
    EnglishScreenTest.idle(500);
    assertEquals(View.VISIBLE, box.getVisibility());
    activity.findViewById(R.id.close_button).performClick();
    EnglishScreenTest.slidesOnlyDownWhileShown(box);
    EnglishScreenTest.idle(1000);
    assertEquals(View.INVISIBLE, box.getVisibility());
    assertEquals(0f, box.getTranslationY(), 0f);
    assertEquals("Video " + this.lastId + " (paused)", player.getText().toString());
    // Rows already on screen hide their titles in landscape.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange(activity.getResources().getConfiguration());
    // Row 0 was bound before the change, so this checks an existing row and not one bound
    // afterwards.
    assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.text).getVisibility());
  }
}
