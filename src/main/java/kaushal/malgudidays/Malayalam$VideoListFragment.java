/*
 * Lists the 26 Malayalam episodes. On a click, it hands the episode's id to the player fragment
 * and brings the shared video box into view. The episode list is static and unmodifiable, built
 * once when the class loads and shared by every instance, and each instance wraps it in its own
 * MalayalamVideoAdapter. onCreate must build the adapter before onActivityCreated attaches it, and
 * onDestroyView calls the adapter's releaseLoaders once the view is gone. The activity drives
 * setTextVisible, and list positions index straight into the static list.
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

public final class Malayalam$VideoListFragment extends ListFragment
{
  /**
   * Null until onCreate runs, and setTextVisible dereferences it without a check.
   */
  private MalayalamVideoAdapter adapter;
  /**
   * Found by the same R.id.video_box id that the activity uses for its own videoBox field, so both
   * act on one view.
   */
  private View videoBox;
  /**
   * Shared by all instances. The click handler indexes it by position, so it must hold the same
   * rows in the same order as the adapter.
   */
  private static final List<MalayalamVideoItem> videos;

  static
  {
    // Insertion order is the on-screen order. The 26 entries must match the "26" shown for Malayalam
    // in MainActivity. The video ids are placeholders until the real ones are filled in.
    ArrayList<MalayalamVideoItem> list = new ArrayList<>();
    MalayalamVideoItem item1 = new MalayalamVideoItem("Malayalam - Episode 1", "YOUR_MALAYALAM_EPISODE_1_VIDEO_ID");
    list.add(item1);
    MalayalamVideoItem item2 = new MalayalamVideoItem("Malayalam - Episode 2", "YOUR_MALAYALAM_EPISODE_2_VIDEO_ID");
    list.add(item2);
    MalayalamVideoItem item3 = new MalayalamVideoItem("Malayalam - Episode 3", "YOUR_MALAYALAM_EPISODE_3_VIDEO_ID");
    list.add(item3);
    MalayalamVideoItem item4 = new MalayalamVideoItem("Malayalam - Episode 4", "YOUR_MALAYALAM_EPISODE_4_VIDEO_ID");
    list.add(item4);
    MalayalamVideoItem item5 = new MalayalamVideoItem("Malayalam - Episode 5", "YOUR_MALAYALAM_EPISODE_5_VIDEO_ID");
    list.add(item5);
    MalayalamVideoItem item6 = new MalayalamVideoItem("Malayalam - Episode 6", "YOUR_MALAYALAM_EPISODE_6_VIDEO_ID");
    list.add(item6);
    MalayalamVideoItem item7 = new MalayalamVideoItem("Malayalam - Episode 7", "YOUR_MALAYALAM_EPISODE_7_VIDEO_ID");
    list.add(item7);
    MalayalamVideoItem item8 = new MalayalamVideoItem("Malayalam - Episode 8", "YOUR_MALAYALAM_EPISODE_8_VIDEO_ID");
    list.add(item8);
    MalayalamVideoItem item9 = new MalayalamVideoItem("Malayalam - Episode 9", "YOUR_MALAYALAM_EPISODE_9_VIDEO_ID");
    list.add(item9);
    MalayalamVideoItem item10 = new MalayalamVideoItem("Malayalam - Episode 10", "YOUR_MALAYALAM_EPISODE_10_VIDEO_ID");
    list.add(item10);
    MalayalamVideoItem item11 = new MalayalamVideoItem("Malayalam - Episode 11", "YOUR_MALAYALAM_EPISODE_11_VIDEO_ID");
    list.add(item11);
    MalayalamVideoItem item12 = new MalayalamVideoItem("Malayalam - Episode 12", "YOUR_MALAYALAM_EPISODE_12_VIDEO_ID");
    list.add(item12);
    MalayalamVideoItem item13 = new MalayalamVideoItem("Malayalam - Episode 13", "YOUR_MALAYALAM_EPISODE_13_VIDEO_ID");
    list.add(item13);
    MalayalamVideoItem item14 = new MalayalamVideoItem("Malayalam - Episode 14", "YOUR_MALAYALAM_EPISODE_14_VIDEO_ID");
    list.add(item14);
    MalayalamVideoItem item15 = new MalayalamVideoItem("Malayalam - Episode 15", "YOUR_MALAYALAM_EPISODE_15_VIDEO_ID");
    list.add(item15);
    MalayalamVideoItem item16 = new MalayalamVideoItem("Malayalam - Episode 16", "YOUR_MALAYALAM_EPISODE_16_VIDEO_ID");
    list.add(item16);
    MalayalamVideoItem item17 = new MalayalamVideoItem("Malayalam - Episode 17", "YOUR_MALAYALAM_EPISODE_17_VIDEO_ID");
    list.add(item17);
    MalayalamVideoItem item18 = new MalayalamVideoItem("Malayalam - Episode 18", "YOUR_MALAYALAM_EPISODE_18_VIDEO_ID");
    list.add(item18);
    MalayalamVideoItem item19 = new MalayalamVideoItem("Malayalam - Episode 19", "YOUR_MALAYALAM_EPISODE_19_VIDEO_ID");
    list.add(item19);
    MalayalamVideoItem item20 = new MalayalamVideoItem("Malayalam - Episode 20", "YOUR_MALAYALAM_EPISODE_20_VIDEO_ID");
    list.add(item20);
    MalayalamVideoItem item21 = new MalayalamVideoItem("Malayalam - Episode 21", "YOUR_MALAYALAM_EPISODE_21_VIDEO_ID");
    list.add(item21);
    MalayalamVideoItem item22 = new MalayalamVideoItem("Malayalam - Episode 22", "YOUR_MALAYALAM_EPISODE_22_VIDEO_ID");
    list.add(item22);
    MalayalamVideoItem item23 = new MalayalamVideoItem("Malayalam - Episode 23", "YOUR_MALAYALAM_EPISODE_23_VIDEO_ID");
    list.add(item23);
    MalayalamVideoItem item24 = new MalayalamVideoItem("Malayalam - Episode 24", "YOUR_MALAYALAM_EPISODE_24_VIDEO_ID");
    list.add(item24);
    MalayalamVideoItem item25 = new MalayalamVideoItem("Malayalam - Episode 25", "YOUR_MALAYALAM_EPISODE_25_VIDEO_ID");
    list.add(item25);
    MalayalamVideoItem item26 = new MalayalamVideoItem("Malayalam - Episode 26", "YOUR_MALAYALAM_EPISODE_26_VIDEO_ID");
    list.add(item26);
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
    // The box lies outside this fragment's own view, so it is looked up through the activity. This
    // runs after the activity's onCreate has set its content view.
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The clicked episode stays checked until onClickClose clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Each instance gets a new adapter over the shared static list. getActivity() is already
    // attached when onCreate runs.
    this.adapter = new MalayalamVideoAdapter(getActivity(), videos);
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
    MalayalamVideoItem item = videos.get(position);
    // The player fragment is looked up on each click rather than cached. The cast requires the
    // container to hold a Malayalam$VideoFragment.
    Malayalam$VideoFragment videoFragment = (Malayalam$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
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
