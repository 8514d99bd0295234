/*
 * Lists the thirteen English episodes and turns a row click into a video load plus the slide-in of
 * the activity's video box. The episode table is built once per class load and shared by every
 * instance. onCreate makes the adapter over that table, onActivityCreated finds the box and
 * attaches the adapter, and onDestroyView releases the adapter's loaders.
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

public final class English$VideoListFragment extends ListFragment
{
  private EnglishVideoAdapter adapter;
  private View videoBox;
  /**
   * The table is unmodifiable and list positions index straight into it, so its order is the
   * on-screen order.
   */
  private static final List<EnglishVideoItem> videos;

  static
  {
    ArrayList<EnglishVideoItem> list = new ArrayList<>();
    EnglishVideoItem item1 = new EnglishVideoItem("English - Episode 1 :- A Hero", "U-QeyQSSfWU");
    list.add(item1);
    EnglishVideoItem item2 = new EnglishVideoItem("English - Episode 2 :- Leela's Friend", "652MZzkGtgM");
    list.add(item2);
    EnglishVideoItem item3 = new EnglishVideoItem("English - Episode 3 :- Nitya", "GLOZwBQ3-Mk");
    list.add(item3);
    EnglishVideoItem item4 = new EnglishVideoItem("English - Episode 4 :- Old Man of the Temple", "HqDBx8RA8YQ");
    list.add(item4);
    EnglishVideoItem item5 = new EnglishVideoItem("English - Episode 5 :- The Hoard", "KXiV8uhkU68");
    list.add(item5);
    EnglishVideoItem item6 = new EnglishVideoItem("English - Episode 6 :- The Seventh House", "QNJ1NldXWp8");
    list.add(item6);
    EnglishVideoItem item7 = new EnglishVideoItem("English - Episode 7 :- A Horse & Two Goats", "CHSAMMG5frg");
    list.add(item7);
    EnglishVideoItem item8 = new EnglishVideoItem("English - Episode 8 :- Sweets for Angels", "Tv-2IKtxuec");
    list.add(item8);
    EnglishVideoItem item9 = new EnglishVideoItem("English - Episode 9 :- Roman Image ", "d3q72MBGJmg");
    list.add(item9);
    EnglishVideoItem item10 = new EnglishVideoItem("English - Episode 10 :- The Missing Mail", "2lX5B8_oXyQ");
    list.add(item10);
    EnglishVideoItem item11 = new EnglishVideoItem("English - Episode 11 :- A Willing Slave", "NrOnFc0lQLE");
    list.add(item11);
    EnglishVideoItem item12 = new EnglishVideoItem("English - Episode 12 :- Cat Within", "s5eG4kUeKuE");
    list.add(item12);
    EnglishVideoItem item13 = new EnglishVideoItem("English - Episode 13 :- The Watchman", "mMnhAIfXhx4");
    list.add(item13);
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
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The clicked episode stays checked until onClickClose clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // The adapter exists from onCreate, so setTextVisible works even before onActivityCreated
    // attaches it to the list.
    this.adapter = new EnglishVideoAdapter(getActivity(), videos);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    this.adapter.releaseLoaders();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id)
  {
    // Position 0 is episode 1 and position 12 is the last entry; this holds because the adapter
    // wraps this same list.
    EnglishVideoItem item = videos.get(position);
    English$VideoFragment videoFragment = (English$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    videoFragment.loadVideo(item.videoId);
    // The activity starts the box INVISIBLE rather than GONE, so it has been laid out and
    // getHeight gives a real height for the off-screen start.
    if (this.videoBox.getVisibility() != View.VISIBLE)
    {
      // in portrait the box slides in from below
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        this.videoBox.setTranslationY(this.videoBox.getHeight());
      this.videoBox.setVisibility(View.VISIBLE);
    }
    // Only a positive offset triggers the 300 ms slide to zero. In landscape updateLayout keeps
    // the offset at 0, so the box just appears.
    if (this.videoBox.getTranslationY() > 0.0F)
    {
      this.videoBox.animate().translationY(0.0F).setDuration(300L);
    }
  }

}
