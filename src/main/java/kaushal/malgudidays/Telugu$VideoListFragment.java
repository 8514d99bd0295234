/*
 * Lists 27 Telugu episodes from a static, read-only list and plays the tapped one in the
 * activity's video box. onCreate builds a TeluguVideoAdapter over the shared list.
 * onActivityCreated, called after it, finds the box in the activity layout, enables single choice
 * and sets the adapter. On a tap, the row position indexes the list, the item's id goes to
 * Telugu$VideoFragment.loadVideo, and a hidden box is shown, sliding up from below in portrait.
 * Telugu.updateLayout calls setTextVisible, and onDestroyView releases the adapter's loaders.
 */
package kaushal.malgudidays;

import android.app.ListFragment;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Telugu$VideoListFragment extends ListFragment
{
  /**
   * Created once in onCreate and reused if the view is rebuilt. It is null before onCreate, so
   * setTextVisible must not be called earlier.
   */
  private TeluguVideoAdapter adapter;
  /**
   * Belongs to the activity layout, hence the lookup through getActivity. It is null until
   * onActivityCreated.
   */
  private View videoBox;
  /**
   * One list for all instances, in the same order the adapter shows rows, which lets
   * onListItemClick index it by position.
   */
  private static final List<TeluguVideoItem> videos;

  static
  {
    // Insertion order is the on-screen order. The 27 entries must match the "27" shown for Telugu
    // in MainActivity. The video ids are placeholders until the real ones are filled in.
    ArrayList<TeluguVideoItem> list = new ArrayList<>();
    TeluguVideoItem item1 = new TeluguVideoItem("Telugu - Episode 1", "YOUR_TELUGU_EPISODE_1_VIDEO_ID");
    list.add(item1);
    TeluguVideoItem item2 = new TeluguVideoItem("Telugu - Episode 2", "YOUR_TELUGU_EPISODE_2_VIDEO_ID");
    list.add(item2);
    TeluguVideoItem item3 = new TeluguVideoItem("Telugu - Episode 3", "YOUR_TELUGU_EPISODE_3_VIDEO_ID");
    list.add(item3);
    TeluguVideoItem item4 = new TeluguVideoItem("Telugu - Episode 4", "YOUR_TELUGU_EPISODE_4_VIDEO_ID");
    list.add(item4);
    TeluguVideoItem item5 = new TeluguVideoItem("Telugu - Episode 5", "YOUR_TELUGU_EPISODE_5_VIDEO_ID");
    list.add(item5);
    TeluguVideoItem item6 = new TeluguVideoItem("Telugu - Episode 6", "YOUR_TELUGU_EPISODE_6_VIDEO_ID");
    list.add(item6);
    TeluguVideoItem item7 = new TeluguVideoItem("Telugu - Episode 7", "YOUR_TELUGU_EPISODE_7_VIDEO_ID");
    list.add(item7);
    TeluguVideoItem item8 = new TeluguVideoItem("Telugu - Episode 8", "YOUR_TELUGU_EPISODE_8_VIDEO_ID");
    list.add(item8);
    TeluguVideoItem item9 = new TeluguVideoItem("Telugu - Episode 9", "YOUR_TELUGU_EPISODE_9_VIDEO_ID");
    list.add(item9);
    TeluguVideoItem item10 = new TeluguVideoItem("Telugu - Episode 10", "YOUR_TELUGU_EPISODE_10_VIDEO_ID");
    list.add(item10);
    TeluguVideoItem item11 = new TeluguVideoItem("Telugu - Episode 11", "YOUR_TELUGU_EPISODE_11_VIDEO_ID");
    list.add(item11);
    TeluguVideoItem item12 = new TeluguVideoItem("Telugu - Episode 12", "YOUR_TELUGU_EPISODE_12_VIDEO_ID");
    list.add(item12);
    TeluguVideoItem item13 = new TeluguVideoItem("Telugu - Episode 13", "YOUR_TELUGU_EPISODE_13_VIDEO_ID");
    list.add(item13);
    TeluguVideoItem item14 = new TeluguVideoItem("Telugu - Episode 14", "YOUR_TELUGU_EPISODE_14_VIDEO_ID");
    list.add(item14);
    TeluguVideoItem item15 = new TeluguVideoItem("Telugu - Episode 15", "YOUR_TELUGU_EPISODE_15_VIDEO_ID");
    list.add(item15);
    TeluguVideoItem item16 = new TeluguVideoItem("Telugu - Episode 16", "YOUR_TELUGU_EPISODE_16_VIDEO_ID");
    list.add(item16);
    TeluguVideoItem item17 = new TeluguVideoItem("Telugu - Episode 17", "YOUR_TELUGU_EPISODE_17_VIDEO_ID");
    list.add(item17);
    TeluguVideoItem item18 = new TeluguVideoItem("Telugu - Episode 18", "YOUR_TELUGU_EPISODE_18_VIDEO_ID");
    list.add(item18);
    TeluguVideoItem item19 = new TeluguVideoItem("Telugu - Episode 19", "YOUR_TELUGU_EPISODE_19_VIDEO_ID");
    list.add(item19);
    TeluguVideoItem item20 = new TeluguVideoItem("Telugu - Episode 20", "YOUR_TELUGU_EPISODE_20_VIDEO_ID");
    list.add(item20);
    TeluguVideoItem item21 = new TeluguVideoItem("Telugu - Episode 21", "YOUR_TELUGU_EPISODE_21_VIDEO_ID");
    list.add(item21);
    TeluguVideoItem item22 = new TeluguVideoItem("Telugu - Episode 22", "YOUR_TELUGU_EPISODE_22_VIDEO_ID");
    list.add(item22);
    TeluguVideoItem item23 = new TeluguVideoItem("Telugu - Episode 23", "YOUR_TELUGU_EPISODE_23_VIDEO_ID");
    list.add(item23);
    TeluguVideoItem item24 = new TeluguVideoItem("Telugu - Episode 24", "YOUR_TELUGU_EPISODE_24_VIDEO_ID");
    list.add(item24);
    TeluguVideoItem item25 = new TeluguVideoItem("Telugu - Episode 25", "YOUR_TELUGU_EPISODE_25_VIDEO_ID");
    list.add(item25);
    TeluguVideoItem item26 = new TeluguVideoItem("Telugu - Episode 26", "YOUR_TELUGU_EPISODE_26_VIDEO_ID");
    list.add(item26);
    TeluguVideoItem item27 = new TeluguVideoItem("Telugu - Episode 27", "YOUR_TELUGU_EPISODE_27_VIDEO_ID");
    list.add(item27);
    // Callers get only the read-only wrapper; an add or remove through it throws
    // UnsupportedOperationException.
    videos = Collections.unmodifiableList(list);
  }

  public void setTextVisible(boolean visible)
  {
    // Telugu.updateLayout passes true in portrait and false in landscape.
    this.adapter.setTextVisible(visible);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The clicked episode stays checked until onClickClose clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // Needs the list view, which exists only once the fragment's view has been created.
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.adapter = new TeluguVideoAdapter(getActivity(), videos);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The adapter survives the view, so its loaders are released with each view rather than with
    // the fragment.
    this.adapter.releaseLoaders();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id)
  {
    // Row 0 is "Telugu - Episode 1" and row 26 is the last.
    TeluguVideoItem item = videos.get(position);
    // Throws ClassCastException if the container holds another fragment type. If it holds none,
    // the next line fails with NullPointerException.
    Telugu$VideoFragment videoFragment = (Telugu$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    videoFragment.loadVideo(item.videoId);
    // Telugu.onCreate and the close runnable both leave the box INVISIBLE, so the first tap, and
    // the first tap after a close, enter here.
    if (this.videoBox.getVisibility() != View.VISIBLE)
    {
      // in portrait the box slides in from below
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        this.videoBox.setTranslationY(this.videoBox.getHeight());
      this.videoBox.setVisibility(View.VISIBLE);
    }
    // True only after a portrait reveal: a 480 px box gets translation 480 and glides to 0 in 300
    // ms. Landscape keeps 0, so the box just appears.
    if (this.videoBox.getTranslationY() > 0.0F)
    {
      this.videoBox.animate().translationY(0.0F).setDuration(300L);
    }
  }

}
