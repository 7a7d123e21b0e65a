/*
 * Gson model for one level video, whose getVideoKey pulls the trailing value out of the stored
 * URL.
 */
package app.data;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

public class VideoItem {
    @SerializedName("video_url")
    public String videoUrl;

    @SerializedName("created")
    public String created;

    @SerializedName("title")
    public String title;

    @SerializedName("updated")
    public Object updated;

    @SerializedName("level_id")
    public String levelId;

    @SerializedName("id")
    public String videoId;

    public String getTitle() {
        return title;
    }

    /**
     * Returns the text after the last '=' in videoUrl, so a URL ending in ?v=abc123 yields abc123.
     * If there is no '=', lastIndexOf gives -1 and substring starts at 0, returning the whole URL.
     * A null or empty URL, or any exception, leaves the empty string.
     */
    public String getVideoKey() {
        String videoKey = "";
        try {
            if (!TextUtils.isEmpty(videoUrl)) {
                videoKey = videoUrl.substring(videoUrl.lastIndexOf("=") + 1, videoUrl.length());
            }
        } catch (Exception e) {
            // do nothing
        }

        return videoKey;
    }

    @Override
    public String toString() {
        return
                "VideoItem{" +
                        "video_url = '" + videoUrl + '\'' +
                        ",created = '" + created + '\'' +
                        ",level_id = '" + levelId + '\'' +
                        ",id = '" + videoId + '\'' +
                        ",title = '" + title + '\'' +
                        ",updated = '" + updated + '\'' +
                        "}";
    }
}
