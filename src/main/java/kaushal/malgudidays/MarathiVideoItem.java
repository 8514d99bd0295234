/*
 * Holds one Marathi row's title and the videoId placed on its thumbnail view.
 */
package kaushal.malgudidays;

final class MarathiVideoItem {
    final String title;
    final String videoId;

    public MarathiVideoItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
