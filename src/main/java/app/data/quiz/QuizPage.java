/*
 * Gson model for one quiz page: its expected answer, display flag and ids, plus the list of
 * QuizItem questions held under the abecuse key.
 */
package app.data.quiz;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class QuizPage {
    @SerializedName("answer")
    public String answer;

    @SerializedName("page_id")
    public String pageId;

    @SerializedName("created")
    public String created;

    /**
     * Object, so any JSON type, including null, parses without error.
     */
    @SerializedName("updated")
    public Object updated;

    @SerializedName("status")
    public String status;

    /**
     * The display flag arrives as text, not a boolean, so checks compare strings.
     */
    @SerializedName("is_display")
    public String isDisplay;

    /**
     * Filled from abecuse_id even though the field is named quizId; toString prints the JSON key
     * names rather than the field names.
     */
    @SerializedName("abecuse_id")
    public String quizId;

    /**
     * Null when the abecuse key is absent. setQuizItems swaps in a new list reference, and
     * getQuizItems returns the list Gson built.
     */
    @SerializedName("abecuse")
    public List<QuizItem> quizItems;

    public List<QuizItem> getQuizItems() {
        return quizItems;
    }

    public String getAnswer() {
        return answer;
    }

    public String getIsDisplay() {
        return isDisplay;
    }

    public void setQuizItems(List<QuizItem> quizItems) {
        this.quizItems = quizItems;
    }

    /**
     * Lets a caller assign the page id after parsing, replacing whatever Gson read from page_id.
     */
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public String toString() {
        return
                "Page{" +
                        "page_id = '" + pageId + '\'' +
                        ",abecuse_id = '" + quizId + '\'' +
                        ",answer = '" + answer + '\'' +
                        ",created = '" + created + '\'' +
                        ",abecuse = '" + quizItems + '\'' +
                        ",updated = '" + updated + '\'' +
                        ",status = '" + status + '\'' +
                        ",is_display = '" + isDisplay + '\'' +
                        "}";
    }
}
