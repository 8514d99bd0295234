/*
 * Shows a fixed, class-wide list of 32 Tamil episodes and plays the clicked one in the activity's
 * video box. The list is built once in a static block and wrapped read-only. onCreate wraps it in
 * a TamilVideoAdapter. onActivityCreated, which runs later, finds the box in the activity layout,
 * turns on single choice and attaches that adapter. A click maps its row position straight into
 * the list, hands the item's id to the video fragment and reveals the box, sliding it up in
 * portrait. The host activity calls setTextVisible during layout, and onDestroyView releases the
 * adapter's loaders.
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

public final class Tamil$VideoListFragment extends ListFragment
{
  /**
   * Built in onCreate and kept when the view is rebuilt, so setTextVisible and onDestroyView rely
   * on onCreate having run first. Before that the field is null.
   */
  private TamilVideoAdapter adapter;
  /**
   * Found through the activity rather than this fragment's own view, because the box belongs to
   * the activity layout. It is null until onActivityCreated, and onListItemClick dereferences it.
   */
  private View videoBox;
  /**
   * Static, so every instance shares one list. List positions are also the ListView positions,
   * because the adapter is built from this same list.
   */
  private static final List<TamilVideoItem> videos;

  static
  {
    // Insertion order is the on-screen order. The 32 entries must match the "32" shown for Tamil
    // in MainActivity. The video ids are placeholders until the real ones are filled in.
    ArrayList<TamilVideoItem> list = new ArrayList<>();
    TamilVideoItem item1 = new TamilVideoItem("Tamil - Episode 1", "YOUR_TAMIL_EPISODE_1_VIDEO_ID");
    list.add(item1);
    TamilVideoItem item2 = new TamilVideoItem("Tamil - Episode 2", "YOUR_TAMIL_EPISODE_2_VIDEO_ID");
    list.add(item2);
    TamilVideoItem item3 = new TamilVideoItem("Tamil - Episode 3", "YOUR_TAMIL_EPISODE_3_VIDEO_ID");
    list.add(item3);
    TamilVideoItem item4 = new TamilVideoItem("Tamil - Episode 4", "YOUR_TAMIL_EPISODE_4_VIDEO_ID");
    list.add(item4);
    TamilVideoItem item5 = new TamilVideoItem("Tamil - Episode 5", "YOUR_TAMIL_EPISODE_5_VIDEO_ID");
    list.add(item5);
    TamilVideoItem item6 = new TamilVideoItem("Tamil - Episode 6", "YOUR_TAMIL_EPISODE_6_VIDEO_ID");
    list.add(item6);
    TamilVideoItem item7 = new TamilVideoItem("Tamil - Episode 7", "YOUR_TAMIL_EPISODE_7_VIDEO_ID");
    list.add(item7);
    TamilVideoItem item8 = new TamilVideoItem("Tamil - Episode 8", "YOUR_TAMIL_EPISODE_8_VIDEO_ID");
    list.add(item8);
    TamilVideoItem item9 = new TamilVideoItem("Tamil - Episode 9", "YOUR_TAMIL_EPISODE_9_VIDEO_ID");
    list.add(item9);
    TamilVideoItem item10 = new TamilVideoItem("Tamil - Episode 10", "YOUR_TAMIL_EPISODE_10_VIDEO_ID");
    list.add(item10);
    TamilVideoItem item11 = new TamilVideoItem("Tamil - Episode 11", "YOUR_TAMIL_EPISODE_11_VIDEO_ID");
    list.add(item11);
    TamilVideoItem item12 = new TamilVideoItem("Tamil - Episode 12", "YOUR_TAMIL_EPISODE_12_VIDEO_ID");
    list.add(item12);
    TamilVideoItem item13 = new TamilVideoItem("Tamil - Episode 13", "YOUR_TAMIL_EPISODE_13_VIDEO_ID");
    list.add(item13);
    TamilVideoItem item14 = new TamilVideoItem("Tamil - Episode 14", "YOUR_TAMIL_EPISODE_14_VIDEO_ID");
    list.add(item14);
    TamilVideoItem item15 = new TamilVideoItem("Tamil - Episode 15", "YOUR_TAMIL_EPISODE_15_VIDEO_ID");
    list.add(item15);
    TamilVideoItem item16 = new TamilVideoItem("Tamil - Episode 16", "YOUR_TAMIL_EPISODE_16_VIDEO_ID");
    list.add(item16);
    TamilVideoItem item17 = new TamilVideoItem("Tamil - Episode 17", "YOUR_TAMIL_EPISODE_17_VIDEO_ID");
    list.add(item17);
    TamilVideoItem item18 = new TamilVideoItem("Tamil - Episode 18", "YOUR_TAMIL_EPISODE_18_VIDEO_ID");
    list.add(item18);
    TamilVideoItem item19 = new TamilVideoItem("Tamil - Episode 19", "YOUR_TAMIL_EPISODE_19_VIDEO_ID");
    list.add(item19);
    TamilVideoItem item20 = new TamilVideoItem("Tamil - Episode 20", "YOUR_TAMIL_EPISODE_20_VIDEO_ID");
    list.add(item20);
    TamilVideoItem item21 = new TamilVideoItem("Tamil - Episode 21", "YOUR_TAMIL_EPISODE_21_VIDEO_ID");
    list.add(item21);
    TamilVideoItem item22 = new TamilVideoItem("Tamil - Episode 22", "YOUR_TAMIL_EPISODE_22_VIDEO_ID");
    list.add(item22);
    TamilVideoItem item23 = new TamilVideoItem("Tamil - Episode 23", "YOUR_TAMIL_EPISODE_23_VIDEO_ID");
    list.add(item23);
    TamilVideoItem item24 = new TamilVideoItem("Tamil - Episode 24", "YOUR_TAMIL_EPISODE_24_VIDEO_ID");
    list.add(item24);
    TamilVideoItem item25 = new TamilVideoItem("Tamil - Episode 25", "YOUR_TAMIL_EPISODE_25_VIDEO_ID");
    list.add(item25);
    TamilVideoItem item26 = new TamilVideoItem("Tamil - Episode 26", "YOUR_TAMIL_EPISODE_26_VIDEO_ID");
    list.add(item26);
    TamilVideoItem item27 = new TamilVideoItem("Tamil - Episode 27", "YOUR_TAMIL_EPISODE_27_VIDEO_ID");
    list.add(item27);
    TamilVideoItem item28 = new TamilVideoItem("Tamil - Episode 28", "YOUR_TAMIL_EPISODE_28_VIDEO_ID");
    list.add(item28);
    TamilVideoItem item29 = new TamilVideoItem("Tamil - Episode 29", "YOUR_TAMIL_EPISODE_29_VIDEO_ID");
    list.add(item29);
    TamilVideoItem item30 = new TamilVideoItem("Tamil - Episode 30", "YOUR_TAMIL_EPISODE_30_VIDEO_ID");
    list.add(item30);
    TamilVideoItem item31 = new TamilVideoItem("Tamil - Episode 31", "YOUR_TAMIL_EPISODE_31_VIDEO_ID");
    list.add(item31);
    TamilVideoItem item32 = new TamilVideoItem("Tamil - Episode 32", "YOUR_TAMIL_EPISODE_32_VIDEO_ID");
    list.add(item32);
    // Only the read-only wrapper is published, so any add or remove through videos throws
    // UnsupportedOperationException.
    videos = Collections.unmodifiableList(list);
  }

  public void setTextVisible(boolean visible)
  {
    this.adapter.setTextVisible(visible);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Looked up here because the activity's content view has been set by the time
    // onActivityCreated runs.
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The clicked episode stays checked until onClickClose clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    // Attached here rather than in onCreate because getListView needs the fragment's view, which
    // exists only from this point.
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    this.adapter = new TamilVideoAdapter(getActivity(), videos);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // The adapter outlives the view, so a later view reuses it after its loaders have been let go
    // here.
    this.adapter.releaseLoaders();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id)
  {
    // Position 0 gives "Tamil - Episode 1" and position 31 gives the last entry.
    TamilVideoItem item = videos.get(position);
    // The cast needs a Tamil$VideoFragment in that container. Another type throws
    // ClassCastException, and no fragment at all gives null, which the next line dereferences.
    Tamil$VideoFragment videoFragment = (Tamil$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    videoFragment.loadVideo(item.videoId);
    // The box starts INVISIBLE (set in Tamil.onCreate), so the first click, and any later click
    // while the box is not visible, takes this branch.
    if (this.videoBox.getVisibility() != View.VISIBLE)
    {
      // in portrait the box slides in from below
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        this.videoBox.setTranslationY(this.videoBox.getHeight());
      this.videoBox.setVisibility(View.VISIBLE);
    }
    // Only a portrait reveal leaves a positive offset. With a 600 px box, translation is set to
    // 600 and animated to 0 in 300 ms. In landscape it stays 0 and nothing animates.
    if (this.videoBox.getTranslationY() > 0.0F)
    {
      this.videoBox.animate().translationY(0.0F).setDuration(300L);
    }
  }

}
