/*
 * Static helpers for the app's screens: a recursive-descent evaluator for arithmetic strings, list
 * dialogs, toasts and tooltips, keyboard hiding, a connectivity check, and builders for
 * zero-to-nine multiplication table text. Each call works only on the context, activity or view
 * passed in. The evaluator is an anonymous object whose pos and ch fields track the cursor while
 * its mutually recursive parse methods walk the grammar below.
 */
package app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;

import alrivik.abacus.R;

public class AbacusUtils {
    public static String levelPositionKey = "Level_Position";

    /**
     * Throws RuntimeException on an unexpected character or unknown function name, and
     * NumberFormatException from Double.parseDouble on a run like 1.2.3. Trig functions take
     * degrees, so sin(30) gives 0.5.
     */
    public static double evaluate(final String str) {
        return new Object() {
            // pos is the index of ch, and ch is -1 once past the end, which matches no token.
            int pos = -1, ch;

            void nextChar() {
                ch = ( ++pos < str.length() ) ? str.charAt(pos) : -1;
            }

            // Skips spaces before comparing, so spaces are allowed around any token; it consumes a
            // character only on a match.
            boolean eat(int charToEat) {
                while ( ch == ' ' ) nextChar();
                if ( ch == charToEat ) {
                    nextChar();
                    return true;
                }
                return false;
            }

            double parse() {
                nextChar();
                double x = parseExpression();
                // Trailing spaces are already consumed by the last eat call, so only real leftover
                // text fails here, as in "2)".
                if ( pos < str.length() ) throw new RuntimeException("Unexpected: " + (char) ch);
                return x;
            }

            // Grammar:
            // expression = term | expression `+` term | expression `-` term
            // term = factor | term `*` factor | term `/` factor
            // factor = `+` factor | `-` factor | `(` expression `)`
            //        | number | functionName factor | factor `^` factor

            double parseExpression() {
                double x = parseTerm();
                for ( ; ; ) {
                    // Looping rather than recursing keeps + and - left-associative: 8-3-2 gives 3.
                    if ( eat('+') ) x += parseTerm();
                    else if ( eat('-') ) x -= parseTerm();
                    else return x;
                }
            }

            // * and / bind tighter than + and - because terms are parsed inside expressions: 2+3*4
            // gives 14.
            double parseTerm() {
                double x = parseFactor();
                for ( ; ; ) {
                    if ( eat('*') ) x *= parseFactor();
                    else if ( eat('/') ) x /= parseFactor();
                    else return x;
                }
            }

            double parseFactor() {
                // Unary signs apply to a whole factor including its exponent, so -2^2 gives -4.
                if ( eat('+') ) return parseFactor();
                if ( eat('-') ) return -parseFactor();

                double x;
                int startPos = this.pos;
                if ( eat('(') ) {
                    x = parseExpression();
                    eat(')');
                } else if ( (ch >= '0' && ch <= '9') || ch == '.') {
                    while ((ch >= '0' && ch <= '9') || ch == '.') nextChar();
                    x = Double.parseDouble(str.substring(startPos, this.pos));
                } else if ( ch >= 'a' && ch <= 'z' ) {
                    while ( ch >= 'a' && ch <= 'z' ) nextChar();
                    String func = str.substring(startPos, this.pos);
                    // The operand is a full factor, so both sqrt 16 and sqrt(16) give 4.
                    x = parseFactor();
                    if ( func.equals("sqrt") ) x = Math.sqrt(x);
                    else if ( func.equals("sin") ) x = Math.sin(Math.toRadians(x));
                    else if ( func.equals("cos") ) x = Math.cos(Math.toRadians(x));
                    else if ( func.equals("tan") ) x = Math.tan(Math.toRadians(x));
                    else throw new RuntimeException("Unknown function: " + func);
                } else {
                    throw new RuntimeException("Unexpected: " + (char) ch);
                }

                // The exponent is parsed as a factor, which can itself take ^, so 2^3^2 is 2^9 =
                // 512.
                if ( eat('^') ) x = Math.pow(x, parseFactor()); // exponentiation

                return x;
            }
        }.parse();
    }

    public static void showListDialog(final Context context, final String title, final ArrayList<String> values,
                                      DialogInterface.OnClickListener clickListener) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.mipmap.ic_launcher);
        builder.setTitle(title);
        // Clicking an item calls clickListener with the item's index in values.
        builder.setItems(values.toArray(new String[values.size()]), clickListener);
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.show();
    }

    public static void hideKeyboard(Activity activity) {
        try {
            // Sets the window's soft input mode first, then hides any keyboard open for the
            // focused view; with no focused view, only the mode changes.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            View view = activity.getCurrentFocus();
            if (view != null) {
                InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        } catch (Exception ex) {
            // Any failure is printed and swallowed, so callers never see an exception.
            ex.printStackTrace();
        }
    }

    public static void showToast(final Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showTooltip(final Context context, View v, String text, Tooltip.Gravity gravity) {
        // Uses tooltip id 101, a 3000 ms close timeout with inside and outside touch policies, and
        // 800 ms activate and 300 ms show delays.
        Tooltip.Builder builder = new Tooltip.Builder(101);
        Tooltip.make(context, builder.anchor(v, gravity)
                .closePolicy(new Tooltip.ClosePolicy().insidePolicy(true, false)
                        .outsidePolicy(true, false), 3000L)
                .activateDelay(800L)
                .showDelay(300L)
                .text(text)
                .withArrow(true)
                .withOverlay(true)
                .floatingAnimation(Tooltip.AnimationBuilder.DEFAULT)
                .withStyleId(R.style.toolTipStyle)
                .build())
                .show();
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Checks Wi-Fi, then mobile, then the active network, returning true at the first
        // connected one; a null info for a type just moves on.
        NetworkInfo network = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (network != null) {
            if (network.isConnected()) {
                return true;
            }
        }
        network = connMgr.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (network != null) {
            if (network.isConnected()) {
                return true;
            }
        }
        network = connMgr.getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /**
     * Builds rows 0 to 9 but returns only the row for multiplier. A multiplier of 0 or outside 1
     * to 9 returns "". For example, (3, 2) gives "3 multiply 2 equal to 6\n".
     */
    public static String buildTableText(int number, int multiplier) {
        // Row 9 has no trailing newline, so (3, 9) gives "3 multiply 9 equal to 27".
        String tableText = "";
        for (int i = 0; i < 10; i++) {
            String row = number + " multiply " + i + " equal to " + (i * number);
            if (i < 9) {
                row += "\n";
            }
            if (i > 0 && multiplier == i) {
                tableText = row;
            }
        }

        return tableText;
    }

    /**
     * Full 0 to 9 table with the row for multiplier coloured. A multiplier of 0 or outside 1 to 9
     * leaves it uncoloured.
     */
    public static SpannableString buildHighlightedTable(Context context, int num, int multiplier) {
        String tableText = "";
        int start = 0;
        int end = 0;
        for (int i = 0; i < 10; i++) {
            String row = num + " x " + i + " = " + (i * num);
            if (i < 9) {
                row += "\n";
            }
            tableText += row;
            if (i > 0 && multiplier == i) {
                // The span includes the row's trailing newline. For example, num 3 and
                // multiplier 1 spans offsets 10 to 20.
                start = tableText.indexOf(row);
                end = start + row.length();
            }
        }

        SpannableString spannableString = new SpannableString(tableText);
        // end stays 0 when no row matched, so no span is added; a matched row has positive length,
        // so end is positive.
        if (end > 0) {
            spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.reddish_pink)),
                    start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }
}
