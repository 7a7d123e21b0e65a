/*
 * Gson model for one quiz question, mapping the que, symbol and type keys. checked is not mapped
 * to a renamed key, so it keeps its false default unless the JSON carries a checked key.
 */
package app.data.quiz;

import com.google.gson.annotations.SerializedName;

public class QuizItem {
    @SerializedName("que")
    public String question;

    @SerializedName("symbol")
    public String symbol;

    @SerializedName("type")
    public String type;

    public boolean checked = false;

    public String getQuestion() {
        return question;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getType() {
        return type;
    }

    /**
     * Setters exist for question and symbol so they can be changed after parsing; type has no
     * setter.
     */
    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return
                "AbecuseItem{" +
                        "que = '" + question + '\'' +
                        ",symbol = '" + symbol + '\'' +
                        "}";
    }
}
