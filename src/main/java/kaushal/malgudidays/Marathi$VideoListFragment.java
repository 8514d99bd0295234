/*
 * Lists the 22 Marathi episodes. On a click, it hands the episode's id to the player fragment and
 * brings the shared video box into view. The episode list is static and unmodifiable, built once
 * when the class loads and shared by every instance, and each instance wraps it in its own
 * MarathiVideoAdapter. onCreate must build the adapter before onActivityCreated attaches it, and
 * onDestroyView calls the adapter's releaseLoaders once the view is gone.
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

public final class Marathi$VideoListFragment extends ListFragment
{
  /**
   * Null until onCreate runs, and setTextVisible dereferences it without a check.
   */
  private MarathiVideoAdapter adapter;
  /**
   * Found by the same R.id.video_box id that the activity uses for its own videoBox field, so both
   * act on one view.
   */
  private View videoBox;
  /**
   * Shared by all instances. The click handler indexes it by position, so it must hold the same
   * rows in the same order as the adapter.
   */
  private static final List<MarathiVideoItem> videos;

  static
  {
    // Insertion order is the on-screen order. The 22 entries must match the "22" shown for Marathi
    // in MainActivity. The video ids are placeholders until the real ones are filled in.
    ArrayList<MarathiVideoItem> list = new ArrayList<>();
    MarathiVideoItem item1 = new MarathiVideoItem("Marathi - Episode 1", "YOUR_MARATHI_EPISODE_1_VIDEO_ID");
    list.add(item1);
    MarathiVideoItem item2 = new MarathiVideoItem("Marathi - Episode 2", "YOUR_MARATHI_EPISODE_2_VIDEO_ID");
    list.add(item2);
    MarathiVideoItem item3 = new MarathiVideoItem("Marathi - Episode 3", "YOUR_MARATHI_EPISODE_3_VIDEO_ID");
    list.add(item3);
    MarathiVideoItem item4 = new MarathiVideoItem("Marathi - Episode 4", "YOUR_MARATHI_EPISODE_4_VIDEO_ID");
    list.add(item4);
    MarathiVideoItem item5 = new MarathiVideoItem("Marathi - Episode 5", "YOUR_MARATHI_EPISODE_5_VIDEO_ID");
    list.add(item5);
    MarathiVideoItem item6 = new MarathiVideoItem("Marathi - Episode 6", "YOUR_MARATHI_EPISODE_6_VIDEO_ID");
    list.add(item6);
    MarathiVideoItem item7 = new MarathiVideoItem("Marathi - Episode 7", "YOUR_MARATHI_EPISODE_7_VIDEO_ID");
    list.add(item7);
    MarathiVideoItem item8 = new MarathiVideoItem("Marathi - Episode 8", "YOUR_MARATHI_EPISODE_8_VIDEO_ID");
    list.add(item8);
    MarathiVideoItem item9 = new MarathiVideoItem("Marathi - Episode 9", "YOUR_MARATHI_EPISODE_9_VIDEO_ID");
    list.add(item9);
    MarathiVideoItem item10 = new MarathiVideoItem("Marathi - Episode 10", "YOUR_MARATHI_EPISODE_10_VIDEO_ID");
    list.add(item10);
    MarathiVideoItem item11 = new MarathiVideoItem("Marathi - Episode 11", "YOUR_MARATHI_EPISODE_11_VIDEO_ID");
    list.add(item11);
    MarathiVideoItem item12 = new MarathiVideoItem("Marathi - Episode 12", "YOUR_MARATHI_EPISODE_12_VIDEO_ID");
    list.add(item12);
    MarathiVideoItem item13 = new MarathiVideoItem("Marathi - Episode 13", "YOUR_MARATHI_EPISODE_13_VIDEO_ID");
    list.add(item13);
    MarathiVideoItem item14 = new MarathiVideoItem("Marathi - Episode 14", "YOUR_MARATHI_EPISODE_14_VIDEO_ID");
    list.add(item14);
    MarathiVideoItem item15 = new MarathiVideoItem("Marathi - Episode 15", "YOUR_MARATHI_EPISODE_15_VIDEO_ID");
    list.add(item15);
    MarathiVideoItem item16 = new MarathiVideoItem("Marathi - Episode 16", "YOUR_MARATHI_EPISODE_16_VIDEO_ID");
    list.add(item16);
    MarathiVideoItem item17 = new MarathiVideoItem("Marathi - Episode 17", "YOUR_MARATHI_EPISODE_17_VIDEO_ID");
    list.add(item17);
    MarathiVideoItem item18 = new MarathiVideoItem("Marathi - Episode 18", "YOUR_MARATHI_EPISODE_18_VIDEO_ID");
    list.add(item18);
    MarathiVideoItem item19 = new MarathiVideoItem("Marathi - Episode 19", "YOUR_MARATHI_EPISODE_19_VIDEO_ID");
    list.add(item19);
    MarathiVideoItem item20 = new MarathiVideoItem("Marathi - Episode 20", "YOUR_MARATHI_EPISODE_20_VIDEO_ID");
    list.add(item20);
    MarathiVideoItem item21 = new MarathiVideoItem("Marathi - Episode 21", "YOUR_MARATHI_EPISODE_21_VIDEO_ID");
    list.add(item21);
    MarathiVideoItem item22 = new MarathiVideoItem("Marathi - Episode 22", "YOUR_MARATHI_EPISODE_22_VIDEO_ID");
    list.add(item22);
    // Only the read-only wrapper escapes the static block, so neither an instance nor the adapter
    // can add or remove episodes through it.
    videos = Collections.unmodifiableList(list);
  }

  public void setTextVisible(boolean visible)
  {
    // The activity calls this on every layout update, with true in portrait and false otherwise.
    this.adapter.setTextVisible(visible);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // The box lies outside this fragment's own view, so it is looked up through the activity after
    // the activity's onCreate has set its content view.
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The clicked episode stays checked until onClickClose clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Each instance gets a new adapter over the shared static list.
    this.adapter = new MarathiVideoAdapter(getActivity(), videos);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The adapter field itself is kept, so a recreated view gets the same adapter back in
    // onActivityCreated.
    this.adapter.releaseLoaders();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id)
  {
    // The position maps directly onto the static list, because the adapter was built over that
    // list with nothing added.
    MarathiVideoItem item = videos.get(position);
    // The player fragment is looked up on each click rather than cached. The cast requires the
    // container to hold a Marathi$VideoFragment.
    Marathi$VideoFragment videoFragment = (Marathi$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    videoFragment.loadVideo(item.videoId);
    // The activity's onCreate leaves the box INVISIBLE, so the first click comes through here.
    if (this.videoBox.getVisibility() != View.VISIBLE)
    {
      // in portrait the box slides in from below
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        this.videoBox.setTranslationY(this.videoBox.getHeight());
      // In landscape the translation is left as it is (updateLayout keeps it at 0), so the box
      // simply appears without sliding.
      this.videoBox.setVisibility(View.VISIBLE);
    }
    // This also catches a box still partly slid down. For example, a box 600 px tall with its
    // translation set to 600 animates back to 0 over 300 ms; at 0 no animation is started.
    if (this.videoBox.getTranslationY() > 0.0F)
    {
      this.videoBox.animate().translationY(0.0F).setDuration(300L);
    }
  }

}
