/*
 * Gson model for one page entry of a level, mapping the server's snake_case keys to public fields.
 * Ids, flags and the timer stay strings as sent, so callers compare or parse them themselves.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

public class PageItem {
    @SerializedName("page_id")
    public String pageId;

    @SerializedName("created")
    public String created;

    @SerializedName("level_id")
    public String levelId;

    @SerializedName("page_name")
    public String pageName;

    /**
     * Declared as Object so Gson accepts whatever JSON type arrives here, including null.
     */
    @SerializedName("updated")
    public Object updated;

    @SerializedName("is_completed")
    public String isCompleted;

    @SerializedName("status")
    public String status;

    /**
     * The page's time limit as text. getTimer is the only way it is read here, and toString does
     * not print it.
     */
    @SerializedName("timer")
    public String timer;

    @SerializedName("timer_on")
    public String timerOn;

    public String getPageId() {
        return pageId;
    }

    public String getIsCompleted() {
        return isCompleted;
    }

    public String getLevelId() {
        return levelId;
    }

    public String getTimer() {
        return timer;
    }

    public String getTimerOn() {
        return timerOn;
    }

    /**
     * Prints under the label DataItem and includes timer_on but not timer, so log lines show
     * whether a timer is on without its limit.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "page_id = '" + pageId + '\'' +
                        ",created = '" + created + '\'' +
                        ",level_id = '" + levelId + '\'' +
                        ",page_name = '" + pageName + '\'' +
                        ",updated = '" + updated + '\'' +
                        ",is_completed = '" + isCompleted + '\'' +
                        ",status = '" + status + '\'' +
                        ",timer_on = '" + timerOn + '\'' +
                        "}";
    }
}
