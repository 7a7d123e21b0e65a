/*
 * Base for the three abacus detail screens. redirectByOperation reads the current quiz page from
 * AppSession and decides whether it needs the plain, multiply or divide screen. If the running
 * activity is not already of that class, it starts the right one, finishes itself and returns
 * true, so a true result means this activity is closing.
 */
package alrivik.abacus;

import android.content.Intent;
import android.text.TextUtils;

import app.data.AppSession;
import app.data.quiz.QuizItem;

import java.util.List;

public class BaseAbacusDetailActivity extends BaseActivity {

    /**
     * Only the first item with a non-empty symbol decides. For example, symbols "", "*", "+" give
     * 1 (multiply) because the scan stops at "*", while "-", "/" give 0. The instanceof checks
     * also accept subclasses of the target activity.
     */
    public boolean redirectByOperation() {

        try {
            // Stays 0 on a multiple-choice page (is_display not "0"), when no item carries an operator symbol, or
            // when the first operator found is + or -.
            int operation = 0;
            //0 -> normal, 1 -> multiply, 2 -> divide
            if (AppSession.getInstance().pages != null && AppSession.getInstance().pages.size() > AppSession.getInstance().pageIndex) {

                List<QuizItem> quizItemList = AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex).getQuizItems();

                if (AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex).getIsDisplay().equalsIgnoreCase("0")) {
                    for (QuizItem quizItem : quizItemList) {
                        if (!TextUtils.isEmpty(quizItem.getSymbol())) {
                            if (quizItem.getSymbol().equalsIgnoreCase("+") || quizItem.getSymbol().equalsIgnoreCase("-")) {
                                break;
                            } else if (quizItem.getSymbol().equalsIgnoreCase("*")) {
                                operation = 1;
                                break;
                            } else if (quizItem.getSymbol().equalsIgnoreCase("/")) {
                                operation = 2;
                                break;
                            }
                        }
                    }
                }
                switch (operation) {
                    case 0:
                        if (!(this instanceof AbacusDetailActivity)) {
                            startActivity(new Intent(this, AbacusDetailActivity.class));
                            overridePendingTransition(R.anim.none, R.anim.none);
                            finish();
                            return true;
                        }
                        // Falls out with operation already matching this activity, so nothing is
                        // started and the method returns false.
                        break;

                    case 1:
                        if (!(this instanceof AbacusDetailActivityMultiply)) {
                            startActivity(new Intent(this, AbacusDetailActivityMultiply.class));
                            overridePendingTransition(R.anim.none, R.anim.none);
                            finish();
                            return true;
                        }
                        break;

                    case 2:
                        if (!(this instanceof AbacusDetailActivityDivide)) {
                            startActivity(new Intent(this, AbacusDetailActivityDivide.class));
                            overridePendingTransition(R.anim.none, R.anim.none);
                            finish();
                            return true;
                        }
                        break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }


}
