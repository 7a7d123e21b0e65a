/*
 * Hosts a two-deck abacus panel, turns bead moves into a number, and forwards user actions to a
 * ProgressListener. The setup methods store row count, margin and bead positions in fields, and
 * touch the views only while the fragment is added. onStart reapplies all of them, so they may be
 * called before the view exists. onCreateView reads the sound, numbers and style preferences and
 * wires the reset handle and buttons. From then on, onBeadShift rebuilds the value from both
 * decks, shows it in coasterText and reports it, while the submit and reset controls pass that
 * value or a reset request to the listener, which must be set first because it is used without a
 * null check.
 */
package app.abacus.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import app.listeners.ProgressListener;
import app.databinding.AbacusPanelBaseBinding;
import app.abacus.listener.AbacusReadyListener;
import app.abacus.listener.OnBeadShiftListener;
import app.util.PreferenceHelper;

import java.util.ArrayList;

import alrivik.abacus.R;
import alrivik.abacus.view_abacus.AbacusView;

/**
 * Shows two abacus decks and reports their combined value to the ProgressListener and, as text, to
 * coasterText. The top deck is configured with 1 and the bottom deck with 4 in setRowsAndBeads.
 */
public class AbacusFragment extends Fragment implements OnBeadShiftListener, View.OnClickListener {

    AbacusPanelBaseBinding binding;
    /**
     * The x position where the current press on the reset handle began. Only its horizontal
     * distance to the release point is used.
     */
    private float touchX;
    private int abacusStyle;
    private ProgressListener listener;
    /**
     * Set by setDigits. Their sum minus one is the digit width that the whole-number display pads
     * to and then splits.
     */
    private int lowerDigits, upperDigits;
    /**
     * The last value computed by onBeadShift. onSubmit receives it, so a submit before any bead
     * moves sends 0.
     */
    private float currentValue = 0;
    private boolean soundEnabled, numbersVisible, colorfulBeads;
    /**
     * A margin of 0 means unset: onStart reapplies only a positive margin.
     */
    private int leftMargin = 0;
    /**
     * rowCount defaults to 7 and decimalPlaces to 0. A decimalPlaces above 0 switches onBeadShift
     * to decimal text.
     */
    private int rowCount = 7, decimalPlaces = 0;
    /**
     * Kept so that onStart can push the same positions again after the views are rebuilt.
     */
    private ArrayList<Integer> topPositions, bottomPositions;
    /**
     * Guard flags that ignore repeat taps while a button's bounce animation runs.
     */
    private boolean submitBusy = false, resetBusy = false;

    public static AbacusFragment newInstance(int rowCount, int decimalPlaces) {

        // The values go into fields before any view exists. onStart later applies rowCount to the
        // decks.
        AbacusFragment fragment = new AbacusFragment();
        fragment.rowCount = rowCount;
        fragment.decimalPlaces = decimalPlaces;
        return fragment;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Rows are set first so the positions below land on decks that already have their row
        // count. setSelectedPositions passes a null ready listener and posts its work, so the
        // positions are applied after this method returns.
        setRowsAndBeads(rowCount);
        if (leftMargin > 0)
            setLeftMargin(leftMargin);
        setSelectedPositions(topPositions, bottomPositions, null);
        // Both decks report to this fragment, and onBeadShift tells them apart by view id.
        binding.abacusTop.setOnBeadShiftListener(this);
        binding.abacusBottom.setOnBeadShiftListener(this);
    }

    private void initListeners() {
        // A horizontal swipe over the center handle resets the abacus
        binding.ivResetRound.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        // Only the press position is stored. Movement between press and release is
                        // ignored.
                        touchX = event.getX();
                        break;
                    }
                    case MotionEvent.ACTION_UP: {
                        // Only horizontal distance counts. A release farther than the fifteen
                        // dimension, in pixels, from the press calls onReset, while a tap or short
                        // swipe does nothing.
                        float dX = Math.abs(event.getX() - touchX);
                        if (dX > getResources().getDimension(R.dimen.fifteen)) {
                            listener.onReset();
                        }
                    }
                }
                // Returning true on ACTION_DOWN is what makes Android deliver the matching
                // ACTION_UP to this listener.
                return true;
            }
        });
        binding.ivResetGray.setOnClickListener(this);
        binding.ivSubmit.setOnClickListener(this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both decks write their state into the same Bundle.
        binding.abacusTop.saveState(outState);
        binding.abacusBottom.saveState(outState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    public void resetBeads() {
        // Only the deck views are reset. currentValue and coasterText are not changed here.
        binding.abacusTop.reset();
        binding.abacusBottom.reset();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, after the decks were built in onCreateView and set up in onStart.
        binding.abacusTop.resume();
        binding.abacusBottom.resume();
    }

    public void setRowsAndBeads(int rowCount) {
        this.rowCount = rowCount;
        // Before the fragment is added, only the field changes, and onStart applies it later.
        if (isAdded()) {
            binding.abacusTop.setNoOfRowAndBeads(rowCount, 1);
            binding.abacusBottom.setNoOfRowAndBeads(rowCount, 4);
        }
    }


    /**
     * Shares rowCount with setRowsAndBeads, so whichever runs last decides the count that onStart
     * reapplies.
     */
    public void setRowCount(int rowCount) {
        this.rowCount = rowCount;
        // Unlike setRowsAndBeads, this changes only the number of rows and leaves the bead counts
        // per row as they are.
        if (isAdded()) {
            binding.abacusTop.setNoOfRows(rowCount);
            binding.abacusBottom.setNoOfRows(rowCount);
        }
    }

    public void setListener(ProgressListener listener) {
        this.listener = listener;
    }

    public void setDigits(int lowerDigit, int upperDigit) {
        this.lowerDigits = lowerDigit;
        this.upperDigits = upperDigit;
        // Example: lowerDigits 3 and upperDigits 2 give 4 rows. Digits 1 and 1 would give 1 row,
        // which the next line raises to 2.
        rowCount = lowerDigits + upperDigits - 1;
        rowCount = rowCount == 1 ? 2 : rowCount;
        setRowCount(rowCount);
    }

    public void setLeftMargin(int margin) {
        leftMargin = margin;
        if (isAdded()) {
            // Replaces the handle's layout params with wrap-content, vertically centered ones, so
            // any other rules from the layout are dropped. The handle is also made visible.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams
                    (ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
            params.setMargins(margin, 0, 0, 0);
            binding.ivResetRound.setVisibility(View.VISIBLE);
            binding.ivResetRound.setLayoutParams(params);
        }
    }

    public void setSelectedPositions(final ArrayList<Integer> topPositions,
                                     final ArrayList<Integer> bottomPositions,
                                     final AbacusReadyListener listener) {
        // Stored even when the fragment is not added, so onStart can apply them later.
        this.topPositions = topPositions;
        this.bottomPositions = bottomPositions;

        if (isAdded()) {
            // Deferred by posting to the bottom deck's message queue. The same ready listener is
            // passed to both decks.
            binding.abacusBottom.post(new Runnable() {
                @Override
                public void run() {
                    binding.abacusTop.setSelectedPositions(topPositions, listener);
                    binding.abacusBottom.setSelectedPositions(bottomPositions, listener);
                }
            });
        }
    }

    // Combines the other deck's value with the shifted beads of this deck
    @Override
    public void onBeadShift(AbacusView abacusView, int[] beadCounts) {
        // Taken from the deck that moved. Each row's bead count is multiplied by it.
        int beadValue = abacusView.getSingleBeadValue();
        String val = "";
        if (decimalPlaces == 0) {
            switch (abacusView.getId()) {
                case R.id.abacusBottom:
                    // The isAdded check exists only on this whole-number path. The decimal path
                    // checks only the other deck's engine.
                    if (binding.abacusTop.getEngine() != null && isAdded()) {
                        int topBeadsValue = binding.abacusTop.getEngine().getValue();
                        int bottomBeadsValue = 0;
                        // Each entry is one row, read left to right and appended as a decimal
                        // digit; -1 or any negative entry adds 0. With beadValue 1, the entries
                        // [1, -1, 2] give 102.
                        for (int i = 0; i < beadCounts.length; i++) {
                            bottomBeadsValue *= 10;
                            if (beadCounts[i] > -1) {
                                bottomBeadsValue = bottomBeadsValue + (beadCounts[i] * beadValue);
                            }
                        }
                        // The moved deck's value is rebuilt from beadCounts, while the other
                        // deck's value comes from its engine.
                        currentValue = topBeadsValue + bottomBeadsValue;
                    }
                    break;

                case R.id.abacusTop:
                    if (binding.abacusBottom.getEngine() != null && isAdded()) {
                        int bottomBeadsValue = binding.abacusBottom.getEngine().getValue();
                        int topBeadsValue = 0;
                        for (int i = 0; i < beadCounts.length; i++) {
                            topBeadsValue *= 10;
                            if (beadCounts[i] > -1) {
                                topBeadsValue = topBeadsValue + (beadCounts[i] * beadValue);
                            }
                        }
                        currentValue = topBeadsValue + bottomBeadsValue;
                    }
                    break;
            }
            String paddedValue = String.valueOf((int) currentValue);
            // Example: lowerDigits 3 and upperDigits 2 give a width of 4, so the value 57 is
            // padded to "0057". A value already as long as the width gets no zeros.
            int toAdd = (lowerDigits + upperDigits - 1) - paddedValue.length();
            for (int i = 0; i < toAdd; i++) {
                paddedValue = "0" + paddedValue;
            }
            // Shows the leading and trailing digit groups split by " < "
            if ((lowerDigits + upperDigits - 1) <= paddedValue.length()) {
                try {
                    // The two groups overlap by one digit. Continuing the example, "0057" gives
                    // high "00", which is 0, and low "057", which is 57, so the text is "0 < 57".
                    // A parse failure leaves the previous text.
                    int low = Integer.valueOf(paddedValue.substring(paddedValue.length() - lowerDigits, paddedValue.length()));
                    int high = Integer.valueOf(paddedValue.substring(0, upperDigits));
                    binding.coasterText.setText(high + " < " + low);
                } catch (Exception ignore) {
                }
            } else {
                binding.coasterText.setText(String.valueOf((int) currentValue));
            }
            // Reports the whole-number value. This runs even if neither engine check passed, and
            // then it sends the previous currentValue.
            listener.onItemMoved(abacusView, (int) currentValue);
        } else {
            switch (abacusView.getId()) {
                case R.id.abacusBottom:
                    if (binding.abacusTop.getEngine() != null) {
                        int topBeadsValue = binding.abacusTop.getEngine().getValue();
                        int bottomBeadsValue = 0;
                        for (int i = 0; i < beadCounts.length; i++) {
                            bottomBeadsValue *= 10;
                            if (beadCounts[i] > -1) {
                                bottomBeadsValue = bottomBeadsValue + (beadCounts[i] * beadValue);
                            }
                        }
                        // Example with decimalPlaces 2: a sum of 5 becomes "0.05", 45 becomes
                        // "0.45", and 1234 becomes "12.34".
                        val = String.valueOf(topBeadsValue + bottomBeadsValue);
                        if (val.length() < decimalPlaces) {
                            // A new char array is all NUL characters. Replacing them gives a run
                            // of zeros exactly as long as the shortfall.
                            String zeros = new String(new char[decimalPlaces - val.length()]).replace('\0', '0');
                            val = "0." + zeros + val;
                        } else {
                            if (val.length() == decimalPlaces)
                                val = "0." + val;
                            else
                                val = val.substring(0, (val.length() - decimalPlaces)) + "." + val.substring(val.length() - decimalPlaces, val.length());
                        }

                        // The text shown keeps the exact digits, while currentValue holds the
                        // float parse, which can round long values.
                        currentValue = Float.valueOf(val);
                        binding.coasterText.setText(val);
                        listener.onItemMoved(abacusView, currentValue);
                    }
                    break;

                case R.id.abacusTop:
                    if (binding.abacusBottom.getEngine() != null) {
                        int bottomBeadsValue = binding.abacusBottom.getEngine().getValue();
                        int topBeadsValue = 0;
                        for (int i = 0; i < beadCounts.length; i++) {
                            topBeadsValue *= 10;
                            if (beadCounts[i] > -1) {
                                topBeadsValue = topBeadsValue + (beadCounts[i] * beadValue);
                            }
                        }
                        // Same decimal formatting as the bottom-deck case, with the two decks'
                        // roles swapped.
                        val = String.valueOf(topBeadsValue + bottomBeadsValue);
                        if (val.length() < decimalPlaces) {
                            String zeros = new String(new char[decimalPlaces - val.length()]).replace('\0', '0');
                            val = "0." + zeros + val;
                        } else {
                            if (val.length() == decimalPlaces)
                                val = "0." + val;
                            else
                                val = val.substring(0, (val.length() - decimalPlaces)) + "." + val.substring(val.length() - decimalPlaces, val.length());
                        }
                        currentValue = Float.valueOf(val);
                        binding.coasterText.setText(val);
                        listener.onItemMoved(abacusView, currentValue);
                    }
                    break;
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivSubmit: {
                if (!submitBusy) {
                    // The flag blocks repeat taps until the bounce finishes: the view moves down
                    // half its height over 200 ms, then back up, and only the final end action
                    // clears the flag. onSubmit fires at once and does not wait for the
                    // animation.
                    submitBusy = true;
                    binding.ivSubmit.setTranslationY(0);
                    binding.ivSubmit.animate().setDuration(200).translationYBy(binding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.ivSubmit.animate().setDuration(200).translationYBy(-binding.ivSubmit.getHeight() / 2).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    submitBusy = false;
                                }
                            }).start();
                        }
                    }).start();
                    listener.onSubmit(currentValue);
                }
            }
            break;
            case R.id.ivResetGray: {
                if (!resetBusy) {
                    // Same bounce-and-guard pattern as submit, but it calls onReset. The gray
                    // reset button and the swipe handle both lead to onReset.
                    resetBusy = true;
                    binding.ivResetGray.setTranslationY(0);
                    binding.ivResetGray.animate().setDuration(200).translationYBy(binding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                        @Override
                        public void run() {
                            binding.ivResetGray.animate().setDuration(200).translationYBy(-binding.ivResetGray.getHeight() / 2).withEndAction(new Runnable() {
                                @Override
                                public void run() {
                                    resetBusy = false;
                                }
                            }).start();
                        }
                    }).start();
                    listener.onReset();
                }
            }
            break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Each call inflates a fresh binding. Every view reference above it comes from this
        // object, so the setup methods act on views only after this has run.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_abacus_half_divide, container, false);
        // Preferences are reread on every view creation. The style defaults to 0, and ivSubmit is
        // shown only for style 2.
        abacusStyle = PreferenceHelper.getInt(getContext(), getString(R.string.abacus_style), 0);
        soundEnabled = PreferenceHelper.getBoolean(
                getContext(),
                getString(R.string.abacus_sound),
                true);
        numbersVisible = PreferenceHelper.getBoolean(
                getContext(),
                getString(R.string.abacus_number),
                true);
        colorfulBeads = PreferenceHelper.getBoolean(
                getContext(),
                getString(R.string.abacus_colorful),
                true);

        // Both decks get the same sound setting.
        binding.abacusTop.setSoundEnabled(soundEnabled);
        binding.abacusBottom.setSoundEnabled(soundEnabled);
        // INVISIBLE keeps coasterText's space in the layout, so hiding the numbers does not shift
        // other views.
        if (numbersVisible)
            binding.coasterText.setVisibility(View.VISIBLE);
        else
            binding.coasterText.setVisibility(View.INVISIBLE);

        if (abacusStyle != 2)
            binding.ivSubmit.setVisibility(View.GONE);

        // Wired on every view creation, because each call replaces the binding and its views.
        initListeners();

        return binding.getRoot();
    }
}
