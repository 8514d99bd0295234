/*
 * Title and videoId for one Telugu row.
 */
package kaushal.malgudidays;

final class TeluguVideoItem {
    final String title;
    final String videoId;

    public TeluguVideoItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
