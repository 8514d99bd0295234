/*
 * Shows the fifty-four Hindi episodes and turns a row click into a video load plus the slide-in of
 * the shared video box. The episode table is a class-level constant filled once in a static block,
 * so every instance and every recreation share it. Lifecycle order matters. onCreate builds the
 * adapter over that table, onActivityCreated finds the activity's video box and attaches the
 * adapter with single choice, and onDestroyView releases the adapter's loaders. The player
 * fragment is looked up by container id on each click rather than kept.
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

public final class Hindi$VideoListFragment extends ListFragment
{
  /**
   * Made in onCreate. setTextVisible forwards to it, so it must exist before the activity lays the
   * screen out.
   */
  private HindiVideoAdapter adapter;
  /**
   * Null until onActivityCreated runs, and onListItemClick depends on it.
   */
  private View videoBox;
  /**
   * Unmodifiable, so no code can add, drop or reorder episodes after the static block. A row's
   * position is its index here.
   */
  private static final List<HindiVideoItem> videos;

  static
  {
    // Each entry pairs the title shown in the row with the video id the player loads. Titles count
    // from 1, so an entry's index is its episode number minus 1; episode 17, for example, sits at
    // index 16.
    ArrayList<HindiVideoItem> list = new ArrayList<>();
    // Single-digit episode numbers carry an extra space before ':-', giving titles 1 to 9 the same
    // width as the two-digit ones up to that point.
    HindiVideoItem item1 = new HindiVideoItem("Hindi - Episode 1  :- Swamy And Friends Part - 1", "oHKUJgBw5XM");
    list.add(item1);
    HindiVideoItem item2 = new HindiVideoItem("Hindi - Episode 2  :- Swamy And Friends Part - 2", "c1rw_snA0bM");
    list.add(item2);
    HindiVideoItem item3 = new HindiVideoItem("Hindi - Episode 3  :- Swamy And Friends Part - 3", "HCPDfW2izeY");
    list.add(item3);
    HindiVideoItem item4 = new HindiVideoItem("Hindi - Episode 4  :- Swamy And Friends Part - 4", "hAwZwRNj1FQ");
    list.add(item4);
    HindiVideoItem item5 = new HindiVideoItem("Hindi - Episode 5  :- Swamy And Friends Part - 5", "fqloFSAGhPw");
    list.add(item5);
    HindiVideoItem item6 = new HindiVideoItem("Hindi - Episode 6  :- Swamy And Friends Part - 6", "PHU0pxAq1iM");
    list.add(item6);
    HindiVideoItem item7 = new HindiVideoItem("Hindi - Episode 7  :- Swamy And Friends Part - 7", "TdZlkzc-BAo");
    list.add(item7);
    HindiVideoItem item8 = new HindiVideoItem("Hindi - Episode 8  :- Swamy And Friends Part - 8", "teoJ89OgHpo");
    list.add(item8);
    HindiVideoItem item9 = new HindiVideoItem("Hindi - Episode 9  :- Vendor Of Sweets Part - 1", "7ro-qrYjcyA");
    list.add(item9);
    HindiVideoItem item10 = new HindiVideoItem("Hindi - Episode 10 :- Vendor Of Sweets Part - 2", "swRwoAqRRYk");
    list.add(item10);
    HindiVideoItem item11 = new HindiVideoItem("Hindi - Episode 11 :- Vendor Of Sweets Part - 3", "M90HjrblwAI");
    list.add(item11);
    HindiVideoItem item12 = new HindiVideoItem("Hindi - Episode 12 :- Vendor Of Sweets Part - 4", "n5NW4B5EOPs");
    list.add(item12);
    HindiVideoItem item13 = new HindiVideoItem("Hindi - Episode 13 :- Vendor Of Sweets Part - 5", "xLB3mqbdMeU");
    list.add(item13);
    HindiVideoItem item14 = new HindiVideoItem("Hindi - Episode 14 :- Vendor Of Sweets Part - 6", "BSR27-0852M");
    list.add(item14);
    HindiVideoItem item15 = new HindiVideoItem("Hindi - Episode 15 :- Vendor Of Sweets Part - 7", "Qlz1Yhz4obs");
    list.add(item15);
    HindiVideoItem item16 = new HindiVideoItem("Hindi - Episode 16 :- Vendor Of Sweets Part - 8", "i7w_uxu9iAU");
    list.add(item16);
    HindiVideoItem item17 = new HindiVideoItem("Hindi - Episode 17 :- Leela's Friend", "45nRL6epWNw");
    list.add(item17);
    HindiVideoItem item18 = new HindiVideoItem("Hindi - Episode 18 :- Gateman's Gift", "WzXdYlLH4HI");
    list.add(item18);
    HindiVideoItem item19 = new HindiVideoItem("Hindi - Episode 19 :- Dodu", "6qusQ_ZUJWg");
    list.add(item19);
    HindiVideoItem item20 = new HindiVideoItem("Hindi - Episode 20 :- The Gold Belt", "JpK64MP69mE");
    list.add(item20);
    HindiVideoItem item21 = new HindiVideoItem("Hindi - Episode 21 :- The Edge", "oIEQY5zvLX4");
    list.add(item21);
    HindiVideoItem item22 = new HindiVideoItem("Hindi - Episode 22 :- Nitya", "WSHITimb7Nw");
    list.add(item22);
    HindiVideoItem item23 = new HindiVideoItem("Hindi - Episode 23 :- The Performing Child", "qG6Z-7zFP5U");
    list.add(item23);
    HindiVideoItem item24 = new HindiVideoItem("Hindi - Episode 24 :- The Snake Song", "C2EttW1R510");
    list.add(item24);
    HindiVideoItem item25 = new HindiVideoItem("Hindi - Episode 25 :- The Antidote", "TD-xOVVifCA");
    list.add(item25);
    HindiVideoItem item26 = new HindiVideoItem("Hindi - Episode 26 :- Minister Without Portfolio & Korean Grass", "n0peHp8ajkI");
    list.add(item26);
    HindiVideoItem item27 = new HindiVideoItem("Hindi - Episode 27 :- Iswaran", "RJCbv6Gba3w");
    list.add(item27);
    HindiVideoItem item28 = new HindiVideoItem("Hindi - Episode 28 :- The Missing Mail", "sex_n2TMTuQ");
    list.add(item28);
    HindiVideoItem item29 = new HindiVideoItem("Hindi - Episode 29 :- Sweets For Angels", "hzOSgDk7sps");
    list.add(item29);
    HindiVideoItem item30 = new HindiVideoItem("Hindi - Episode 30 :- The Roman Image", "RlR_BDcW85s");
    list.add(item30);
    HindiVideoItem item31 = new HindiVideoItem("Hindi - Episode 31 :- The Watchman", "PaQnoxtGuDk");
    list.add(item31);
    HindiVideoItem item32 = new HindiVideoItem("Hindi - Episode 32 :- The Trail Of The Green Blazer", "pge9VM0-Nkc");
    list.add(item32);
    HindiVideoItem item33 = new HindiVideoItem("Hindi - Episode 33 :- Engine Trouble", "L3pjlo5dLAY");
    list.add(item33);
    HindiVideoItem item34 = new HindiVideoItem("Hindi - Episode 34 :- The Career", "FAnoG4wuU5c");
    list.add(item34);
    HindiVideoItem item35 = new HindiVideoItem("Hindi - Episode 35 :- The Seventh House", "BYqOu3Kadlc");
    list.add(item35);
    HindiVideoItem item36 = new HindiVideoItem("Hindi - Episode 36 :- Neighbour's Help", "Ez2BDzovUms");
    list.add(item36);
    HindiVideoItem item37 = new HindiVideoItem("Hindi - Episode 37 :- Salt & Saw Dust - Part 1", "w2LprALVaH8");
    list.add(item37);
    HindiVideoItem item38 = new HindiVideoItem("Hindi - Episode 38 :- Salt & Saw Dust - Part 2", "2sO9rapWGm8");
    list.add(item38);
    HindiVideoItem item39 = new HindiVideoItem("Hindi - Episode 39 :- The Nagas - Part 1", "JYfnU4uL0hI");
    list.add(item39);
    HindiVideoItem item40 = new HindiVideoItem("Hindi - Episode 40 :- The Nagas - Part 2", "NVZLfnTbIO8");
    list.add(item40);
    HindiVideoItem item41 = new HindiVideoItem("Hindi - Episode 41 :- The Willing Slave", "b4TYVsTZw9g");
    list.add(item41);
    HindiVideoItem item42 = new HindiVideoItem("Hindi - Episode 42 :- A Horse And Two Goats", "IaL0mB1IyY4");
    list.add(item42);
    HindiVideoItem item43 = new HindiVideoItem("Hindi - Episode 43 :- A Hero", "-IaQID41o58");
    list.add(item43);
    HindiVideoItem item44 = new HindiVideoItem("Hindi - Episode 44 :- The Lawley Road - Part 1", "9aXcAZiDzDo");
    list.add(item44);
    HindiVideoItem item45 = new HindiVideoItem("Hindi - Episode 45 :- The Lawley Road - Part 2", "PwEUfmgvc1g");
    list.add(item45);
    HindiVideoItem item46 = new HindiVideoItem("Hindi - Episode 46 :- Cat Within", "iDB2G8uthx8");
    list.add(item46);
    HindiVideoItem item47 = new HindiVideoItem("Hindi - Episode 47 :- An Astrloger's Day", "Kj9T3C70uKs");
    list.add(item47);
    HindiVideoItem item48 = new HindiVideoItem("Hindi - Episode 48 :- Doctor's Word", "VmegCjLf8bM");
    list.add(item48);
    HindiVideoItem item49 = new HindiVideoItem("Hindi - Episode 49 :- Forty Five A Month", "i9yNaLHLHb4");
    list.add(item49);
    HindiVideoItem item50 = new HindiVideoItem("Hindi - Episode 50 :- Four Rupees", "kH0MnDm5joc");
    list.add(item50);
    HindiVideoItem item51 = new HindiVideoItem("Hindi - Episode 51 :- Annamalai - Part 1", "RkaD654HUaE");
    list.add(item51);
    HindiVideoItem item52 = new HindiVideoItem("Hindi - Episode 52 :- Annamalai - Part 2", "_cWA10za08w");
    list.add(item52);
    HindiVideoItem item53 = new HindiVideoItem("Hindi - Episode 53 :- The Hoard", "WB3eWXQh2a4");
    list.add(item53);
    HindiVideoItem item54 = new HindiVideoItem("Hindi - Episode 54 :- Mandir Ka Buddha", "pFi6Oy5gmow");
    list.add(item54);
    // The table ends with 54 entries, the same count MainActivity shows for Hindi.
    videos = Collections.unmodifiableList(list);
  }

  public void setTextVisible(boolean visible)
  {
    // Called by the activity's updateLayout with true in portrait and false otherwise.
    this.adapter.setTextVisible(visible);
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState)
  {
    super.onActivityCreated(savedInstanceState);
    // Looked up through the activity, so it finds the box anywhere in the activity's view
    // hierarchy.
    this.videoBox = getActivity().findViewById(R.id.video_box);
    // The picked episode stays checked until the close button clears it.
    getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
    setListAdapter(this.adapter);
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Built over the shared table, so adapter positions and table indices match one for one.
    this.adapter = new HindiVideoAdapter(getActivity(), videos);
  }

  @Override
  public void onDestroyView()
  {
    super.onDestroyView();
    // Only the loaders are released when the list view is torn down; the adapter object itself
    // stays.
    this.adapter.releaseLoaders();
  }

  @Override
  public void onListItemClick(ListView l, View v, int position, long id)
  {
    // position comes from the adapter built on this table, so it is a valid index from 0 to 53.
    HindiVideoItem item = videos.get(position);
    // Fetched afresh on each click and cast to the Hindi type, so the container must hold a
    // Hindi$VideoFragment.
    Hindi$VideoFragment videoFragment = (Hindi$VideoFragment)getFragmentManager().findFragmentById(R.id.video_fragment_container);
    videoFragment.loadVideo(item.videoId);
    // A box that is already visible skips the reposition, so a second click while it shows only
    // changes the video.
    if (this.videoBox.getVisibility() != View.VISIBLE)
    {
      // in portrait the box slides in from below
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT)
        this.videoBox.setTranslationY(this.videoBox.getHeight());
      this.videoBox.setVisibility(View.VISIBLE);
    }
    // An offset above 0 means the box sits below its rest place, either just set from its height
    // or left mid-slide, and it animates back to 0 over 300 ms. A box at 0 gets no animation.
    if (this.videoBox.getTranslationY() > 0.0F)
    {
      this.videoBox.animate().translationY(0.0F).setDuration(300L);
    }
  }

}
