/*
 * Gson model for a reply listing levels: a status plus a list of Level entries. Each entry maps
 * the level_id, is_achived and level_name keys to text fields read through getters.
 */
package app.data;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LevelResponse implements app.api.BaseResponse {
    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public List<Level> data;

    public List<Level> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class Level {
        @SerializedName("level_id")
        public String levelId;

        /**
         * The JSON key keeps its own spelling; changing the string here would stop Gson from
         * filling this field.
         */
        @SerializedName("is_achived")
        public String isAchieved;

        @SerializedName("level_name")
        public String levelName;

        public String getIsAchieved() {
            return isAchieved;
        }

        public String getLevelId() {
            return levelId;
        }

        public String getLevelName() {
            return levelName;
        }
    }
}
