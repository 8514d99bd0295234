/*
 * Holds one episode's display title and video id in final fields set once by the constructor.
 */
package kaushal.malgudidays;

final class TamilVideoItem {
    final String title;
    final String videoId;

    public TamilVideoItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
