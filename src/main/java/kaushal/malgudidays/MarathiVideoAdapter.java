/*
 * Turns a list of MarathiVideoItem into design_layout rows, each with a YouTubeThumbnailView and
 * title text. The first time a row is inflated, its thumbnail view is tagged with the videoId and
 * its a method is called with the shared MarathiThumbnailListener. That listener then records the
 * p in loadersByView. On reuse, the row is retagged, or its p is given the new id. textVisible
 * sets title visibility on each bind, setTextVisible spreads it to all rows inflated so far, and
 * releaseLoaders calls a on each stored p.
 */
package kaushal.malgudidays;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.p;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class MarathiVideoAdapter extends BaseAdapter {
    private final MarathiThumbnailListener listener;
    private final LayoutInflater inflater;
    /**
     * Entries come from MarathiThumbnailListener; getView and releaseLoaders read them.
     */
    final Map loadersByView;
    private final List videos;
    private final List thumbnailViews; //for text
    /**
     * Initially true, so titles show by default.
     */
    private boolean textVisible;


    public MarathiVideoAdapter(Context context, List list) {
        // Stored as given, so later changes to the list appear in getCount and getView.
        this.videos = list;
        this.thumbnailViews = new ArrayList();
        this.loadersByView = new HashMap();
        this.inflater = LayoutInflater.from(context);
        this.listener = new MarathiThumbnailListener(this);
        this.textVisible = true;
    }

    /**
     * Cast of the raw entry; an out-of-range i throws IndexOutOfBoundsException.
     */
    public MarathiVideoItem getVideo(int i) {
        return (MarathiVideoItem) this.videos.get(i);
    }

    public void releaseLoaders() {
        // Calls a once for each p saved so far; none are saved before the listener runs.
        for (p loader : (Collection<p>) this.loadersByView.values()) {
            loader.a();
        }
    }

    /**
     * getView applies this flag to rows bound afterwards.
     */
    public void setTextVisible(boolean visible) {
        this.textVisible = visible;
        // Rows enter this list only on inflation and never leave, so rows waiting for reuse are
        // updated too.
        for (View view : (List<View>) this.thumbnailViews) {
            view.findViewById(R.id.text).setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public int getCount() {
        return this.videos.size();
    }

    @Override
    public Object getItem(int i) {
        return getVideo(i);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MarathiVideoItem video = getVideo(i);
        String title = video.title;
        // No view to reuse: inflate a row and set up its thumbnail view this one time.
        if (view == null) {
            view = this.inflater.inflate(R.layout.design_layout, viewGroup, false);
            // Kept so that setTextVisible reaches rows already on screen.
            this.thumbnailViews.add(view);
            YouTubeThumbnailView youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.thumbnail);
            youTubeThumbnailView.setTag(video.videoId);
            // Set the tag first, since the listener reads it when the p for this view arrives.
            youTubeThumbnailView.a("YOUR_YOUTUBE_API_KEY",this.listener);
        } else {
            YouTubeThumbnailView youTubeThumbnailView = (YouTubeThumbnailView) view.findViewById(R.id.thumbnail);
            // Without an entry, the p is still on its way, so updating the tag suffices.
            p loader = (p) this.loadersByView.get(youTubeThumbnailView);
            if (loader == null) {
                youTubeThumbnailView.setTag(video.videoId);
            } else {
                // Placeholder shown while the existing p is asked for the new id.
                youTubeThumbnailView.setImageResource(R.drawable.loading_thumbnail);
                loader.a(video.videoId);
            }
        }
        TextView textView = (TextView) view.findViewById(R.id.text);
        textView.setText(title);
        // Done on every bind, so reused rows match the current flag.
        textView.setVisibility(this.textVisible ? View.VISIBLE : View.GONE);
        return view;
    }
}
