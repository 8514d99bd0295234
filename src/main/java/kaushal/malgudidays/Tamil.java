/*
 * Hosts the Tamil episode list and its player, laying both out for portrait, landscape and
 * fullscreen. onCreate inflates the layout, finds the two fragments, the video box and the close
 * button, hides the box, runs updateLayout and then checks that the YouTube service is available.
 * updateLayout sizes every view from the current orientation and the fullscreen flag. It is rerun
 * on configuration changes and on each fullscreen callback. The close button slides the box down
 * and runs a follow-up step once the slide ends. A recoverable service error shows a dialog whose
 * request code 1 makes onActivityResult recreate the activity.
 */
package kaushal.malgudidays;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.ViewPropertyAnimator;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.google.android.youtube.player.YouTubeApiServiceUtil;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

@TargetApi(Build.VERSION_CODES.HONEYCOMB_MR2)
public final class Tamil extends Activity
  implements YouTubePlayer.OnFullscreenListener
{
  private View closeButton;
  /**
   * Last value from onFullscreen. It is false until the first callback, so the first layout is
   * windowed.
   */
  private boolean fullscreen;
  private Tamil$VideoListFragment listFragment;
  private Tamil$VideoFragment videoFragment;
  /**
   * Package-visible, unlike the other fields, and read from the close runnable through Tamil.this.
   */
  View videoBox;

  /**
   * Adds 0.5 before truncating to round to the nearest pixel: 5 dp at density 1.5 gives 7.5 + 0.5
   * = 8.
   */
  private int dpToPx(int dp)
  {
    return (int)(0.5F + dp * getResources().getDisplayMetrics().density);
  }

  /**
   * Request code 1 on the dialog is what onActivityResult checks. The early return means a
   * recoverable error shows only the dialog. Any other failure shows a long toast, and a success
   * does nothing.
   */
  private void initializePlayer()
  {
    YouTubeInitializationResult result = YouTubeApiServiceUtil.isYouTubeApiServiceAvailable(this);
    if (result.isUserRecoverableError())
    {
      result.getErrorDialog(this, 1).show();
      return;
    }
    if (result != YouTubeInitializationResult.SUCCESS)
    {
      String message = String.format(getString(R.string.error_player), result.toString());
      Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }
  }

  /**
   * setLayoutParams is called again because changing the fields alone does not request a new
   * layout.
   */
  private static void setSize(View view, int width, int height)
  {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    view.setLayoutParams(layoutParams);
  }

  /**
   * The cast requires the view's parent to hand out FrameLayout.LayoutParams. It is used only on
   * the video box.
   */
  private static void setSizeAndGravity(View view, int width, int height, int gravity)
  {
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    layoutParams.gravity = gravity;
    view.setLayoutParams(layoutParams);
  }

  /**
   * From API 16 the runnable is attached with withEndAction. Older versions get a listener built
   * from this activity and the runnable.
   */
  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void runAfterAnimation(ViewPropertyAnimator anim, final Runnable r)
  {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    {
      anim.withEndAction(r);
      return;
    }
    anim.setListener(new TamilAnimationEndListener(this, r));
  }

  private void updateLayout()
  {
    boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    // Done in every mode before any sizing, so leaving fullscreen shows the list again.
    this.listFragment.getView().setVisibility(this.fullscreen ? View.GONE : View.VISIBLE);
    this.listFragment.setTextVisible(portrait);
    // Only orientation decides this, so the close button shows in portrait even while fullscreen.
    this.closeButton.setVisibility(portrait ? View.VISIBLE : View.GONE);
    if (this.fullscreen)
    {
      // Zeroing the translation keeps a partly slid box from staying offset.
      this.videoBox.setTranslationY(0.0F);
      // The list's size is left alone here because the list is gone.
      setSize(this.videoFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      setSizeAndGravity(this.videoBox, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
    }
    else if (portrait)
    {
      // The list fills the screen, and the box overlays its bottom.
      // The translation is kept for the slide animations.
      setSize(this.listFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      // Heights wrap their content, so the player decides how tall the box is.
      setSize(this.videoFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      setSizeAndGravity(this.videoBox, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
    else
    {
      // Clears any slide offset left from portrait, since landscape never animates the box.
      this.videoBox.setTranslationY(0.0F);
      // The list gets a quarter of the width and the video the rest minus a 5 dp gap. At 1080 px
      // and density 3: list 270, video 1080 - 270 - 15 = 795.
      int screenWidth = dpToPx(getResources().getConfiguration().screenWidthDp);
      // Integer division floors the quarter: 1081 / 4 gives 270.
      setSize(this.listFragment.getView(), screenWidth / 4, LayoutParams.MATCH_PARENT);
      int videoWidth = screenWidth - screenWidth / 4 - dpToPx(5);
      setSize(this.videoFragment.getView(), videoWidth, LayoutParams.WRAP_CONTENT);
      // The box sits at the right edge, centred vertically, beside the list.
      setSizeAndGravity(this.videoBox, videoWidth, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }
  }

  @Override
  public void onFullscreen(boolean isFullscreen)
  {
    // Stored before updateLayout because updateLayout reads the field.
    this.fullscreen = isFullscreen;
    updateLayout();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Only the dialog from initializePlayer uses code 1. recreate runs onCreate again and so
    // repeats the service check. The result code is ignored.
    if (requestCode == 1)
      recreate();
  }

  /**
   * Slides the box down by its height over 300 ms, then hides it (INVISIBLE) and sets it back to 0
   * unseen. This leaves it untranslated for the next list click.
   */
  public void onClickClose(View view)
  {
    // Drops the checked row left by single-choice mode, then asks for a layout so the rows redraw
    // unchecked.
    this.listFragment.getListView().clearChoices();
    this.listFragment.getListView().requestLayout();
    this.videoFragment.pause();
    ViewPropertyAnimator animator = this.videoBox.animate();
    // translationYBy adds to the current offset, so a 600 px box at rest ends at 600, below its
    // resting place.
    animator.translationYBy(this.videoBox.getHeight()).setDuration(300L);
    Runnable hideVideoBox = new Runnable()
    {
      @Override
      public void run()
      {
        new TamilHideTextRunnable(Tamil.this).run();
        Tamil.this.videoBox.setTranslationY(0.0F);
      }
    };
    // The runnable fires only after the 300 ms slide, so the translation reset inside it comes
    // after the box has moved away.
    runAfterAnimation(animator, hideVideoBox);
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    updateLayout();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.tamil);
    this.listFragment = (Tamil$VideoListFragment)getFragmentManager().findFragmentById(R.id.list_fragment);
    this.videoFragment = (Tamil$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    this.videoBox = findViewById(R.id.video_box);
    this.closeButton = findViewById(R.id.close_button);
    // Starting INVISIBLE sends the first list click through the list fragment's reveal path.
    // updateLayout comes after every field is assigned because it dereferences all of them, and
    // the fragment views exist once setContentView has inflated the layout.
    this.videoBox.setVisibility(View.INVISIBLE);
    updateLayout();
    initializePlayer();
  }

}
