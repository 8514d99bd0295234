/*
 * Robolectric tests of the English episode screen, always reached the way a user reaches it:
 * MainActivity is built, its first row is clicked, and the captured intent builds the screen.
 * openEnglish stores the screen's list, video box and player view in fields, and tap clicks a row
 * and then lets the main looper run so the box can settle. The static helpers installYouTube,
 * open, idle and slidesOnlyDownWhileShown are shared with LanguageScreensTest. Each test that
 * expects playback installs the YouTube package first, because the player and thumbnails report
 * failure without it.
 */
package kaushal.malgudidays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class EnglishScreenTest
{
  /**
   * YouTubeApiServiceUtil looks up this package name, so installing it is what makes the service
   * check return SUCCESS.
   */
  static final String YOUTUBE = "com.google.android.youtube";

  /** Puts the YouTube app into Robolectric's PackageManager. */
  static void installYouTube()
  {
    PackageInfo info = new PackageInfo();
    info.packageName = YOUTUBE;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = YOUTUBE;
    // A package that is present but not enabled makes the check return SERVICE_DISABLED instead of
    // SUCCESS.
    info.applicationInfo.enabled = true;
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
  }

  /** Opens the language of this MainActivity row as MainActivity opens it. */
  static <T extends android.app.Activity> ActivityController<T> open(int row, Class<T> type)
  {
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    ((ListView)main.findViewById(R.id.listview)).performItemClick(null, row, 0);
    Intent intent = shadowOf(main).getNextStartedActivity();
    assertEquals(type.getName(), intent.getComponent().getClassName());
    // Building from the captured intent gives the screen whatever extras MainActivity put there.
    return Robolectric.buildActivity(type, intent).setup();
  }

  static void idle(long ms)
  {
    // The main looper is paused under Robolectric, so time has to be advanced by hand before
    // delayed posts and animation frames run.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
  }

  /** Steps the close animation frame by frame: while the box shows, it never moves back up. */
  static void slidesOnlyDownWhileShown(View box)
  {
    float last = box.getTranslationY();
    // The 100-frame cap ends the loop even if the box never hides, and the loop stops as soon as
    // the box leaves VISIBLE.
    for (int frame = 0; frame < 100 && box.getVisibility() == View.VISIBLE; frame++)
    {
      shadowOf(Looper.getMainLooper()).runOneTask();
      // The check is skipped once the box is hidden, because the test below expects the
      // translation to be reset to 0 then, which would look like a move back up.
      if (box.getVisibility() == View.VISIBLE)
        assertTrue(box.getTranslationY() >= last);
      last = box.getTranslationY();
    }
  }

  private ActivityController<English> controller;
  private English activity;
  private ListView list;
  private View box;
  private TextView player;

  private void openEnglish()
  {
    this.controller = open(0, English.class);
    this.activity = this.controller.get();
    this.list = (ListView)this.activity.findViewById(android.R.id.list);
    this.box = this.activity.findViewById(R.id.video_box);
    // The player fragment's view is a TextView whose text reports the loaded video id and whether
    // it plays.
    this.player = (TextView)this.activity.getFragmentManager().findFragmentById(R.id.video_fragment_container).getView();
  }

  private void tap(int position)
  {
    // getChildAt counts only the children on screen, so the position is made relative to the first
    // visible one: position 5 with row 3 first visible gives child 2.
    this.list.performItemClick(this.list.getChildAt(position - this.list.getFirstVisiblePosition()), position, 0);
    // 500 ms lets the box's show animation finish before anything is checked.
    idle(500);
  }

  private static int resourceOf(ImageView view)
  {
    // Gives the drawable resource that the image was loaded from, so it can be compared with
    // R.drawable ids.
    return shadowOf(view.getDrawable()).getCreatedFromResId();
  }

  @Test
  public void episodesListWithTitlesAndLoadedThumbnails()
  {
    installYouTube();
    openEnglish();
    // Thirteen matches the English episode count that MainActivity lists.
    assertEquals(13, this.list.getAdapter().getCount());
    assertEquals(View.INVISIBLE, this.box.getVisibility());
    View row = this.list.getChildAt(0);
    assertEquals("English - Episode 1 :- A Hero", ((TextView)row.findViewById(R.id.text)).getText().toString());
    ImageView thumbnail = (ImageView)row.findViewById(R.id.thumbnail);
    // A ColorDrawable is taken as the sign that a thumbnail finished loading.
    assertTrue(thumbnail.getDrawable() instanceof ColorDrawable);
    // A recycled row shows loading_thumbnail until its loader reports the new episode.
    View reused = this.list.getAdapter().getView(12, row, this.list);
    assertEquals("English - Episode 13 :- The Watchman", ((TextView)reused.findViewById(R.id.text)).getText().toString());
    assertEquals(R.drawable.loading_thumbnail, resourceOf(thumbnail));
    // After 100 ms the loader has reported, and the loading image is replaced by a loaded
    // thumbnail again.
    idle(100);
    assertTrue(thumbnail.getDrawable() instanceof ColorDrawable);
  }

  @Test
  public void tappingEpisodesLoadsEachIntoTheShownPlayer()
  {
    installYouTube();
    openEnglish();
    tap(0);
    assertEquals("Video U-QeyQSSfWU (playing)", this.player.getText().toString());
    assertEquals(View.VISIBLE, this.box.getVisibility());
    // Translation 0 means the box has slid fully into place.
    assertEquals(0f, this.box.getTranslationY(), 0f);
    tap(1);
    assertEquals("Video 652MZzkGtgM (playing)", this.player.getText().toString());
    // The list marks the last tapped row as checked.
    assertEquals(1, this.list.getCheckedItemPosition());
  }

  @Test
  public void closePausesAndHidesTheBoxUntranslated()
  {
    installYouTube();
    openEnglish();
    tap(2);
    this.activity.findViewById(R.id.close_button).performClick();
    assertEquals("Video GLOZwBQ3-Mk (paused)", this.player.getText().toString());
    // Closing clears the checked row along with pausing playback.
    assertEquals(ListView.INVALID_POSITION, this.list.getCheckedItemPosition());
    slidesOnlyDownWhileShown(this.box);
    // Waits out the rest of the slide-down so the final state can be checked.
    idle(1000);
    assertEquals(View.INVISIBLE, this.box.getVisibility());
    // The translation is back at 0 after hiding, so the next show starts from the resting place.
    assertEquals(0f, this.box.getTranslationY(), 0f);
  }

  @Test
  public void fullscreenHidesTheListAndFillsTheScreenUntilLeft()
  {
    installYouTube();
    openEnglish();
    tap(0);
    View listView = this.activity.getFragmentManager().findFragmentById(R.id.list_fragment).getView();
    // A tap on the player view toggles fullscreen and calls the fullscreen listener that the
    // screen set.
    this.player.performClick();
    assertEquals(View.GONE, listView.getVisibility());
    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)this.box.getLayoutParams();
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.width);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, params.height);
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, this.player.getLayoutParams().height);
    // The second tap leaves fullscreen, so the portrait layout has to come back.
    this.player.performClick();
    assertEquals(View.VISIBLE, listView.getVisibility());
    params = (FrameLayout.LayoutParams)this.box.getLayoutParams();
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, params.height);
    assertEquals(android.view.Gravity.BOTTOM, params.gravity);
    assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, this.player.getLayoutParams().height);
  }

  @Test
  public void landscapeSplitsTheScreenAndHidesCloseAndTitles()
  {
    installYouTube();
    openEnglish();
    RuntimeEnvironment.setQualifiers("+land");
    Configuration config = this.activity.getResources().getConfiguration();
    this.controller.configurationChange(config);
    // The same instance shows the screen handles the change itself instead of being recreated.
    assertTrue(this.activity == this.controller.get());
    float density = this.activity.getResources().getDisplayMetrics().density;
    // Converts the screen width from dp to pixels with rounding: 640 dp at density 2 gives 1280
    // px.
    int width = (int)(0.5f + config.screenWidthDp * density);
    View listView = this.activity.getFragmentManager().findFragmentById(R.id.list_fragment).getView();
    // The list gets a quarter of the width: 1280 / 4 = 320 px.
    assertEquals(width / 4, listView.getLayoutParams().width);
    // The player gets the rest minus a 5 dp gap: 1280 - 320 - 10 = 950 px at density 2.
    assertEquals(width - width / 4 - (int)(0.5f + 5 * density), this.player.getLayoutParams().width);
    assertEquals(View.GONE, this.activity.findViewById(R.id.close_button).getVisibility());
    assertEquals(View.GONE, this.list.getChildAt(0).findViewById(R.id.text).getVisibility());
    RuntimeEnvironment.setQualifiers("+port");
    this.controller.configurationChange(this.activity.getResources().getConfiguration());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, listView.getLayoutParams().width);
    assertEquals(View.VISIBLE, this.activity.findViewById(R.id.close_button).getVisibility());
    assertEquals(View.VISIBLE, this.list.getChildAt(0).findViewById(R.id.text).getVisibility());
  }

  @Test
  public void withoutYouTubeTheErrorDialogLeadsToTheInstallPageAndBack()
  {
    // No YouTube package is installed here, so the service check fails with SERVICE_MISSING and
    // the screen shows the error dialog.
    openEnglish();
    AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
    assertTrue(dialog.isShowing());
    // Thumbnails fall back to no_thumbnail when the service is missing.
    assertEquals(R.drawable.no_thumbnail, resourceOf((ImageView)this.list.getChildAt(0).findViewById(R.id.thumbnail)));
    // The positive button starts the install page through startActivityForResult with the screen's
    // request code.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    idle(100);
    assertEquals(1, shadowOf(this.activity).getNextStartedActivityForResult().requestCode);
    // Result code 0 is RESULT_CANCELED, the result delivered when the user comes back from that
    // page.
    this.activity.onActivityResult(1, 0, null);
    idle(100);
    // A different instance means the screen recreated itself after the result.
    assertNotSame(this.activity, this.controller.get());
  }
}
