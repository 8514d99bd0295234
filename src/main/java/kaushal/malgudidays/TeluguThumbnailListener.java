/*
 * Callbacks for the thumbnail views of one TeluguVideoAdapter. Either error callback shows
 * no_thumbnail. A delivered p gets this listener, is put in the adapter's loadersByView under its
 * view, and is passed the view's tag.
 */
package kaushal.malgudidays;

import com.google.android.youtube.player.YouTubeThumbnailView;
import com.google.android.youtube.player.b;
import com.google.android.youtube.player.p;
import com.google.android.youtube.player.q;
import com.google.android.youtube.player.r;
import com.google.android.youtube.player.s;

final class TeluguThumbnailListener implements r, s {
    final TeluguVideoAdapter adapter;

    TeluguThumbnailListener(TeluguVideoAdapter teluguVideoAdapter) {
        this.adapter = teluguVideoAdapter;
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, b errorReason) {
        youTubeThumbnailView.setImageResource(R.drawable.no_thumbnail);
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, p youTubeThumbnailLoader) {
        youTubeThumbnailLoader.a(this);
        // Keyed by view, so the adapter can find this p again when the row is reused.
        this.adapter.loadersByView.put(youTubeThumbnailView, youTubeThumbnailLoader);
        youTubeThumbnailView.setImageResource(R.drawable.loading_thumbnail);
        // Read now rather than earlier, so a rebound row requests the videoId it currently holds.
        youTubeThumbnailLoader.a((String) youTubeThumbnailView.getTag());
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, q thumbnailError) {
        youTubeThumbnailView.setImageResource(R.drawable.no_thumbnail);
    }

    @Override
    public void a(YouTubeThumbnailView youTubeThumbnailView, String videoId) {
    }
}
