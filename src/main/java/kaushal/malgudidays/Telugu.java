/*
 * Hosts the Telugu episode list and player and arranges them for portrait, landscape and
 * fullscreen. onCreate inflates the layout, takes the two fragments, the video box and the close
 * button, hides the box, lays out and checks the YouTube service. updateLayout derives every size
 * from the orientation and the fullscreen flag. It runs again on each configuration change and
 * each fullscreen callback from the player. The close button clears the list choice, pauses the
 * video and slides the box away, hiding it once the slide ends. Request code 1 links the service
 * error dialog to the recreate in onActivityResult.
 */
package kaushal.malgudidays;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
public final class Telugu extends Activity
  implements YouTubePlayer.OnFullscreenListener
{
  private View closeButton;
  /**
   * Set only by onFullscreen; starts false, so the first layout is windowed.
   */
  private boolean fullscreen;
  private Telugu$VideoListFragment listFragment;
  private Telugu$VideoFragment videoFragment;
  /**
   * Package-visible and reached from the close runnable as Telugu.this.videoBox.
   */
  View videoBox;

  private int dpToPx(int dp)
  {
    // Rounds half up for positive values: 5 dp at density 2.75 gives 13.75 + 0.5 = 14.25,
    // truncated to 14.
    return (int)(0.5F + dp * getResources().getDisplayMetrics().density);
  }

  private void initializePlayer()
  {
    // A recoverable error returns after the dialog, so no toast follows. Any other non-success
    // result shows a long toast with the result's text, and success does nothing.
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

  private static void setSize(View view, int width, int height)
  {
    ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    // Reassigning the params is what requests a new layout; changing the fields alone would not.
    view.setLayoutParams(layoutParams);
  }

  private static void setSizeAndGravity(View view, int width, int height, int gravity)
  {
    // Fails with ClassCastException unless the view's parent is a FrameLayout. It is called only
    // for the video box.
    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)view.getLayoutParams();
    layoutParams.width = width;
    layoutParams.height = height;
    layoutParams.gravity = gravity;
    view.setLayoutParams(layoutParams);
  }

  @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
  private void runAfterAnimation(ViewPropertyAnimator anim, final Runnable r)
  {
    // withEndAction exists from API 16 and runs the action only when the animation ends normally.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
    {
      anim.withEndAction(r);
      return;
    }
    // Older versions use a listener instead. onAnimationEnd is also called after a cancel, so on
    // this path the runnable runs even when the slide is cancelled.
    anim.setListener(new AnimatorListenerAdapter()
    {
      @Override
      public void onAnimationEnd(Animator animation)
      {
        r.run();
      }
    });
  }

  private void updateLayout()
  {
    boolean portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    // The list is removed from layout while the player is fullscreen.
    this.listFragment.getView().setVisibility(this.fullscreen ? View.GONE : View.VISIBLE);
    this.listFragment.setTextVisible(portrait);
    // Orientation alone decides the close button, so it stays visible in portrait fullscreen.
    this.closeButton.setVisibility(portrait ? View.VISIBLE : View.GONE);
    if (this.fullscreen)
    {
      // Resetting the translation stops a half-closed box from staying offset.
      this.videoBox.setTranslationY(0.0F);
      // The list is gone, so only the player and the box are resized.
      setSize(this.videoFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      setSizeAndGravity(this.videoBox, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP | Gravity.LEFT);
    }
    else if (portrait)
    {
      // In portrait the list fills the screen and the box overlays its bottom. Its translation is
      // left alone so slide animations keep their offset.
      setSize(this.listFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
      // Wrapped height lets the player choose the box's height.
      setSize(this.videoFragment.getView(), LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      setSizeAndGravity(this.videoBox, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }
    else
    {
      // Landscape never slides the box, so any portrait offset is cleared here.
      this.videoBox.setTranslationY(0.0F);
      // Landscape gives the list a quarter of the width and the video the rest minus 5 dp. At 1280
      // px and density 2: list 320, video 1280 - 320 - 10 = 950.
      int screenWidth = dpToPx(getResources().getConfiguration().screenWidthDp);
      // The quarter is floored: 1283 / 4 gives 320.
      setSize(this.listFragment.getView(), screenWidth / 4, LayoutParams.MATCH_PARENT);
      int videoWidth = screenWidth - screenWidth / 4 - dpToPx(5);
      setSize(this.videoFragment.getView(), videoWidth, LayoutParams.WRAP_CONTENT);
      // Right edge, centred vertically, next to the list.
      setSizeAndGravity(this.videoBox, videoWidth, LayoutParams.WRAP_CONTENT, Gravity.CENTER_VERTICAL | Gravity.RIGHT);
    }
  }

  @Override
  public void onFullscreen(boolean isFullscreen)
  {
    // Set before updateLayout, which reads it.
    this.fullscreen = isFullscreen;
    updateLayout();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data)
  {
    // Code 1 comes only from initializePlayer's dialog. recreate reruns onCreate and with it the
    // service check. resultCode is ignored.
    if (requestCode == 1)
      recreate();
  }

  /**
   * Slides the box down by its own height over 300 ms. Then it hides the box (INVISIBLE) and
   * only after that sets the translation back to 0, unseen, so the next list click starts from zero
   * offset.
   */
  public void onClickClose(View view)
  {
    // Clears the checked row left by single-choice mode; requestLayout makes the rows redraw
    // without it.
    this.listFragment.getListView().clearChoices();
    this.listFragment.getListView().requestLayout();
    // Forwards to the fragment, which does nothing if its player is missing.
    this.videoFragment.pause();
    ViewPropertyAnimator animator = this.videoBox.animate();
    // Adds the height to the current offset, so a 480 px box at rest ends at 480.
    animator.translationYBy(this.videoBox.getHeight()).setDuration(300L);
    Runnable hideVideoBox = new Runnable()
    {
      @Override
      public void run()
      {
        View box = Telugu.this.videoBox;
        box.setVisibility(View.INVISIBLE);
        box.setTranslationY(0.0F);
      }
    };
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
    setContentView(R.layout.telugu);
    this.listFragment = (Telugu$VideoListFragment)getFragmentManager().findFragmentById(R.id.list_fragment);
    this.videoFragment = (Telugu$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    this.videoBox = findViewById(R.id.video_box);
    this.closeButton = findViewById(R.id.close_button);
    // Starting INVISIBLE sends the first tap through the list fragment's reveal path. updateLayout
    // follows the lookups because it dereferences every field, and the fragment views exist once
    // setContentView has inflated them.
    this.videoBox.setVisibility(View.INVISIBLE);
    updateLayout();
    initializePlayer();
  }

}
