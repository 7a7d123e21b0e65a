/*
 * Gson model for a page-detail reply: a status, a message, a total count, and the list of QuizPage
 * entries under data.
 */
package app.data.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizResponse implements app.api.BaseResponse {
    @SerializedName("message")
    public String message;

    /**
     * Filled from the capitalised Totalcount key and kept as text, so callers must parse it before
     * doing arithmetic.
     */
    @SerializedName("Totalcount")
    public String totalCount;

    @SerializedName("status")
    public String status;

    @SerializedName("data")
    public List<QuizPage> data;

    public List<QuizPage> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Prints under the label PageDetailResponse, using the JSON key names.
     */
    @Override
    public String toString() {
        return
                "PageDetailResponse{" +
                        "data = '" + data + '\'' +
                        ",totalcount = '" + totalCount + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }
}
