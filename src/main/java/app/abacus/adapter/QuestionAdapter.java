/*
 * Shows a quiz's terms as rows of symbol and value, and steps through them one at a time.
 * currentIndex marks the term in play. nextQuestion advances it, skips terms whose value is "0",
 * asks the hosting AbacusDetailActivity to show the new term, and redraws. reset returns to the
 * first term. computeAnswerSoFar and computeAnswer join each symbol and value into one formula
 * string, either up to the current term or across all terms, and pass it to AbacusUtils.evaluate.
 */
package app.abacus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.data.AppSession;
import app.data.quiz.QuizItem;
import app.databinding.QuestionBaseBinding;
import app.util.AbacusUtils;

import java.util.List;

import alrivik.abacus.AbacusDetailActivity;
import alrivik.abacus.R;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.QuestionViewHolder> {

    private Context context;
    private List<QuizItem> questions;
    /**
     * Starts at 0. nextQuestion can move it past the last term, and from then on
     * computeAnswerSoFar returns null until reset.
     */
    private int currentIndex = 0;
    private LayoutInflater inflater;
    /**
     * When true, the row at currentIndex is drawn reddish pink and the others black, unless
     * isDisplay overrides it.
     */
    private boolean highlightCurrent = false;

    public QuestionAdapter(Context context, List<QuizItem> questions, boolean highlightCurrent) {
        this.context = context;
        this.questions = questions;
        this.highlightCurrent = highlightCurrent;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public Double computeAnswerSoFar() {
        // Example: terms (+, 5), (-, 2), (+, 4) with currentIndex 1 build the formula "+5-2". The
        // third term is left out until nextQuestion advances.
        if (questions.size() > currentIndex) {
            String formula = "";
            for (int i = 0; i <= currentIndex; i++) {
                QuizItem item = questions.get(i);
                formula += item.getSymbol().trim() + item.getQuestion().trim();
            }
            return AbacusUtils.evaluate(formula);
        }
        return null;
    }

    public Double computeAnswer() {
        // An empty list returns null instead of evaluating an empty formula.
        if (questions.size() > 0) {
            String formula = "";
            for (int i = 0; i < questions.size(); i++) {
                QuizItem item = questions.get(i);
                formula += item.getSymbol().trim() + item.getQuestion().trim();
            }
            return AbacusUtils.evaluate(formula);
        }
        return null;
    }

    // Advances to the next question, skipping those whose value is "0"
    public void nextQuestion() {
        // Each "0" term adds one level of recursion. A run of zeros at the end leaves currentIndex
        // equal to the list size, and no formula is shown.
        currentIndex++;
        if (currentIndex < questions.size()) {
            // The context must be an AbacusDetailActivity, or the cast in the else branch throws
            // ClassCastException.
            QuizItem item = questions.get(currentIndex);
            if (item.getQuestion().trim().equals("0")) {
                nextQuestion();
            } else {
                ((AbacusDetailActivity) context).showFormula(item.getQuestion(), item.getSymbol(), item.getType());
            }
        }
        // This also runs in every recursive call, so skipping several "0" terms redraws the list
        // several times.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(QuestionViewHolder holder, int position) {

        QuizItem item = questions.get(position);
        holder.binding.subtitleText.setText(item.getSymbol());
        holder.binding.titleText.setText(item.getQuestion());
        // An isDisplay of "1" forces black on every row, overriding highlightCurrent.
        if (AppSession.getInstance().isDisplay.equalsIgnoreCase("1")) {
            holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.black));
        } else if (highlightCurrent) {
            if (currentIndex == position) {
                holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.reddish_pink));
                holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.reddish_pink));
            } else {
                holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
                holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.black));
            }
        }
    }

    @Override
    public QuestionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View convertView = inflater.inflate(R.layout.row_question_layout, parent, false);
        return new QuestionViewHolder(convertView);
    }

    public void reset() {
        // Unlike nextQuestion, this does not ask the activity to show a formula. The caller must
        // show the first term itself.
        currentIndex = 0;
        notifyDataSetChanged();
    }

    public class QuestionViewHolder extends RecyclerView.ViewHolder {
        QuestionBaseBinding binding;

        public QuestionViewHolder(View itemView) {
            super(itemView);

            binding = DataBindingUtil.bind(itemView);
        }
    }

}
