/*
 * Gson model for one counting entry, an id and a value, both kept as text.
 */
package app.data.counting;

import com.google.gson.annotations.SerializedName;

public class CountItem {
    @SerializedName("id")
    public String itemId;

    @SerializedName("value")
    public String value;

    public String getValue() {
        return value;
    }

    /**
     * Prints under the label DataItem, the same label PageItem uses, so log lines do not tell the
     * two apart.
     */
    @Override
    public String toString() {
        return
                "DataItem{" +
                        "id = '" + itemId + '\'' +
                        ",value = '" + value + '\'' +
                        "}";
    }
}
