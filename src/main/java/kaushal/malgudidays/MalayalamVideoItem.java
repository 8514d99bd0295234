/*
 * One Malayalam row's title and the videoId that getView places on its thumbnail view.
 */
package kaushal.malgudidays;

final class MalayalamVideoItem {
    final String title;
    final String videoId;

    public MalayalamVideoItem(String title, String videoId) {
        this.title = title;
        this.videoId = videoId;
    }
}
