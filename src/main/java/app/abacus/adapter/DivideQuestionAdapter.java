/*
 * Drives a step-by-step long division in a RecyclerView, with one row per number. initFirstRow
 * runs solveRecursive to find how many leading dividend digits first reach the divisor, and sets
 * the row cursors from that. Each advanceSolve call reruns solveRecursive one digit further, moves
 * the row 0 highlight onto the newly taken digits and fills the next remainder row. When
 * highlightSteps is set, onBindViewHolder turns the cursors into coloured spans. getSum and
 * sumSteps add up partial quotients by prefix division. The solvers write the shared depth,
 * quotient and remainder fields, so the order of calls decides what each one reads.
 */
package app.abacus.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.quiz.QuizItem;
import app.databinding.QuestionBaseBinding;
import app.util.AbacusUtils;

import androidx.core.util.Pair;
import androidx.databinding.DataBindingUtil;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.List;

import alrivik.abacus.R;

/**
 * Shows a long division as rows: row 0 is the dividend, row 1 the divisor, and rows from index 2
 * hold successive remainders. cursors maps a row index to the digit range highlighted in that row,
 * with first as start and second as exclusive end.
 */
public class DivideQuestionAdapter extends RecyclerView.Adapter<DivideQuestionAdapter.DivideHolder> {

    public Context context;
    public List<QuizItem> questions;
    public LayoutInflater inflater;
    public HashMap<Integer, Pair<Integer, Integer>> cursors = new HashMap<>();

    public boolean highlightSteps = false;
    /**
     * Set by reveal and cleared by reset. While it is set, any bound row that has a cursor is
     * drawn all black instead of highlighted.
     */
    public boolean revealed = false;

    /**
     * Grows by one for each subtraction sumSteps makes and is zeroed only by resetStepCount, so
     * repeated sumSteps calls keep adding to it.
     */
    public int stepCount = 0;
    /**
     * Index of the next remainder row advanceSolve fills. Rows 0 and 1 hold the dividend and
     * divisor, so it starts at 2 and reset puts it back there.
     */
    public int activeIndex = 2;
    /**
     * The last quotient digit found by solveRecursive. getSum sets it to 0, and computeQuotient
     * never writes it.
     */
    public int quotient = 0;
    /**
     * Written by computeQuotient and zeroed by reset. advanceSolve copies it into the new
     * remainder row, so that row shows whatever the last getSum left here.
     */
    public long remainder;
    /**
     * Set by solveRecursive to the prefix length at which it stopped, because it starts at 1 and
     * rises with the cursor on every call.
     */
    public int depth;
    /**
     * Remainder solveRecursive leaves after its latest partial quotient, kept at the full width of
     * the dividend.
     */
    public long partRemainder;
    /**
     * Remainder sumSteps leaves after its last subtraction, e.g. 1 for 845 ÷ 4.
     */
    public long lastRemainder;

    public long getRemainder() {
        return this.remainder;
    }

    public int getStepCount(){
        return this.stepCount;
    }

    /**
     * Takes one division step. The row 0 cursor end is the number of dividend digits already used,
     * and solveRecursive is rerun with that as activeLevel, so depth becomes the prefix length
     * after one more step. Example: 845 ÷ 4 after initFirstRow has cursor (0, 1); the rerun
     * subtracts 800, pads 45 as 045 and stops at 04 with depth 2, so row 0 becomes (1, 2).
     * Exceptions are printed and swallowed.
     */
    public void advanceSolve(){
        try{
            QuizItem dividend = questions.get(0);
            Pair<Integer, Integer> tableCursorSet = cursors.get(0);
            int curPos = tableCursorSet.second;
            // Once every digit is used, only the highlight on the last filled remainder row is
            // cleared. The retry below also ends here.
            if(curPos >= dividend.getQuestion().length()){
                tableCursorSet = new Pair<>(0, 0);
                cursors.put(activeIndex - 1, tableCursorSet);
                notifyDataSetChanged();
                return;
            }

            solveRecursive(questions.get(0).getQuestion(),
                    Integer.parseInt(questions.get(1).getQuestion()),
                    1,
                    1,
                    curPos);
            Log.e("currentTablePosition", quotient+"");


            // When depth has not passed curPos, the digits taken so far divided exactly and no new
            // digit came in. The end is pushed one digit past curPos and the step is retried.
            // Example: 80 ÷ 4 at curPos 1 leaves 0, so depth stays 1, the cursor becomes (1, 2)
            // and the retry finds the end; 600 ÷ 3 at curPos 2 (depth 1) becomes (2, 3).
            if(curPos >= depth){
                tableCursorSet = new Pair<>(curPos,curPos + 1);
                cursors.put(0, tableCursorSet);
                advanceSolve();
            }else {
                tableCursorSet = new Pair<>(curPos,depth);
                cursors.put(0, tableCursorSet);

                // Only rows the list already holds are filled. When they run out, the last row
                // simply loses its highlight.
                if(questions.size() > activeIndex){
                    if(activeIndex > 2){
                        tableCursorSet = new Pair<>(0, 0);
                        cursors.put(activeIndex - 1, tableCursorSet);
                    }

                    QuizItem remainderRow = questions.get(activeIndex);
                    // Writes the remainder field, which computeQuotient sets, rather than the
                    // partRemainder produced by the rerun above.
                    remainderRow.setQuestion(String.valueOf(remainder));
                    tableCursorSet = new Pair<>(0, remainderRow.getQuestion().length());
                    cursors.put(activeIndex, tableCursorSet);
                    activeIndex++;
                }
                else{
                    tableCursorSet = new Pair<>(0, 0);
                    cursors.put(activeIndex - 1, tableCursorSet);
                }

                notifyDataSetChanged();
            }
        }
        catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * True when the row 0 highlight ends at the last dividend digit, which is where advanceSolve's
     * final step leaves it. False while no cursor exists.
     */
    public boolean isComplete(){
        return cursors.size() > 0 && cursors.get(0).second == questions.get(0).getQuestion().length();
    }

    /**
     * Sets no cursors, so initFirstRow must run before advanceSolve has a row 0 cursor to start
     * from.
     */
    public DivideQuestionAdapter(Context context, List<QuizItem> questions, boolean highlightSteps){
        this.context = context;
        this.questions = questions;
        this.highlightSteps = highlightSteps;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public DivideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_question_layout, parent, false);
        return new DivideHolder(view);
    }


    @Override
    public void onBindViewHolder(DivideHolder holder, int position) {

        QuizItem item  = questions.get(position);
        Log.e("QuestionDivideAdapter","QuestionDivideAdapter: "+questions.size() +"=="+ new Gson().toJson(questions));
        Log.e("Devider_Adapter", "onBindViewHolder: "+position);
        holder.binding.titleText.setText(item.getQuestion()+"9");
        holder.binding.subtitleText.setText(item.getSymbol());
        holder.binding.titleText.setText(item.getQuestion());
        // Without highlightSteps, rows show plain text and no cursor is read.
        if(!highlightSteps){
            return;
        }

        // Rows without a cursor entry keep their default colours.
        Pair<Integer, Integer> tableCursorSet = this.cursors.get(position);
        if(tableCursorSet != null){
            if(!revealed){
                holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
                if(! TextUtils.isEmpty(item.getQuestion()))
                    try{
                        // A (0, 0) cursor gives a zero-length span, so the row shows all black. A
                        // start after end makes setSpan throw, and the catch falls back to plain
                        // text.
                        holder.binding.titleText.setText(highlightDigits(item.getQuestion(), tableCursorSet.first, tableCursorSet.second));

                    }catch (IndexOutOfBoundsException e){
                        holder.binding.titleText.setText(item.getQuestion());
                    }catch(Exception e){
                        e.printStackTrace();
                    }
            }
            else{
                holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
                holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.black));
            }
        }

        // The divider under the divisor row appears only once the list holds remainder rows.
        holder.binding.dividerView.setVisibility(position == 1 && questions.size() > 2 ? View.VISIBLE : View.GONE);

    }

    /**
     * Empties every remainder row and rebuilds the cursors, so the division restarts from its
     * first step. stepCount keeps its value; initFirstRow sets depth and quotient again.
     */
    public void reset(){
        revealed = false;

        for(int i=2; i < questions.size(); i++){
            QuizItem item = questions.get(i);
            item.setQuestion("");
        }

        this.remainder = 0;
        this.activeIndex = 2;
        // initFirstRow rewrites only keys 0 to 3. Cursors for later rows stay, but those rows are
        // now empty, so onBindViewHolder skips highlighting them.
        this.initFirstRow();
        notifyDataSetChanged();
    }

    /**
     * Runs solveRecursive with activeLevel 0, which stops after the first partial quotient.
     * Example: 123 ÷ 4 skips the 1 and takes 12, so depth is 2 and row 0 gets (0, 2); 845 ÷ 4
     * gives (0, 1). Row 1 is highlighted in full and rows 2 and 3 start with empty ranges. With
     * fewer than two rows nothing is set.
     */
    public void initFirstRow() {
        if(this.questions.size() < 2){
            return;
        }

        // The divisor is parsed through Float here, so a value like 4.0 is accepted, while
        // advanceSolve uses Integer.parseInt.
        solveRecursive(questions.get(0).getQuestion(),
                (int)Float.valueOf(questions.get(1).getQuestion()).floatValue(),
                1,
                1,
                0);
        Log.e("currentTablePosition", quotient+"");


        Pair<Integer, Integer> tableCursorSet = new Pair<>(0, depth);
        cursors.put(0, tableCursorSet);

        tableCursorSet = new Pair<>(0, questions.get(1).getQuestion().length());
        cursors.put(1, tableCursorSet);

        tableCursorSet = new Pair<>(0, 0);
        cursors.put(2, tableCursorSet);

        tableCursorSet = new Pair<>(0, 0);
        cursors.put(3, tableCursorSet);
    }

    /**
     * Colours the whole number black and the range [start, end) reddish pink. If either bound is
     * past the end, the result is empty text. Example: "845" with (1, 2) marks the 4.
     */
    public final Spannable highlightDigits(String numStr, int start, int end){
        Spannable result = null;
        try{
            if(TextUtils.isEmpty(numStr) || (start > numStr.length()) || (end > numStr.length())){
                return new SpannableString("");
            }

            result = new SpannableString(numStr);
            result.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.black)), 0, numStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            result.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.reddish_pink)), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }catch(Resources.NotFoundException e){
            result = new SpannableString("");
        }
        return result;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    // Sums the partial quotients of the dividend up to the given cursor position
    public final Long computeQuotient(String numStr, int divisor, int cursor, int startingLevel){

        int quotientDigit = 0;
        Long quotient = 0l;

        // Prefixes are tried from the shortest up to cursor digits. The first that reaches the
        // divisor gives a partial quotient: its digit followed by one zero per remaining digit.
        for(int i=0; i <= cursor && i <= numStr.length(); i++){
            String subStr = numStr.substring(0, i);

            if(TextUtils.isEmpty(subStr)){
                continue;
            }

            int cur = Integer.valueOf(subStr);

            if(cur >= divisor){
                quotientDigit = 1;
                // The loop ends with quotientDigit equal to cur / divisor rounded down, the
                // quotient digit for this prefix.
                while( (cur - (divisor * quotientDigit) ) >= divisor){
                    quotientDigit++;
                }

                String quotientStr = ""+quotientDigit;

                for(int zeros=i; zeros < numStr.length(); zeros++){
                    quotientStr += "0";
                }

                quotient = Long.valueOf(quotientStr);
                // Stored on every level, so after recursion the field holds the innermost
                // remainder.
                this.remainder = Long.valueOf(numStr) - (quotient * divisor);
                // Recursion goes on while startingLevel, which rises by one per level, is below
                // cursor. Example: 845 ÷ 4 with cursor 2 takes 200 (remainder 45), recurses on
                // 045, takes 10 (remainder 5) at level 2, stops and returns 210.
                if(startingLevel < cursor && i < cursor){
                    String newNumStr = String.valueOf(this.remainder);
                    String remainderStr = "";

                    for(int k=0; k < (numStr.length() - newNumStr.length()); k++){
                        remainderStr +="0";
                    }

                    remainderStr += newNumStr;
                    quotient = quotient + computeQuotient(remainderStr, divisor, cursor, startingLevel+1);

                }
                return quotient;
            }
        }

        // 0 when no prefix within the cursor reaches the divisor, e.g. 3 ÷ 7.
        return 0l;
    }

    // Steps through the long division, counting steps in depth and keeping the last quotient digit
    public final void solveRecursive(String numStr, int divisor, int cursor, int level, int activeLevel){
        // Level 1 starts a new run, so depth counts only this run's calls and ends equal to the
        // cursor at which it stopped.
        if(level == 1){
            depth = 0;
        }
        depth++;
        String subStr = numStr.substring(0, cursor);
        if(TextUtils.isEmpty(subStr)){
            return;
        }

        int cur = Integer.valueOf(subStr);

        if(cur >= divisor){
            int quotientDigit = 1;
            while( (cur - (divisor * quotientDigit) ) >= divisor){
                quotientDigit++;
            }
            this.quotient = quotientDigit;

            String quotientStr = ""+quotientDigit;

            for(int zeros=cursor; zeros < numStr.length(); zeros++){
                quotientStr += "0";
            }

            Long  partQuotient = Long.valueOf(quotientStr);
            // Subtracting the place-valued partial quotient from the whole number keeps the
            // remainder in position, e.g. 845 − 200 × 4 = 45.
            partRemainder = Long.valueOf(numStr) - (partQuotient * divisor);
            // The run stops on an exact division or once the cursor passes activeLevel. The
            // leading-zero padding keeps the next prefix on the same digit positions: 45 becomes
            // 045, so the next prefix is 04.
            if( (partRemainder != 0) && (cursor <= activeLevel) ){

                String newNumStr = String.valueOf(partRemainder);
                String remainderStr = "";

                for(int k=0; k < (numStr.length() - newNumStr.length()); k++){
                    remainderStr +="0";
                }

                remainderStr += newNumStr;
                solveRecursive(remainderStr, divisor, cursor + 1, 1 + level, activeLevel);
            }

            return;
        }
        else if(cursor < numStr.length()){
            // A prefix smaller than the divisor takes in one more digit, while one is left,
            // without producing a quotient digit.
            solveRecursive(numStr, divisor, cursor+1, 1 + level, activeLevel);
        }
    }


    public void reveal(){
        revealed = true;
        notifyDataSetChanged();
    }

    public class DivideHolder extends RecyclerView.ViewHolder{

        public QuestionBaseBinding binding;

        public DivideHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(this.itemView);
        }
    }

    public void resetStepCount() {
        this.stepCount = 0;
    }

    /**
     * Sums the partial quotients up to the row 0 cursor end, e.g. 210 for 845 ÷ 4 at cursor 2, and
     * leaves 5 in remainder. Because quotient is zeroed and computeQuotient never sets it,
     * getQuotient returns 0 until solveRecursive runs again. Returns null with fewer than two rows
     * or no cursors.
     */
    public Long getSum(){

        if(questions.size() < 2 || cursors.size() <= 0){
            return null;
        }

        QuizItem dividendRow = questions.get(0);
        QuizItem divisorRow = questions.get(1);

        String numStr = dividendRow.getQuestion();
        Pair<Integer, Integer> tableCursorSet = cursors.get(0);
        int cursor = tableCursorSet.second;
        int divisor = Integer.valueOf(divisorRow.getQuestion());

        this.quotient = 0;
        Long curSum = computeQuotient(numStr, divisor, cursor, 1);
        Log.e("curSum", curSum+","+this.quotient);
        return curSum;

    }

    public int getQuotient() {
        return quotient;
    }

    /**
     * Divides the whole number and recurses on each remainder without padding, since the
     * remainder's own length sets the next place value. Example: 845 ÷ 4 takes 200, then 10 from
     * 45, then 1 from 5. It returns 211, adds 3 to stepCount and leaves lastRemainder at 1.
     */
    public Long sumSteps(String numStr, int divisor){

        Long quotient = 0l;
        int quotientDigit = 0;

        for(int i=0; i <= numStr.length(); i++){
            String subStr = numStr.substring(0, i);
            if(TextUtils.isEmpty(subStr)){
                continue;
            }

            int cur = Integer.valueOf(subStr);

            if(cur >= divisor){
                quotientDigit = 1;
                while( (cur - (divisor * quotientDigit) ) >= divisor){
                    quotientDigit++;
                }

                String quotientStr = ""+quotientDigit;

                for(int zeros=i; zeros < numStr.length(); zeros++){
                    quotientStr += "0";
                }

                quotient = Long.valueOf(quotientStr);
                this.lastRemainder = Long.valueOf(numStr) - (quotient * divisor);

                stepCount++;
                if(this.lastRemainder != 0){
                    String newNumStr = String.valueOf(this.lastRemainder);
                    quotient = quotient + this.sumSteps(newNumStr, divisor);

                }
                return quotient;
            }
        }

        return 0l;
    }

    /**
     * Builds the expression from rows 0 and 1 only, each given as its trimmed symbol followed by
     * its trimmed number, and passes it to AbacusUtils.evaluate. Remainder rows are ignored.
     */
    public Double getAnswerValue(){

        if(questions.size() <= 0){
            return null;
        }

        String exp = "";
        QuizItem item;
        for(int i=0; i <= 1; i++){
            item = questions.get(i);
            exp += item.getSymbol().trim()+item.getQuestion().trim();
        }

        return AbacusUtils.evaluate(exp);


    }
}
