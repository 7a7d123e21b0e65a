/*
 * Gson model for a page-list reply, carrying the level's pages under data and its videos under the
 * video key, plus a message and a status.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PageListResponse implements app.api.BaseResponse {
    @SerializedName("data")
    public List<PageItem> data;

    /**
     * The JSON key is the singular video, while the field and its getter use the plural.
     */
    @SerializedName("video")
    public List<VideoItem> videos;

    @SerializedName("message")
    public String message;

    @SerializedName("status")
    public String status;

    public List<PageItem> getData() {
        return data;
    }

    public List<VideoItem> getVideos() {
        return videos;
    }

    @Override
    public String toString() {
        return
                "PageListResponse{" +
                        "data = '" + data + '\'' +
                        ",video = '" + videos + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
