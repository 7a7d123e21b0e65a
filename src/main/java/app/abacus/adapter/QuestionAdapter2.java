/*
 * Steps through a multiplication one digit pair at a time. indexes holds the current digit
 * position in row 0 and in row 1. advanceIndex moves the row 0 position fastest and moves the row
 * 1 position when row 0 wraps, and onBindViewHolder colours the digit at each position.
 * computeProduct sums the place-valued products of every pair visited so far, and advanceIndex
 * compares these sums to skip pairs that add nothing. getSpannedDigits and getDigitString hand the
 * current digits to AbacusUtils.
 */
package app.abacus.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.data.AppSession;
import app.data.quiz.QuizItem;
import app.databinding.QuestionBaseBinding;
import app.util.AbacusUtils;

import androidx.databinding.DataBindingUtil;

import java.util.HashMap;
import java.util.List;

import alrivik.abacus.R;

public class QuestionAdapter2 extends RecyclerView.Adapter<QuestionAdapter2.QuestionHolder> {

    public Context context;
    public List<QuizItem> questions;
    public LayoutInflater inflater;
    /**
     * Holds only keys 0 and 1, set in the constructor and in reset. Each value is a character
     * index into that row's number.
     */
    public HashMap<Integer, Integer> indexes = new HashMap<>();

    public boolean highlightCurrent = false;
    /**
     * Set by reveal and cleared by reset. While it is set, highlighted rows are drawn all black.
     */
    public boolean revealed = false;


    public QuestionAdapter2(Context context, List<QuizItem> questions, boolean highlightCurrent) {
        this.context = context;
        this.questions = questions;
        this.highlightCurrent = highlightCurrent;
        this.inflater = LayoutInflater.from(this.context);
        indexes.put(0, 0);
        indexes.put(1, 0);
    }

    @Override
    public QuestionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.row_question_layout, parent, false);
        return new QuestionHolder(view);
    }

    @Override
    public void onBindViewHolder(QuestionHolder holder, int position) {

        QuizItem item  = questions.get(position);
        Log.e("sam_abecuseItem",item+"");
        holder.binding.titleText.setText(item.getQuestion()+"9");
        holder.binding.subtitleText.setText(item.getSymbol());
        holder.binding.titleText.setText(item.getQuestion());
        if(!highlightCurrent){
            return;
        }

        // indexes holds only keys 0 and 1, so in highlight mode only rows 0 and 1 can be bound.
        int curIndex = this.indexes.get(position);

        if(!revealed){
            holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.titleText.setText(highlightDigit(item.getQuestion(), curIndex));
        }
        else{
            holder.binding.subtitleText.setTextColor(context.getResources().getColor(R.color.black));
            holder.binding.titleText.setTextColor(context.getResources().getColor(R.color.black));
        }
    }

    public void reset(){
        revealed = false;
        indexes.put(0, 0);
        indexes.put(1, 0);
        notifyDataSetChanged();
    }

    /**
     * index must lie inside numStr, because the pink span covers index to index+1.
     */
    public final Spannable highlightDigit(String numStr, int index){
        SpannableString result = new SpannableString(numStr);
        result.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.black)), 0, numStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        result.setSpan(new ForegroundColorSpan(this.context.getResources().getColor(R.color.reddish_pink)), index, index+1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return result;
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }

    public class QuestionHolder extends RecyclerView.ViewHolder{

        public QuestionBaseBinding binding;

        public QuestionHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(this.itemView);
        }
    }

    public void reveal(){
        revealed = true;
        notifyDataSetChanged();
    }

    public HashMap<Integer, Integer> getIndexes(){
        return indexes;
    }

    /**
     * Adds one term per visited pair, each digit followed by zeros for the digits to its right.
     * For 4523 × 23 at indexes (1, 0), the terms are 4000*20 and 500*20. Returns null with fewer
     * than two rows.
     */
    public Double computeProduct() {
        if(this.questions.size() < 2){
            return null;
        }

        QuizItem fx = this.questions.get(0);
        QuizItem fy = this.questions.get(1);

        Double product = 0d;

        //e.g. 4,523 x 23
        for (int y = 0; y <= indexes.get(1); y++) {
            // Earlier row 1 digits run over every row 0 digit; the current one stops at the row 0
            // index.
            for (int x = 0; x <= (y == indexes.get(1) ? indexes.get(0) : (fx.getQuestion().length() - 1)); x++) {
                String multiplicand = String.valueOf(fx.getQuestion().charAt(x));
                for(int z=x+1; z < fx.getQuestion().length(); z++){
                    multiplicand += "0";
                }
                String multiplier = String.valueOf(fy.getQuestion().charAt(y));
                for(int z=y+1; z < fy.getQuestion().length(); z++){
                    multiplier += "0";
                }
                String exp = multiplicand+"*"+multiplier;
                product += AbacusUtils.evaluate(exp);
            }
        }

        return product;
    }

    /**
     * Every row adds its trimmed symbol and number to the expression, not only the first two.
     */
    public Double getAnswerValue(){

        if(questions.size() <= 0){
            return null;
        }

        String exp = "";
        QuizItem item;
        for(int i=0; i < questions.size(); i++){
            item = questions.get(i);
            exp += item.getSymbol().trim()+item.getQuestion().trim();
        }

        return AbacusUtils.evaluate(exp);


    }

    public QuizItem getQuestion(int index){
        return this.questions.get(index);
    }

    public SpannableString getSpannedDigits(){
        // Both keys must be present. The current row 1 digit, and the current row 0 digit or 0, go
        // to AbacusUtils as single-digit integers.
        if(this.indexes == null || this.indexes.size() <= 1){
            return null;
        }
        int index1 = indexes.get(1);
        int index0 = indexes.get(0);

        QuizItem fY = this.questions.get(1);
        QuizItem fX = this.questions.get(0);

        // Unless abacusStyle is 0, the row 0 digit is passed as 0.
        if(AppSession.getInstance().abacusStyle == 0){
            return AbacusUtils.buildHighlightedTable(context, Integer.valueOf(fY.getQuestion().substring(index1, index1+1)), Integer.valueOf(fX.getQuestion().substring(index0, index0+1)));
        }
        else{
            return AbacusUtils.buildHighlightedTable(context, Integer.valueOf(fY.getQuestion().substring(index1, index1+1)), 0);
        }
    }

    /**
     * Picks digits the same way as getSpannedDigits but returns plain text, or an empty string
     * when a key is missing.
     */
    public String getDigitString(){
        if(this.indexes == null || this.indexes.size() <= 1){
            return "";
        }
        int index1 = indexes.get(1);
        int index0 = indexes.get(0);

        QuizItem fY = this.questions.get(1);
        QuizItem fX = this.questions.get(0);

        if(AppSession.getInstance().abacusStyle == 0){
            return AbacusUtils.buildTableText(Integer.valueOf(fY.getQuestion().substring(index1, index1+1)), Integer.valueOf(fX.getQuestion().substring(index0, index0+1)));
        }
        else{
            return AbacusUtils.buildTableText(Integer.valueOf(fY.getQuestion().substring(index1, index1+1)), 0);
        }

    }

    // Moves to the next digit pair, skipping pairs that do not change the product
    public void advanceIndex() {

        try{
            QuizItem fx = this.questions.get(0);
            QuizItem fy = this.questions.get(1);
            Double prevProduct = this.computeProduct();

            // Row 0 moves first; when it is on its last digit, row 1 advances and row 0 returns to
            // 0. At the last pair the method returns without notifying, and exceptions are
            // dropped.
            if (indexes.get(0) < fx.getQuestion().length()-1) {
                indexes.put(0, indexes.get(0) + 1);
            } else if (indexes.get(1) < fy.getQuestion().length()-1) {
                indexes.put(1, indexes.get(1) + 1);
                indexes.put(0, 0);
            } else {
                return;
            }

            // An unchanged product means the new pair added nothing, as with a 0 digit, so the
            // step repeats. For 405 × 2 the highlight goes from the 4 straight to the 5. For 450 ×
            // 2, the recursive call meets the end and returns, and this call notifies with the
            // cursor on the 0.
            if(this.computeProduct().equals(prevProduct)){
                advanceIndex();
            }
            this.notifyDataSetChanged();
        }
        catch (Exception e){

        }
    }
}
