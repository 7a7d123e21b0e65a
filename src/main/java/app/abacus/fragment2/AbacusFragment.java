/*
 * Shows an abacus split into two bead panels and turns their bead positions into a value with two
 * decimals. The layout is inflated in onCreateView, where the reset controls get their listeners;
 * onStart then sizes both panels and registers this fragment for bead shifts. Each shift merges
 * the moved panel's row counts with the other panel's engine value, writes the result to the
 * coaster text and passes it to the value listener. A tap on the reset icon plays a press
 * animation and clears both panels, while a horizontal swipe on a round reset control also tells
 * the listener to reset.
 */
package app.abacus.fragment2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.databinding.AbacusBaseBinding;
import app.abacus.listener.OnBeadShiftListener;
import app.listeners.ProgressListener;

import alrivik.abacus.R;
import alrivik.abacus.view_abacus.AbacusView;

public class AbacusFragment extends Fragment implements OnBeadShiftListener, View.OnClickListener, View.OnTouchListener {

    /**
     * Assigned in onCreateView; the lifecycle and listener methods below read it, so they must not
     * run before the view is created.
     */
    public AbacusBaseBinding binding;
    /**
     * Last value shown, parsed as a float from the two-decimal text.
     */
    public float currentValue = 0;
    public ProgressListener valueListener;
    /**
     * X position of the last ACTION_DOWN on a round reset control, compared on ACTION_UP to tell a
     * swipe from a tap.
     */
    public float downX;
    /**
     * True while the reset icon's press animation runs; further clicks are ignored until the
     * animation's second half ends.
     */
    public boolean isResetting = false;

    public static AbacusFragment newInstance() {
        return new AbacusFragment();
    }

    /**
     * Must run after binding is inflated. The plain reset icon reacts to clicks, and the two round
     * controls react to touches so that a swipe can be measured.
     */
    public final void bindClickListeners() {
        binding.ivReset.setOnClickListener(this);
        binding.ivResetRound.setOnTouchListener(this);
        binding.ivResetRoundCenter.setOnTouchListener(this);
    }

    public void resetBeads() {
        binding.abacusTop.reset();
        binding.abacusBottom.reset();
    }

    public void setValueListener(ProgressListener valueListener) {
        this.valueListener = valueListener;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so binding is already set here.
        binding.abacusTop.restoreInstanceState(savedInstanceState);
        binding.abacusBottom.restoreInstanceState(savedInstanceState);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Top panel gets nine rows of one bead, and the bottom panel nine rows of four beads.
        binding.abacusTop.setNoOfRowAndBeads(9, 1);
        binding.abacusBottom.setNoOfRowAndBeads(9, 4);
        binding.abacusTop.setOnBeadShiftListener(this);
        binding.abacusBottom.setOnBeadShiftListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.abacusTop.resume();
        binding.abacusBottom.resume();
    }

    // The shown value combines the other abacus's engine value with the rows of the one that moved.
    @Override
    public void onBeadShift(AbacusView abacusView, int[] beadCounts) {
        int singleBeadVal = abacusView.getSingleBeadValue();
        switch (abacusView.getId()) {
            case R.id.abacusBottom:
                if (binding.abacusTop.getEngine() != null) {
                    int baseValue = binding.abacusTop.getEngine().getValue();
                    // Builds a base-ten number with one digit per row, the first row highest: each
                    // row adds its bead count times the single-bead value, and a count of -1
                    // leaves that digit at zero. With the last two counts 2 and 3 and a bead value
                    // of 1, the total ends in 23.
                    int total = 0;
                    for (int i = 0; i < beadCounts.length; i ++) {
                        total *= 10;
                        if (beadCounts[i] > -1) {
                            total += singleBeadVal * beadCounts[i];
                        }
                    }
                    // The sum is read as hundredths: 7 becomes 0.07, 45 becomes 0.45, and 1234
                    // becomes 12.34 by putting the point before the last two digits.
                    String digits = String.valueOf(baseValue + total);
                    String valueStr;
                    if (digits.length() == 1) {
                        valueStr = "0.0" + digits;
                    } else if (digits.length() == 2) {
                        valueStr = "0." + digits;
                    } else {
                        valueStr = digits.substring(0, digits.length() - 2) + "." + digits.substring(digits.length() - 2, digits.length());
                    }
                    currentValue = Float.valueOf(valueStr);
                    binding.coasterText.setText(valueStr);
                    valueListener.onItemMoved(abacusView, currentValue);
                }
                break;
            case R.id.abacusTop:
                // Same computation as the bottom case with the roles swapped: here the bottom
                // panel's engine supplies the base value.
                if (binding.abacusBottom.getEngine() != null) {
                    int baseValue = binding.abacusBottom.getEngine().getValue();
                    int total = 0;
                    for (int i = 0; i < beadCounts.length; i ++) {
                        total *= 10;
                        if (beadCounts[i] > -1) {
                            total += singleBeadVal * beadCounts[i];
                        }
                    }
                    String digits = String.valueOf(baseValue + total);
                    String valueStr;
                    if (digits.length() == 1) {
                        valueStr = "0.0" + digits;
                    } else if (digits.length() == 2) {
                        valueStr = "0." + digits;
                    } else {
                        valueStr = digits.substring(0, digits.length() - 2) + "." + digits.substring(digits.length() - 2, digits.length());
                    }
                    currentValue = Float.valueOf(valueStr);
                    binding.coasterText.setText(valueStr);
                    valueListener.onItemMoved(abacusView, currentValue);
                }
                break;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ivReset) {
            // The flag is checked and set under the lock so that only one animation starts at a
            // time.
            synchronized (this) {
                if (!isResetting) {
                    isResetting = true;
                    binding.ivReset.setTranslationY(0);
                    binding.ivReset.animate().cancel();
                    // Moves the icon down by half its height and then back up, and clears the flag
                    // only when the return move ends.
                    binding.ivReset.animate().setDuration(200).translationYBy(binding.ivReset.getHeight() / 2).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.ivReset.animate().setDuration(200).translationYBy(- binding.ivReset.getHeight() / 2).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    isResetting = false;
                                }
                            }).start();
                        }
                    }).start();
                    // The beads reset at once, without waiting for the animation.
                    resetBeads();
                }
            }
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
                // Only a horizontal move wider than the ten dimension counts, so a short tap does
                // nothing; unlike the icon click, this path also calls onReset.
                if (Math.abs(event.getX() - downX) > getResources().getDimension(R.dimen.ten)) {
                    if (valueListener != null) {
                        valueListener.onReset();
                    }
                    resetBeads();
                }
                break;
        }
        // Consuming every event keeps ACTION_UP coming to this listener after ACTION_DOWN.
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding =  DataBindingUtil.inflate(inflater, R.layout.fragment_abacus_full, container, false);
        bindClickListeners();
        return binding.getRoot();
    }
}
