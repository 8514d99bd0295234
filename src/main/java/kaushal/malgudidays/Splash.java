package kaushal.malgudidays;

import android.app.Activity;
import android.os.Bundle;

/**
 * Launcher screen. Shows R.layout.splash while SplashThread waits 2 s and then starts
 * MainActivity.
 */
public class Splash extends Activity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.splash);
    new SplashThread(this).start();
  }

  @Override
  protected void onPause()
  {
    super.onPause();
    // Finishes once MainActivity covers it, so back from the list does not return here.
    finish();
  }
}
