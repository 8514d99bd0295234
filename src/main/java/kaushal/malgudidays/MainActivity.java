/*
 * Builds the start screen: a six-row language list with episode counts, an ad banner, an action
 * bar, and an options menu that opens About. Back must be pressed twice before the activity
 * finishes, and a handler-posted runnable is tied to a 2000 ms window. The ad view gets calls from
 * onPause, onResume and onDestroy when it was found.
 */
package kaushal.malgudidays;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

public class MainActivity extends android.support.v7.a.u
{
  private AdView adView;
  boolean backPressedOnce;
  int imageResId = R.drawable.image;
  private Handler handler = new Handler();
  /**
   * languages and no are parallel arrays read by the same index, so row i shows languages[i] with
   * the count no[i].
   */
  String[] languages = { "English", "हिंदी (Hindi)", "मराठी (Marathi)", "മലയാളം (Malayalam)", "தமிழ் (Tamil)", " తెలుగు (Telugu)" };
  String[] no = { "13", "54", "22", "26", "32", "27" };

  private final Runnable exitResetter = new MainActivityResetRunnable(this);

  @Override
  public void onBackPressed()
  {
    if (this.backPressedOnce)
    {
      super.onBackPressed();
      return;
    }
    // Only a first press lands here. It sets the flag and schedules exitResetter on the main
    // handler 2000 ms later; a press while the flag is still set reaches super.onBackPressed.
    this.backPressedOnce = true;
    Toast.makeText(this, "Press once again to exit", Toast.LENGTH_SHORT).show();
    this.handler.postDelayed(this.exitResetter, 2000L);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_main);
    android.support.v7.a.a actionBar = h();
    actionBar.b(true);
    actionBar.a(R.mipmap.ic_launcher);
    actionBar.a(true);
    this.adView = (AdView)findViewById(R.id.adView);
    AdRequest adRequest = new AdRequest.Builder().b(AdRequest.a).build();
    this.adView.loadAd(adRequest);
    ArrayList<HashMap<String, String>> list = new ArrayList<>();
    // The bound 6 is fixed, so it must not exceed the length of either array.
    for (int i = 0; i < 6; i++)
    {
      HashMap<String, String> map = new HashMap<>();
      map.put("language", "Language : " +  this.languages[i]);
      map.put("episode", "Total Episodes : " +  this.no[i]);
      // Stored as a decimal string because SimpleAdapter binds an ImageView from a string and
      // parses it as a resource id when it is numeric.
      map.put("image", Integer.toString(this.imageResId));
      list.add(map);
    }
    SimpleAdapter adapter = new SimpleAdapter(getBaseContext(), list, R.layout.listview_layout, new String[] { "image", "language", "episode" }, new int[] { R.id.image, R.id.language, R.id.episode });
    ListView listView = (ListView)findViewById(R.id.listview);
    listView.setAdapter(adapter);
    listView.setOnItemClickListener(new MainActivityItemClickListener(this));
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu)
  {
    getMenuInflater().inflate(R.menu.menu_main, menu);
    return true;
  }

  @Override
  public void onDestroy()
  {
    if (this.adView != null)
      this.adView.c();
    super.onDestroy();
    // Removing the pending runnable keeps it from running after the activity is destroyed.
    if (this.handler != null)
      this.handler.removeCallbacks(this.exitResetter);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    if (item.getItemId() == R.id.about)
    {
      Intent intent = new Intent(this, About.class);
      startActivity(intent);
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause()
  {
    if (this.adView != null)
      this.adView.b();
    super.onPause();
  }

  @Override
  public void onResume()
  {
    super.onResume();
    if (this.adView != null)
      this.adView.a();
  }
}
