/*
 * Shows a two-part bead abacus, a top view set to one bead per rod and a bottom view set to four,
 * and turns moves into a number shown in tvTitle and sent to a ProgressListener. onCreateView
 * picks a layout from a stored level position and records the choice in layoutMode; the
 * view-touching methods branch on that flag to reach the inflated binding. onStart sizes both
 * views and registers this fragment for bead shifts, and onStop releases them. Each shift rebuilds
 * the moved part's value from its bead counts and adds the other part's engine value. Reset
 * swipes, reset taps and submit taps go to the callback.
 */
package app.abacus.fragment2;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.abacus.listener.OnBeadShiftListener;
import app.databinding.AbacusEyesAnimBaseBinding;
import app.databinding.AbacusEyesBaseBinding;
import app.listeners.ProgressListener;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import alrivik.abacus.R;
import alrivik.abacus.view_abacus_eyes.AbacusView_Eyes;

public class AbacusFragment2 extends Fragment implements OnBeadShiftListener, View.OnClickListener {
    /**
     * Must be set through setCallback before the views take input: the swipe, tap and integer-mode
     * top-part paths call it with no null check, so a null here throws there.
     */
    public ProgressListener callback;
    /**
     * Read once in onCreateView and passed to both abacus views; changing the field later does not
     * reach them.
     */
    public boolean soundEnabled;
    /**
     * Only the value 2 keeps ivSubmit shown; any other value hides it in onCreateView.
     */
    public int abacusStyle;
    /**
     * When false, tvTitle is set INVISIBLE, so it keeps its space in the layout while its text
     * still updates on every shift.
     */
    public boolean numberEnabled;
    public boolean colorfulEnabled;
    /**
     * Left margin in pixels for ivResetRound. onStart reapplies it only when it is above 0, so 0
     * leaves the layout's own params in place.
     */
    public int margin;
    /**
     * A value of 1 means halfBinding is in use; any other value means normalBinding. It is set in
     * onCreateView before any view is touched. Changing it after inflation would send the branches to the
     * binding that is still null.
     */
    public int layoutMode = 0;
    /**
     * Last value built by onBeadShift, 0 until the first shift. A submit tap sends this value, and
     * resetBeads does not change it.
     */
    public float currentValue = 0.f;
    /**
     * X of the last ACTION_DOWN on ivResetRound, in that view's own coordinates; both layout
     * branches share it.
     */
    public float touchStartX;
    public Dialog hintDialog;
    /**
     * submitting and resetting are each set on a tap and cleared only when that tap's two-step
     * bounce ends, so a tap during the bounce is ignored.
     */
    public boolean submitting = false;
    public boolean resetting = false;
    /**
     * Defaults used when the fragment is built without newInstance. decimalPlaces is the count of
     * trailing digits shown after the point; 0 selects the integer branch of onBeadShift.
     */
    public int rowCount = 2;
    public int decimalPlaces = 0;
    /**
     * onCreateView inflates just one of halfBinding and normalBinding, the one picked by
     * layoutMode.
     */
    public AbacusEyesBaseBinding halfBinding;
    public AbacusEyesAnimBaseBinding normalBinding;

    /**
     * Creates a fragment with the given number of rods and decimal places.
     */
    public static AbacusFragment2 newInstance(int rowCount, int decimalPlaces) {
        // The two values go into plain fields, not fragment arguments, so a fragment the framework
        // recreates from saved state starts with the defaults 2 and 0.
        AbacusFragment2 fragment = new AbacusFragment2();
        fragment.rowCount = rowCount;
        fragment.decimalPlaces = decimalPlaces;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both abacus views write into the same outState after the framework's own state, in the
        // branch matching the inflated layout.
        if (layoutMode == 1) {
            halfBinding.abacusTop.saveState(outState);
            halfBinding.abacusBottom.saveState(outState);
        } else {
            normalBinding.abacusTop.saveState(outState);
            normalBinding.abacusBottom.saveState(outState);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, after onCreateView has inflated the binding, so the rod setup and
        // margin are reapplied each time the fragment starts again.
        applyRowCount(rowCount);
        if (margin > 0) setMargin(margin);
        if (layoutMode == 1) {
            // Registering on each start mirrors the release calls in onStop.
            halfBinding.abacusTop.setOnBeadShiftListener(this);
            halfBinding.abacusBottom.setOnBeadShiftListener(this);
        } else {
            normalBinding.abacusTop.setOnBeadShiftListener(this);
            normalBinding.abacusBottom.setOnBeadShiftListener(this);
        }
    }

    public final void showHintDialog() {
        // Each call builds a new Dialog and overwrites hintDialog, so the cancel in showHint's
        // animation end reaches only the most recent one.
        hintDialog = new Dialog(getActivity());
        hintDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The transparent window background, together with the MATCH_PARENT size and
        // FLAG_DIM_BEHIND set below, makes the hint fill the screen over the dimmed activity.
        hintDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        hintDialog.setContentView(R.layout.dialog_hint);
        // Back presses and outside touches do nothing; in this class the dialog closes only
        // through a tap on rlLayout or the cancel when showHint's animation ends.
        hintDialog.setCancelable(false);
        hintDialog.setCanceledOnTouchOutside(false);
        RelativeLayout rlLayout = hintDialog.findViewById(R.id.rlLayout);
        rlLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hintDialog.dismiss();
            }
        });
        Window window = hintDialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wlp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        window.setAttributes(wlp);
        hintDialog.show();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Uses the same layoutMode branch as onStart, so the views released here are the ones that
        // were registered.
        if (layoutMode == 1) {
            halfBinding.abacusTop.release();
            halfBinding.abacusBottom.release();
        } else {
            normalBinding.abacusTop.release();
            normalBinding.abacusBottom.release();
        }
    }

    public final void bindListeners() {
        if (layoutMode == 1) {
            // ACTION_DOWN stores the x and ACTION_UP compares the horizontal distance with the
            // dimension resource fifteen, which getDimension returns in pixels. Down at x 40 and
            // up at x 10 gives a delta of 30, which resets only if 30 exceeds that pixel value.
            halfBinding.ivResetRound.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            final float touchStopX = event.getX();
                            float delta = Math.abs(touchStopX - touchStartX);
                            // a horizontal swipe in either direction resets
                            if (delta > getResources().getDimension(R.dimen.fifteen)) {
                                callback.onReset();
                            }
                            break;
                    }
                    // Returning true for every event keeps the gesture on this view; false on
                    // ACTION_DOWN would stop ACTION_UP from arriving. Because the event is
                    // consumed here, the view's own click handling never runs.
                    return true;
                }
            });
            // Both taps land in this fragment's onClick, which tells the two views apart by id.
            halfBinding.ivResetGray.setOnClickListener(this);

            halfBinding.ivSubmit.setOnClickListener(this);
        } else {
            // Same swipe rule as the half-layout branch, bound to the normal layout's views.
            normalBinding.ivResetRound.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            touchStartX = event.getX();
                            break;
                        case MotionEvent.ACTION_UP:
                            final float touchStopX = event.getX();
                            float delta = Math.abs(touchStopX - touchStartX);
                            // a horizontal swipe in either direction resets
                            if (delta > getResources().getDimension(R.dimen.fifteen)) {
                                callback.onReset();
                            }
                            break;
                    }
                    return true;
                }
            });
            normalBinding.ivResetGray.setOnClickListener(this);

            normalBinding.ivSubmit.setOnClickListener(this);
        }
    }

    /**
     * Resets both views of the inflated layout; resetBeads itself does not change currentValue or
     * tvTitle.
     */
    public void resetBeads() {
        if (layoutMode == 1) {
            halfBinding.abacusTop.reset();
            halfBinding.abacusBottom.reset();
        } else {
            normalBinding.abacusTop.reset();
            normalBinding.abacusBottom.reset();
        }
    }

    /**
     * Both parts get the same rod count, so their bead counts line up digit for digit.
     */
    public final void applyRowCount(int rowCount) {
        // The top view gets one bead per rod and the bottom view four. onStart calls this before
        // it sets the bead-shift listeners.
        if (layoutMode == 1) {
            halfBinding.abacusTop.setNoOfRowAndBeads(rowCount, 1);
            halfBinding.abacusBottom.setNoOfRowAndBeads(rowCount, 4);
        } else {
            normalBinding.abacusTop.setNoOfRowAndBeads(rowCount, 1);
            normalBinding.abacusBottom.setNoOfRowAndBeads(rowCount, 4);
        }
    }

    public void setCallback(ProgressListener callback) {
        this.callback = callback;
    }

    public void setMargin(int margin) {
        this.margin = margin;
        // The margin is stored before the early return so that onStart can apply it once the view
        // exists. The new params replace the old ones and keep only vertical centring and the left
        // margin.
        if (!isAdded() || !isVisible()) return;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        layoutParams.setMargins(margin, 0, 0, 0);
        if (layoutMode == 1) {
            // The round reset image is made VISIBLE each time a margin is applied, whatever
            // visibility the layout gave it.
            halfBinding.ivResetRound.setVisibility(View.VISIBLE);
            halfBinding.ivResetRound.setLayoutParams(layoutParams);
        } else {
            normalBinding.ivResetRound.setVisibility(View.VISIBLE);
            normalBinding.ivResetRound.setLayoutParams(layoutParams);
        }
    }

    public void showHint() {
        // The dialog opens first, then the fade-in runs on ivBtnAnimLoading, and the animation's
        // end hides both images and cancels the dialog.
        Animation fadeIn = AnimationUtils.loadAnimation(getActivity(), R.anim.fade_in);
        showHintDialog();
        if (layoutMode == 1) {
            halfBinding.ivBtnAnimLoading.setAnimation(fadeIn);
            // ivBtnAnim is shown at once, while ivBtnAnimLoading becomes visible only when
            // onAnimationStart runs.
            halfBinding.ivBtnAnim.setVisibility(View.VISIBLE);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    halfBinding.ivBtnAnimLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE keeps the loading image's space, while GONE takes ivBtnAnim out of
                    // the layout.
                    halfBinding.ivBtnAnimLoading.setVisibility(View.INVISIBLE);
                    halfBinding.ivBtnAnim.setVisibility(View.GONE);
                    if (hintDialog != null)
                        hintDialog.cancel();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        } else {
            normalBinding.ivBtnAnimLoading.setAnimation(fadeIn);
            normalBinding.ivBtnAnim.setVisibility(View.VISIBLE);
            fadeIn.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    normalBinding.ivBtnAnimLoading.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    normalBinding.ivBtnAnimLoading.setVisibility(View.INVISIBLE);
                    normalBinding.ivBtnAnim.setVisibility(View.GONE);
                    if (hintDialog != null)
                        hintDialog.cancel();
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }

    @Override
    public void onBeadShift(AbacusView_Eyes abacus, int[] beadCounts) {
        // beadValue is what one bead on the moved view counts for; it multiplies each rod's count
        // as the digits are built below.
        int beadValue = abacus.getSingleBeadValue();
        // decimalPlaces 0 shows a whole number; any other value formats the same sum with a
        // decimal point.
        if (decimalPlaces == 0) {
            switch (abacus.getId()) {
                case R.id.abacusTop:
                    if (layoutMode == 1) {
                        // Returns without any update when the other part has no engine yet or isVisible()
                        // is false.
                        if (halfBinding.abacusBottom.getEngine() == null || !isVisible()) return;

                        // The other part's value comes from its engine, while the moved part's
                        // value is rebuilt from beadCounts.
                        int otherValue = halfBinding.abacusBottom.getEngine().getValue();
                        Log.e("dev_bottomVal", beadValue + "::" + otherValue);
                        // Reads beadCounts as digits from the left: each step shifts the total one
                        // place and adds count times beadValue, and a count of -1 adds nothing.
                        // With beadValue 5 and counts {1, -1, 1}: 5, then 50, then 505.
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                            Log.e("dev_rvalrval", count + "::");
                        }
                        Log.e("dev_accumulator", accumulator + "");
                        // The moved part plus the other part gives the shown value: 505 plus an
                        // engine value of 203 gives 708.
                        currentValue = otherValue + accumulator;
                        halfBinding.tvTitle.setText(String.valueOf((int) currentValue));
                        // This path passes the int value and has no try block, so an exception
                        // from the listener propagates to whatever called onBeadShift.
                        callback.onItemMoved(abacus, (int) currentValue);
                    } else {
                        if (normalBinding.abacusBottom.getEngine() == null || !isVisible()) return;

                        int otherValue = normalBinding.abacusBottom.getEngine().getValue();
                        Log.e("dev_bottomVal", beadValue + "::" + otherValue);
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                            Log.e("dev_rvalrval", count + "::");
                        }
                        Log.e("dev_accumulator", accumulator + "");
                        currentValue = otherValue + accumulator;
                        normalBinding.tvTitle.setText(String.valueOf((int) currentValue));
                        callback.onItemMoved(abacus, (int) currentValue);
                    }
                    break;
                // Mirror of the top case with the roles swapped: the top engine supplies the other
                // value and the bottom's beadCounts are rebuilt.
                case R.id.abacusBottom:
                    if (layoutMode == 1) {
                        if (halfBinding.abacusTop.getEngine() == null || !isVisible()) return;

                        int otherValue = halfBinding.abacusTop.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        currentValue = otherValue + accumulator;
                        halfBinding.tvTitle.setText(String.valueOf((int) currentValue));
                        // An exception from the listener is printed and dropped, so the title
                        // keeps its new text even when the callback fails.
                        try {
                            callback.onItemMoved(abacus, (int) currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (normalBinding.abacusTop.getEngine() == null || !isVisible()) return;

                        int otherValue = normalBinding.abacusTop.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        currentValue = otherValue + accumulator;
                        normalBinding.tvTitle.setText(String.valueOf((int) currentValue));
                        try {
                            callback.onItemMoved(abacus, (int) currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        } else {
            // This branch has no isVisible() check, so the title and callback update even while
            // the fragment is hidden.
            switch (abacus.getId()) {
                case R.id.abacusTop:
                    if (layoutMode == 1) {
                        if (halfBinding.abacusBottom.getEngine() == null) return;

                        int otherValue = halfBinding.abacusBottom.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        // The integer sum becomes a string and a point is placed decimalPlaces
                        // digits from the right. With decimalPlaces 2: 1234 gives 12.34, 45 gives
                        // 0.45, and 7 gives 0.07.
                        String text = String.valueOf(otherValue + accumulator);
                        if (text.length() < decimalPlaces) {
                            // A new char array of the missing length holds only null characters,
                            // so the loop overwrites each with '0' before "0." goes in front; 7
                            // with decimalPlaces 3 becomes 00, then 0.00, then 0.007.
                            StringBuilder prefix = new StringBuilder(new String(new char[decimalPlaces - text.length()]));
                            for (int i = 0; i < prefix.length(); i++) {
                                prefix.setCharAt(i, '0');
                            }
                            prefix.insert(0, "0.");
                            text = prefix + text;
                        } else if (text.length() == decimalPlaces) {
                            text = "0." + text;
                        } else {
                            text = text.substring(0, text.length() - decimalPlaces) + "." + text.substring(text.length() - decimalPlaces, text.length());
                        }

                        // currentValue is parsed back from the formatted text, so it matches the
                        // title within float precision.
                        currentValue = Float.valueOf(text);
                        halfBinding.tvTitle.setText(text);
                        try {
                            // This branch passes the float value rather than an int.
                            callback.onItemMoved(abacus, currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Same steps as the half-layout branch above, using the normal layout's
                        // views.
                        if (normalBinding.abacusBottom.getEngine() == null) return;

                        int otherValue = normalBinding.abacusBottom.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        String text = String.valueOf(otherValue + accumulator);
                        if (text.length() < decimalPlaces) {
                            StringBuilder prefix = new StringBuilder(new String(new char[decimalPlaces - text.length()]));
                            for (int i = 0; i < prefix.length(); i++) {
                                prefix.setCharAt(i, '0');
                            }
                            prefix.insert(0, "0.");
                            text = prefix + text;
                        } else if (text.length() == decimalPlaces) {
                            text = "0." + text;
                        } else {
                            text = text.substring(0, text.length() - decimalPlaces) + "." + text.substring(text.length() - decimalPlaces, text.length());
                        }

                        currentValue = Float.valueOf(text);
                        normalBinding.tvTitle.setText(text);
                        try {
                            callback.onItemMoved(abacus, currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                // Bottom part moved: the top engine supplies the other value, and the same point
                // placement follows.
                case R.id.abacusBottom:
                    if (layoutMode == 1) {
                        if (halfBinding.abacusTop.getEngine() == null) return;

                        int otherValue = halfBinding.abacusTop.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        String text = String.valueOf(otherValue + accumulator);
                        if (text.length() < decimalPlaces) {
                            StringBuilder prefix = new StringBuilder(new String(new char[decimalPlaces - text.length()]));
                            for (int i = 0; i < prefix.length(); i++) {
                                prefix.setCharAt(i, '0');
                            }
                            prefix.insert(0, "0.");
                            text = prefix + text;
                        } else if (text.length() == decimalPlaces) {
                            text = "0." + text;
                        } else {
                            text = text.substring(0, text.length() - decimalPlaces) + "." + text.substring(text.length() - decimalPlaces, text.length());
                        }

                        currentValue = Float.valueOf(text);
                        halfBinding.tvTitle.setText(text);
                        try {
                            callback.onItemMoved(abacus, currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        if (normalBinding.abacusTop.getEngine() == null) return;

                        int otherValue = normalBinding.abacusTop.getEngine().getValue();
                        int accumulator = 0;
                        for (int count : beadCounts) {
                            accumulator *= 10;
                            if (count > -1) accumulator += count * beadValue;
                        }
                        String text = String.valueOf(otherValue + accumulator);
                        if (text.length() < decimalPlaces) {
                            StringBuilder prefix = new StringBuilder(new String(new char[decimalPlaces - text.length()]));
                            for (int i = 0; i < prefix.length(); i++) {
                                prefix.setCharAt(i, '0');
                            }
                            prefix.insert(0, "0.");
                            text = prefix + text;
                        } else if (text.length() == decimalPlaces) {
                            text = "0." + text;
                        } else {
                            text = text.substring(0, text.length() - decimalPlaces) + "." + text.substring(text.length() - decimalPlaces, text.length());
                        }

                        currentValue = Float.valueOf(text);
                        normalBinding.tvTitle.setText(text);
                        try {
                            callback.onItemMoved(abacus, currentValue);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Writes an empty string to the ten keys columntrue0 to columntrue9 and the ten keys
        // columnfalse0 to columnfalse9 each time the view is created.
        for (int i = 0; i < 10; i++) {
            PreferenceHelper.putString(getActivity(), "columntrue" + i, "");
            PreferenceHelper.putString(getActivity(), "columnfalse" + i, "");
        }

        // A stored level position of 0 selects the half layout and sets layoutMode to 1; a missing
        // key reads as -1 and, like any other value, selects the normal layout.
        if (PreferenceHelper.getInt(getActivity(), AbacusUtils.levelPositionKey, -1) == 0) {
            layoutMode = 1;
            halfBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_abacus_half_eyes, container, false);
        } else {
            layoutMode = 0;
            normalBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_abacus_half_eyes_normal, container, false);
        }

        // The settings are read after inflation: the sound flag goes to both views, the number
        // flag sets tvTitle's visibility and the style decides ivSubmit below.
        abacusStyle = PreferenceHelper.getInt(getActivity(), getString(R.string.abacus_style), 0);
        soundEnabled = PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_sound), true);
        numberEnabled = PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_number), true);
        colorfulEnabled = PreferenceHelper.getBoolean(getActivity(), getString(R.string.abacus_colorful), true);
        if (layoutMode == 1) {
            halfBinding.abacusTop.setSoundEnabled(soundEnabled);
            halfBinding.abacusBottom.setSoundEnabled(soundEnabled);
        } else {
            normalBinding.abacusTop.setSoundEnabled(soundEnabled);
            normalBinding.abacusBottom.setSoundEnabled(soundEnabled);
        }

        // The first else pairs with the inner if on layoutMode, and the else-if pairs with
        // numberEnabled: shown means VISIBLE and hidden means INVISIBLE, each on the inflated
        // layout's tvTitle.
        if (numberEnabled)
            if (layoutMode == 1)
                halfBinding.tvTitle.setVisibility(View.VISIBLE);
            else
                normalBinding.tvTitle.setVisibility(View.VISIBLE);
        else if (layoutMode == 1)
            halfBinding.tvTitle.setVisibility(View.INVISIBLE);
        else
            normalBinding.tvTitle.setVisibility(View.INVISIBLE);

        // For any style other than 2, submit is GONE; style 2 leaves the visibility the layout
        // gave it.
        if (abacusStyle != 2) {
            if (layoutMode == 1)
                halfBinding.ivSubmit.setVisibility(View.GONE);
            else
                normalBinding.ivSubmit.setVisibility(View.GONE);
        }
        // Listeners are bound last because bindListeners uses the binding chosen above.
        bindListeners();
        if (layoutMode == 1)
            return halfBinding.getRoot();
        else
            return normalBinding.getRoot();
    }

    @Override
    public void onClick(View v) {
        // Reached from ivResetGray and ivSubmit, which bindListeners registers; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.ivResetGray:
                if (!resetting) {
                    resetting = true;
                    if (layoutMode == 1) {
                        halfBinding.ivResetGray.setTranslationY(0);
                        // Clearing the translation puts the image back in its place. It then
                        // moves down by half its height in 200 ms and back in another 200 ms. The
                        // flag clears only after the return, so taps in that window of about
                        // 400 ms are ignored.
                        halfBinding.ivResetGray.animate().setDuration(200).translationYBy(halfBinding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                halfBinding.ivResetGray.animate().setDuration(200).translationYBy(-halfBinding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetting = false;
                                    }
                                }).start();
                            }
                        }).start();
                    } else {
                        normalBinding.ivResetGray.setTranslationY(0);
                        normalBinding.ivResetGray.animate().setDuration(200).translationYBy(normalBinding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                normalBinding.ivResetGray.animate().setDuration(200).translationYBy(-normalBinding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        resetting = false;
                                    }
                                }).start();
                            }
                        }).start();
                    }
                    // onReset is sent right away, not when the bounce ends; the resetting flag
                    // only blocks repeat taps during the bounce.
                    callback.onReset();
                }
                break;
            case R.id.ivSubmit:
                // Same guarded bounce as the reset image, but the callback receives currentValue.
                if (!submitting) {
                    submitting = true;
                    if (layoutMode == 1) {
                        halfBinding.ivSubmit.setTranslationY(0);
                        // With a height of 81 px the image moves down 81 / 2 = 40 px, and the
                        // return step computes -81 / 2 = -40, since the minus applies before the
                        // truncating division, so it ends where it began.
                        halfBinding.ivSubmit.animate().setDuration(200).translationYBy(halfBinding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                halfBinding.ivSubmit.animate().setDuration(200).translationYBy(-halfBinding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitting = false;
                                    }
                                }).start();
                            }
                        }).start();
                    } else {
                        normalBinding.ivSubmit.setTranslationY(0);
                        normalBinding.ivSubmit.animate().setDuration(200).translationYBy(normalBinding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                            @Override
                            public void run() {
                                normalBinding.ivSubmit.animate().setDuration(200).translationYBy(-normalBinding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                                    @Override
                                    public void run() {
                                        submitting = false;
                                    }
                                }).start();
                            }
                        }).start();
                    }
                    // Sends currentValue as last set by onBeadShift, or 0 if no bead has moved
                    // yet.
                    callback.onSubmit(currentValue);
                }
                break;
        }
    }
}
