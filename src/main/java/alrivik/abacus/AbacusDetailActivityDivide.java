/*
 * Runs one practice session of paged two-number questions on an abacus screen, keeping its session
 * state in the AppSession singleton. onCreate reads the launch extras into that session, restores
 * the saved page index and builds the question list adapter, then reuses held pages or asks the
 * server for them, and onSuccess turns the reply into pages. For each page showCurrentPage fills
 * the adapter, derives zeroPadding and builds an abacus fragment preset with the question's
 * digits. Bead moves arrive in onItemMoved and are compared with the adapter's expected values,
 * and a match goes to onSubmit; the reset button and onReset go through checkAnswer, which sets
 * resetPending when the page is to advance, so the next move calls advanceOrComplete. The page
 * index is kept per page id in the "pageSum" preference, an optional one-second count in
 * "pageTimer", and a level session's last page reports completion to the server before the
 * completion dialog.
 */
package alrivik.abacus;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.abacus.fragment.AbacusFragment;
import app.abacus.adapter.DivideQuestionAdapter;
import app.api.ApiCallback;
import app.api.ApiClient;
import app.abacus.listener.AbacusReadyListener;
import app.api.BaseResponse;
import app.data.AppSession;
import app.data.PageListResponse;
import app.data.VideoItem;
import app.data.counting.CountItem;
import app.data.counting.CountingResponse;
import app.data.quiz.QuizItem;
import app.data.quiz.QuizPage;
import app.data.quiz.QuizResponse;
import app.databinding.AbacusMainBindingBase;
import app.listeners.ProgressListener;
import app.abacus.sound.SoundPlayer;
import app.log.ActionListener;
import app.log.SpeechManager;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener, abacus progress listener and API callback, so view ids and
 * request codes 102, 103 and 104 are all dispatched through methods of this class.
 */
public class AbacusDetailActivityDivide extends
        BaseAbacusDetailActivity implements ProgressListener,
        View.OnClickListener, ApiCallback {

    /**
     * Bound to activity_abacus_detail in onCreate; every view this class touches is reached
     * through it, so nothing may use it before setContentView has run.
     */
    public AbacusMainBindingBase binding;

    /**
     * One zero per question digit after the first, rebuilt by showCurrentPage for every page and
     * shared by onItemMoved and onSubmit; empty for a one-digit question.
     */
    public String zeroPadding = "";

    /**
     * Kept so the completion dialog's close button can dismiss it; replaced each time
     * showCompletionDialog runs.
     */
    public AlertDialog dialog = null;

    /**
     * showTable and showMessage mirror preferences read in setupAbacus. advancing turns true once
     * advanceOrComplete moves to a later page and then stays true. resetPending is set by
     * checkAnswer and consumed by the next onItemMoved, which advances the page.
     */
    public boolean showTable, showMessage, advancing = false, resetPending = false;

    /**
     * Filled from the stored level videos by loadVideos; languageNames holds one title per entry
     * in the same order, so a dialog position indexes both lists.
     */
    public ArrayList<VideoItem> videoList = new ArrayList<>();
    public ArrayList<String> languageNames = new ArrayList<>();
    /**
     * Column count of the latest abacus made by showAbacus; updateHints shows the table inline
     * only when it is below 6.
     */
    public int columnCount = 2;

    /**
     * Replaced on every showAbacus call and null until the first one, so resetAbacus and
     * checkAnswer need a page to have been shown.
     */
    public AbacusFragment abacusFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abacus_detail);
        // readIntentExtras must come before loadPageSum, setupHeader and setupAbacus, which read
        // the pageId, pageName and isCounting it stores; setupAbacus must come before initPages,
        // which needs the adapter it creates.
        loadVideos();
        readIntentExtras();
        loadPageSum();
        setupHeader();
        setupAbacus();

        // Without a network the screen closes at once. A counting session fetches the counting list
        // only when no pages are held, and hides the answer text and divider. Other sessions fetch
        // the level's questions, or reuse the held pages.
        if (AbacusUtils.isNetworkAvailable(this)) {
            if (AppSession.getInstance().isCounting) {
                if (AppSession.getInstance().pages == null || AppSession.getInstance().pages.size() == 0) {
                    requestPageList();
                }
                binding.textQuestion1.setVisibility(View.INVISIBLE);
                binding.ivDivider1.setVisibility(View.INVISIBLE);
            } else {
                if (AppSession.getInstance().pages == null || AppSession.getInstance().pages.size() == 0) {
                    requestPageDetail();
                } else {
                    initPages();
                }
            }
        } else {
            AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
            // finish does not return from onCreate, so the timer views below are still set up
            // before the activity closes.
            finish();
        }
        // The timer views show only when timerOn is "1", filled from the "timer_on" extra.
        if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            binding.ivClock.setVisibility(View.VISIBLE);
            binding.textQuestion3.setVisibility(View.VISIBLE);
        } else {
            binding.ivClock.setVisibility(View.GONE);
            binding.textQuestion3.setVisibility(View.GONE);
        }
    }

    /**
     * Speaks text with a fixed rate of 1.1, pitch 0.5 and an en-IN locale, set on the shared
     * speech manager before each call; the listener ignores start, stop and reset.
     */
    private void speakText(String speakText) {
        SpeechManager.getInstance().setSpeechRate(1.1f);
        SpeechManager.getInstance().setPitch(0.5f);
        SpeechManager.getInstance().setLocale(new Locale("en", "IN"));
        SpeechManager.getInstance().speak(speakText, new ActionListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onStop() {

            }

            @Override
            public void onReset() {

            }
        });
    }

    /**
     * Shows a non-cancelable dialog with the page-complete message and a GIF; its close button is
     * the only way out and ends the activity.
     */
    public final void showCompletionDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_gif, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(view);
        builder.setCancelable(false);
        TextView txtTitle = view.findViewById(R.id.txt_tit), btnNo = view.findViewById(R.id.btn_no);
        ImageView imgGif = view.findViewById(R.id.img_gif), imgBg = view.findViewById(R.id.img_bg);

        txtTitle.setText(getResources().getString(R.string.page_complete_msg));
        imgBg.setVisibility(View.GONE);

        // Glide's drawable target with a loop count of 1 plays the GIF once instead of looping.
        Glide.with(AbacusDetailActivityDivide.this).load(R.drawable.without1).into(new GlideDrawableImageViewTarget(
                        imgGif, 1));


        btnNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dialog is assigned by create below before the dialog is shown, so it is set
                // whenever this click runs.
                dialog.dismiss();
                AppSession.getInstance().reloadLevels = true;
                finish();
            }
        });
        dialog = builder.create();
        dialog.show();
    }

    /**
     * Asks for the counting values with request code 104, using the base URL saved under
     * "BaseUrl"; the reply lands in onSuccess, onFailure or onNoNetwork under that code.
     */
    public final void requestPageList() {

        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));
        apiClient.request(this, apiClient.apiService
                .getToddlerData(), 104, this);

    }

    /**
     * Asks for the quiz pages of the session's pageId with request code 102; onSuccess stores them
     * and calls initPages, while a failure or no network closes the screen.
     */
    public final void requestPageDetail() {

        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));
        apiClient.request(this, apiClient.apiService
                .getQuizByPage(AppSession.getInstance().pageId), 102, this);

    }

    /**
     * Reports the current pageId as completed for the user id saved under "userId", with request
     * code 103; only a "success" reply in onSuccess resets the timer and shows the completion
     * dialog.
     */
    public final void requestPageCompletion() {

        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));
        String userId = PreferenceHelper.getString(this, "userId", "");
        apiClient.requestWithDialog(this, apiClient.apiService
                        .updateUserStatus(AppSession.getInstance().pageId, userId),
                103, true, this);
    }

    public final void readIntentExtras() {
        // Intent extras are read only while the session has no level id, so an already filled
        // session keeps its values. pageId comes from "page_id", pageName from
        // "page_name", timerOn from "timer_on" and timeLimit from "timer".
        if (TextUtils.isEmpty(AppSession.getInstance().pageId)) {
            Intent intent = getIntent();
            AppSession.getInstance().pageName = intent.getStringExtra("page_name");
            AppSession.getInstance().pageId = intent.getStringExtra("page_id");
            AppSession.getInstance().levelId = intent.getStringExtra("level_id");
            AppSession.getInstance().isCounting = intent.getBooleanExtra("isCounting", false);
            AppSession.getInstance().timerOn = intent.getStringExtra("timer_on");
            AppSession.getInstance().timeLimit = intent.getStringExtra("timer");

            // Counting sessions use page id "0", which keys their saved page index.
            if (AppSession.getInstance().isCounting) {
                AppSession.getInstance().pageId = "0";
            }
        }
    }

    /**
     * Restores pageIndex from the "pageSum" preference, a JSON object keyed by page id; a missing
     * key starts at page 0, and malformed JSON leaves pageIndex as it was. With {"12":3} and
     * pageId "12" the session resumes on the fourth page.
     */
    public final void loadPageSum() {
        try {
            String pageSumJson = PreferenceHelper.getString(this, "pageSum", "{}");
            JSONObject pageSum = new JSONObject(pageSumJson);
            if (pageSum.has(AppSession.getInstance().pageId)) {
                AppSession.getInstance().pageIndex = pageSum.getInt(AppSession.getInstance().pageId);
            } else {
                AppSession.getInstance().pageIndex = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes the current pageIndex under pageId into the same JSON object, overwriting any earlier
     * value for that id and keeping the entries of other ids.
     */
    public final void savePageSum() {
        try {
            String pageSumJson = PreferenceHelper.getString(this, "pageSum", "{}");
            JSONObject pageSum = new JSONObject(pageSumJson);
            pageSum.put(AppSession.getInstance().pageId, AppSession.getInstance().pageIndex);
            PreferenceHelper.putString(this, "pageSum", pageSum.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops this page id's entry and rewrites the object, so loadPageSum yields 0 next time; an
     * absent key rewrites the stored JSON unchanged.
     */
    public final void removePageSum() {
        try {
            String pageSumJson = PreferenceHelper.getString(this, "pageSum", "{}");
            JSONObject pageSum = new JSONObject(pageSumJson);
            if (pageSum.has(AppSession.getInstance().pageId)) {
                pageSum.remove(AppSession.getInstance().pageId);
            }
            PreferenceHelper.putString(this, "pageSum", pageSum.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Starts a fresh one-second timer on each resume when the timer is on, continuing from the
     * count saved in "pageTimer"; onPause cancels it under the same check, so each start is paired
     * with a cancel.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(PreferenceHelper.getString(this, "pageTimer", "")) && !PreferenceHelper.getString(this, "pageTimer", "").equalsIgnoreCase("0")) {
                // A saved "0" or empty value starts from zero; anything else must be a whole
                // number, as Long.parseLong throws otherwise. In this class only TimerTickTask
                // writes a count here, and completion writes "0".
                AppSession.getInstance().elapsedSeconds = Long.parseLong(PreferenceHelper.getString(this,
                        "pageTimer", ""));
            } else {
                AppSession.getInstance().elapsedSeconds = 0;
            }

            AppSession.getInstance().timer = new Timer();
            // Delay 0 makes the first tick run at once, so a saved count of 59 shows 1:0 right
            // after resume.
            AppSession.getInstance().timer.schedule(new AbacusDetailActivityDivide.TimerTickTask(), 0, 1000);
        }
        AppSession.getInstance().lastIndex = 0;
    }

    /**
     * Counts elapsed seconds on the UI thread. minutes holds whole minutes and is updated only
     * from 60 seconds on; seconds holds the remaining seconds. The display is unpadded, so 125
     * seconds reads "2:5". The count is written to "pageTimer" on every tick so it survives a
     * pause or restart.
     */
    public class TimerTickTask extends TimerTask {
        @Override
        public void run() {

            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The tick is posted to the UI thread, so the session counters and the text
                    // view change only on the main thread, never on the Timer's own thread.
                    AppSession.getInstance().elapsedSeconds++;
                    if (AppSession.getInstance().elapsedSeconds >= 60) {
                        AppSession.getInstance().minutes = (int) AppSession.getInstance().elapsedSeconds / 60;
                    }
                    AppSession.getInstance().seconds = (int) (AppSession.getInstance().elapsedSeconds % 60);
                    binding.textQuestion3.setText(AppSession.getInstance().minutes + ":" + AppSession.getInstance().seconds);

                    PreferenceHelper.putString(AbacusDetailActivityDivide.this,
                            "pageTimer", AppSession.getInstance().elapsedSeconds + "");
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            // The timer exists only for the same timerOn check that created it in onResume.
            AppSession.getInstance().timer.cancel();
        }

        // Stopping speech is wrapped so any exception from the speech manager is only logged and
        // cannot break pausing.
        try {
            SpeechManager.getInstance().stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Records the column count for updateHints, then creates a new abacus fragment with the given
     * columns and decimal places, registers this activity as its listener and places it in
     * flAbacus.
     */
    public final void showAbacus(int columns, int decimalPlaces) {
        columnCount = columns;
        abacusFragment = AbacusFragment.newInstance(columns, decimalPlaces);
        abacusFragment.setListener(this);
        showFragment(R.id.flAbacus, abacusFragment, false);
    }

    /**
     * Picks the longest answer string, by length rather than value, as the widest result. In a
     * counting session answer was already set from the counting values. "12.345" gives a
     * fractional count of 3; whole numbers give 0. showCurrentPage later replaces this abacus with
     * one sized to the question.
     */
    public final void setupDigits() {
        if (AppSession.getInstance().pages != null) {
            if (!AppSession.getInstance().isCounting) {
                AppSession.getInstance().answer = "0";
                for (QuizPage page : AppSession.getInstance().pages) {
                    // Comparison is by string length, so of "99" and "100" the latter wins, and
                    // among equal lengths the first one seen is kept.
                    if (AppSession.getInstance().answer.length() < page.getAnswer().length()) {
                        AppSession.getInstance().answer = page.getAnswer();
                    }
                }
            }

            // Double.valueOf throws on an answer that is not a number, so every page answer must
            // be numeric.
            Double maxAnswer = Double.valueOf(AppSession.getInstance().answer);
            int maxDigitsCount;
            int maxFractionalCount;

            // The Double is unboxed and compared with its truncated long; they match only when
            // there is no fractional part, e.g. 42.0 but not 42.5.
            if (maxAnswer == maxAnswer.longValue()) {
                String stringMaxResult = "" + maxAnswer.longValue();
                maxDigitsCount = stringMaxResult.length() == 1 ? 1 : stringMaxResult.length();
                maxFractionalCount = 0;
            } else {
                String scoreText = AppSession.getInstance().answer;
                maxFractionalCount = scoreText.length() - scoreText.indexOf(".") - 1;
                maxDigitsCount = scoreText.length();
            }
            showAbacus(6, maxFractionalCount);
        }
    }

    public final void setupHeader() {
        binding.layoutAppbar.ivLeft.setImageResource(R.drawable.ic_back_arrow);
        binding.layoutAppbar.ivLeft.setVisibility(View.VISIBLE);
        binding.layoutAppbar.ivLeft.setOnClickListener(this);
        if (AppSession.getInstance().isCounting) {
            binding.layoutAppbar.tvTitle.setText(getString(R.string.toddler));
        } else {
            binding.layoutAppbar.tvTitle.setText(AppSession.getInstance().pageName);
        }
    }

    /**
     * Shows the page at pageIndex and does nothing once the index reaches the page count. Item 0
     * must hold the question and item 1 an integer divisor, as both are parsed here and in
     * updateHints. The rows are rebuilt from the page, then an abacus sized to question plus
     * result digits is created with the question's digits preset in its rightmost columns.
     */
    public final void showCurrentPage() {
        if (AppSession.getInstance().pageIndex < AppSession.getInstance().pages.size()) {

            // Example: pageIndex 2 of 10 pages shows "(3/10)".
            binding.layoutAppbar.tvSubtitle.setText("(" + (AppSession.getInstance().pageIndex + 1) + "/" + AppSession.getInstance().pages.size() + ")");
            binding.textQuestion1.setText("");
            // quizItems is the list the adapter was built with in setupAbacus, so it is cleared
            // and refilled in place before the adapter is notified.
            AppSession.getInstance().divideAdapter.resetStepCount();
            AppSession.getInstance().quizItems.clear();

            AppSession.getInstance().quizItems.addAll(AppSession.getInstance().pages.get
                    (AppSession.getInstance().pageIndex).getQuizItems());

            AppSession.getInstance().divideAdapter.notifyDataSetChanged();

            // resetStepCount above clears the adapter's step count before sumSteps works on this
            // page's numbers; the loop below reads getStepCount afterwards.
            int divisor = Integer.valueOf(AppSession.getInstance().quizItems.get(1).getQuestion());
            long resultValue = AppSession.getInstance().divideAdapter.sumSteps(AppSession.getInstance().quizItems.get(0).getQuestion(),
                    divisor);

            // With abacusStyle 0, adds one empty row per step after the first for the working.
            if (AppSession.getInstance().abacusStyle == 0) {
                for (int i = 1; i < AppSession.getInstance().divideAdapter.getStepCount(); i++)
                    AppSession.getInstance().quizItems.add(new QuizItem());

                AppSession.getInstance().divideAdapter.notifyDataSetChanged();
                AppSession.getInstance().divideAdapter.initFirstRow();
            }

            // Removing the row views before notifying makes every row bind again for the new page.
            binding.rvQuestion.getLayoutManager().removeAllViews();
            AppSession.getInstance().divideAdapter.notifyDataSetChanged();
            // updateHints runs before showAbacus below, so it sees the columnCount of the abacus
            // shown until now.
            updateHints();

            ArrayList<Integer> top = new ArrayList<>();
            ArrayList<Integer> bottom = new ArrayList<>();

            String question = AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex).getQuizItems().get(0).getQuestion();

            zeroPadding = "";
            // zeroPadding holds one zero per question digit after the first, e.g. "0" for "84" and
            // "00" for "125". onItemMoved appends it to every expected value and onSubmit
            // strips the same number of trailing digits. So an answer of 21 is matched as an
            // abacus reading of 210 and shown as "21".
            for (int i = 0; i < question.length() - 1; i++) {
                zeroPadding += "0";
            }

            int resultDigits = String.valueOf(resultValue).length();
            int questionDigits = question.length();
            // fullLen is question digits plus result digits minus one: a 3-digit question with a
            // 2-digit result gives 4, and a one-digit question with a one-digit result gives 1,
            // which the loop and showAbacus widen to 2.
            int fullLen = questionDigits + resultDigits - 1;

            for (int i = 0; i < (fullLen == 1 ? 2 : fullLen); i++) {
                if (i < question.length()) {
                    char input = question.charAt(i);
                    // Maps a digit d to top 0 when d is 5 or more, else -1, and to bottom (d mod
                    // 5) - 1, so '7' gives 0 and 1, '3' gives -1 and 2, '5' gives 0 and -1, and
                    // '0' or any character below '1' gives -1 and -1.
                    int output = input - '1';

                    if (output >= 0) {
                        if (output >= 4) {
                            top.add(i, 0);
                            output = output - 4 - 1;
                            bottom.add(i, output);
                        } else {
                            top.add(i, -1);
                            bottom.add(i, output);
                        }
                    } else {
                        top.add(i, -1);
                        bottom.add(i, -1);
                    }
                } else {
                    top.add(i, -1);
                    bottom.add(i, -1);
                }
            }

            // Move the question's own columns from the front to the end of the rows
            List<Integer> topHead = new ArrayList<>();
            // The rows are at least as long as the question because resultDigits is at least 1, so
            // this subList stays in range. For "84" with a two-digit result, top [0,-1,-1] and
            // bottom [2,3,-1] become [-1,0,-1] and [-1,2,3], leaving the leading result column
            // empty.
            topHead.addAll(top.subList(0, question.length()));

            List<Integer> bottomHead = new ArrayList<>();
            bottomHead.addAll(bottom.subList(0, question.length()));

            for (int i = 0; i < question.length(); i++) {
                top.remove(0);
                bottom.remove(0);
            }

            top.addAll(topHead);
            bottom.addAll(bottomHead);

            // A fresh fragment per page discards the previous page's bead positions; setDigits,
            // setLeftMargin and setSelectedPositions must follow this call because they act on the
            // new fragment.
            showAbacus(fullLen != 1 ? fullLen : 2, 0);

            abacusFragment.setDigits(questionDigits, resultDigits);

            int halfMargin = (int) getResources().getDimension(R.dimen.abacus_medium_half_margin);
            int fullMargin = (int) getResources().getDimension
                    (R.dimen.abacus_medium_full_margin);
            int initialMargin = halfMargin;
            // The left margin is a half margin plus one full margin per result digit after the
            // first, plus one more when only one column was needed. resultDigits 3 gives half +
            // 2 × full.
            if (resultDigits > 1) initialMargin += (fullMargin * (resultDigits - 1));
            // A one-column layout was widened to two, so it is pushed one more full margin right:
            // half + full.
            int leftMargin = fullLen == 1 ? initialMargin + fullMargin : initialMargin;

            abacusFragment.setLeftMargin(leftMargin);
            abacusFragment.setSelectedPositions(top, bottom, new AbacusReadyListener() {
                // readyCount belongs to this listener instance, so it restarts at 0 for every page
                // shown and the first ready callback never clears the beads.
                int readyCount = 0;

                @Override
                public synchronized void onReady() {
                    readyCount++;
                    // After moving to the next page, clear the beads on the second ready callback
                    if (advancing && !AppSession.getInstance().isCounting && readyCount == 2) {
                        abacusFragment.resetBeads();
                    }
                }
            });
        }
    }

    /**
     * Clears the shown answer, the beads and the adapter's progress, then redraws the hints.
     */
    public final void resetAbacus() {
        binding.textQuestion1.setText("");
        abacusFragment.resetBeads();
        AppSession.getInstance().divideAdapter.reset();
        updateHints();
    }

    /**
     * On the last page a level session asks the server to record completion. With the timer
     * on, it asks only while timeLimit exceeds the elapsed minutes, and the
     * dialog then comes from the 103 response. A counting session finishes locally. Either way the
     * saved index for this level is dropped, so the next start begins at page 0.
     */
    public final void advanceOrComplete() {
        if (AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size() - 1) {

            if (!AppSession.getInstance().isCounting) {
                if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
                    // timeLimit must hold an integer string here, because Integer.parseInt throws on
                    // anything else, including null.
                    if (Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        requestPageCompletion();
                    }
                } else {
                    requestPageCompletion();
                }
            } else {
                if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound),
                        true)) {
                    SoundPlayer.play(this);
                }

                // The session may hold no timer, hence the null check; zeroing "pageTimer" makes
                // the next session count from 0.
                if (AppSession.getInstance().timer != null) {
                    AppSession.getInstance().timer.cancel();
                }
                PreferenceHelper.putString(this, "pageTimer", "0");

                showCompletionDialog();
            }

            removePageSum();
        } else {
            // advancing stays true from here on, which lets every later page's second ready
            // callback clear the beads.
            binding.textQuestion1.setText("");
            advancing = true;
            AppSession.getInstance().divideAdapter.reset();
            // Saves the new index under the level id so a later launch resumes on this page.
            // showCurrentPage runs only when redirectByOperation returns false.
            AppSession.getInstance().pageIndex = AppSession.getInstance().pageIndex + 1;
            savePageSum();

            if (!redirectByOperation()) {
                showCurrentPage();
            }
        }
    }

    public final void checkAnswer() {
        // An answer is accepted only when abacusStyle is 0 or 1, the answer text is not empty, and
        // the adapter's Double answer equals the parsed text exactly. In a counting session an
        // accepted answer only clears the beads; otherwise the page advances on the next abacus
        // move. With abacusStyle 2, any shown text advances, correct or not. Every other case just
        // clears the abacus.
        if (((AppSession.getInstance().abacusStyle == 0) || (AppSession.getInstance().abacusStyle ==
                1)) && !TextUtils.isEmpty(binding.textQuestion1.getText().toString()) &&
                (AppSession.getInstance().divideAdapter.getAnswerValue().equals(Double.valueOf(binding.textQuestion1.getText().toString())))) {

            // A counting session leaves resetPending false, so an accepted answer here only clears
            // the beads while the answer text stays shown.
            if (AppSession.getInstance().isCounting)
                abacusFragment.resetBeads();
            else {
                resetPending = true;
                resetAbacus();
            }
        } else if (AppSession.getInstance().abacusStyle == 2 && !TextUtils.isEmpty(binding.textQuestion1.getText().toString())) {
            resetPending = true;
            resetAbacus();
        } else {
            resetAbacus();
        }
    }

    /**
     * Counting sessions are forced to abacusStyle 1. Others take it from the abacus style preference,
     * default 0. The adapter gets true only when it is 0.
     */
    public final void setupAbacus() {
        if (AppSession.getInstance().isCounting) {
            AppSession.getInstance().abacusStyle = 1;
        } else {
            AppSession.getInstance().abacusStyle = PreferenceHelper.getInt(this,
                    getString(R.string.abacus_style), 0);
        }

        showTable = PreferenceHelper.getBoolean(this, getString(R.string.abacus_table),
                true);
        showMessage = PreferenceHelper.getBoolean(this, getString(R.string.abacus_message),
                true);


        binding.ivReset.setOnClickListener(this);
        binding.layoutAppbar.ivRight.setOnClickListener(this);
        binding.layoutAppbar.imgHintIcon.setOnClickListener(this);

        // A new list and adapter per activity; showCurrentPage later fills this same list in
        // place.
        AppSession.getInstance().quizItems = new ArrayList<>();
        // The third argument is true only for abacusStyle 0, the mode whose working rows
        // showCurrentPage adds per step.
        AppSession.getInstance().divideAdapter = new DivideQuestionAdapter(this, AppSession.getInstance().quizItems,
                AppSession.getInstance().abacusStyle == 0);
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        binding.rvQuestion.setAdapter(AppSession.getInstance().divideAdapter);
    }

    /**
     * Needs pages to be non-null: setupDigits first makes a six-column abacus from the widest
     * answer, showCurrentPage then replaces it with one sized to the current question, and
     * redirectByOperation runs last with its result ignored.
     */
    public final void initPages() {
        setupDigits();
        showCurrentPage();
        redirectByOperation();
    }

    /**
     * Parses the level videos stored as JSON under the level_videos key into a PageListResponse
     * with Gson and copies its video list; an empty string skips the parse and leaves both lists
     * empty.
     */
    public final void loadVideos() {
        String json = PreferenceHelper.getString(this, getString(R.string.level_videos), "");
        if (!json.isEmpty()) {
            PageListResponse response = new Gson().fromJson(json, PageListResponse.class);
            videoList = new ArrayList<>(response.getVideos());
            if (videoList.size() > 0) {
                buildLanguageNames(videoList);
                if (languageNames.size() > 0) {
                    binding.layoutAppbar.ivRight.setVisibility(View.VISIBLE);
                }
            }
        }

        // Always show video tutorial option
        binding.layoutAppbar.ivRight.setVisibility(View.VISIBLE);
        updateSoundButton();
    }

    /**
     * Sets the sound icon from the abacus_sound preference, on by default, and attaches a click
     * listener that flips the preference and calls this method again to redraw the icon; each
     * call's listener replaces the last.
     */
    public final void updateSoundButton() {
        if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound),
                true)) {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
        } else {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
        }
        binding.layoutAppbar.imgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (PreferenceHelper.getBoolean(view.getContext(), getString(R.string.abacus_sound),
                        true)) {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), false);
                } else {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), true);
                }
                updateSoundButton();
            }
        });
    }

    /**
     * One title per video in list order, matching the positions the language dialog passes back.
     */
    public final void buildLanguageNames(ArrayList<VideoItem> videoList) {
        languageNames = new ArrayList<>();
        for (VideoItem item : videoList) {
            languageNames.add(item.getTitle());
        }
    }

    /**
     * Receives each abacus reading. A pending reset comes first: the move after an accepted answer
     * advances the page and nothing is checked. With abacusStyle 0 a reading equal to the current
     * step's expected value advances the adapter one step, and the final answer is submitted only
     * when the adapter also reports completion; with abacusStyle 1 only the final answer is
     * checked. All comparisons are exact float equality.
     */
    @Override
    public void onItemMoved(View view, float reading) {


        if (resetPending) {
            // The flag is cleared only after advanceOrComplete returns, so it is still set while
            // the next page is being built.
            advanceOrComplete();
            resetPending = false;
        } else if (AppSession.getInstance().divideAdapter.getItemCount() > 0) {

            if (AppSession.getInstance().abacusStyle == 0) {

                if (AppSession.getInstance().divideAdapter.getSum() != null) {

                    // The expected reading is the adapter's sum with zeroPadding appended, plus
                    // its remainder: sum 8, padding "0" and remainder 4 give 84.
                    if (reading == Float.valueOf(AppSession.getInstance().divideAdapter.getSum() + zeroPadding)
                            + (AppSession.getInstance().divideAdapter.getRemainder())) {

                        AppSession.getInstance().divideAdapter.advanceSolve();
                        updateHints();
                    }

                    // Runs after the step check on the same reading, so a move that completes the
                    // last step is also tested here.
                    float answerValue = Float.valueOf(AppSession.getInstance().divideAdapter.getAnswerValue().intValue() + zeroPadding);
                    if (reading == answerValue && AppSession.getInstance().divideAdapter.isComplete()) {
                        AppSession.getInstance().divideAdapter.reveal();
                        onSubmit(answerValue);
                    }

                }
            } else if (AppSession.getInstance().abacusStyle == 1) {

                if (AppSession.getInstance().divideAdapter.getAnswerValue() != null) {
                    // The cast to int drops any fractional part before padding, so an answer of
                    // 7.5 with padding "0" is expected as 70.
                    String answerText = ((int) AppSession.getInstance().divideAdapter.getAnswerValue().floatValue())
                            + zeroPadding;

                    // With abacusStyle 1, a match displays the answer. Counting sessions advance at
                    // once; others wait for reset.
                    if (reading == Float.valueOf(answerText)) {

                        onSubmit(Float.valueOf(answerText));

                        if (AppSession.getInstance().isCounting)
                            advanceOrComplete();
                    }
                }
            }
        }

    }

    /**
     * Shows a submitted reading with the padding stripped. On the last page of a level session it
     * also requests completion under the same time-limit rule as advanceOrComplete; on earlier
     * pages with abacusStyle 2 and messages on, a tooltip asks for reset.
     */
    @Override
    public void onSubmit(float progress) {
        String textProgress = String.valueOf((int) progress);

        // Strips only when digits remain: 210 with padding "0" shows "21", while 0 with padding
        // "0" stays "0".
        if (textProgress.length() > zeroPadding.length()) {
            textProgress = textProgress.substring(0, textProgress.length() - zeroPadding.length());
        }
        binding.textQuestion1.setText(textProgress);

        // On the last page, report completion (within the time limit when the timer is on)
        if (AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size() - 1) {

            if (!AppSession.getInstance().isCounting) {
                if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
                    if (Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        requestPageCompletion();
                    }
                } else {
                    requestPageCompletion();
                }
            }

        } else if (AppSession.getInstance().abacusStyle == 2 && showMessage) {
            AbacusUtils.showTooltip(this, binding.ivReset, "Press reset to continue",
                    Tooltip.Gravity.RIGHT);
        }
    }

    /**
     * Dispatches the views that have this activity as listener: back, reset, tutorial videos and
     * the hint toggle.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivLeft:
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ivReset:
                binding.ivReset.animate()
                        .setDuration(200)
                        .alpha(0.6f)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Fades back to full opacity; clearing the listener keeps this
                                // second animation's end from starting another fade, since the
                                // view's animator keeps its listener.
                                binding.ivReset.animate()
                                        .setDuration(200)
                                        .alpha(1f).setListener(null)
                                        .start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {

                            }
                        }).start();
                // checkAnswer runs at once and does not wait for the 400 ms fade.
                checkAnswer();
                break;

            case R.id.ivRight:
                if (!languageNames.isEmpty()) {
                    AbacusUtils.showListDialog(this, "Select Language", languageNames, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tries the YouTube app through the vnd.youtube scheme with the chosen
                            // video's key and falls back to the web watch page when no activity
                            // handles it.
                            Intent intent = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("vnd.youtube:" + videoList.get(which).getVideoKey()));
                            Intent intentBrowser = new Intent(Intent.ACTION_VIEW,
                                    Uri.parse("http://www.youtube.com/watch?v=" + videoList.get(which).getVideoKey()));
                            try {
                                startActivity(intent);
                            } catch (ActivityNotFoundException ex) {
                                startActivity(intentBrowser);
                            }
                        }
                    });
                } else {
                    AbacusUtils.showToast(this, getString(R.string.no_tut_found));
                }
                break;
            case R.id.imgHintIcon:
                // Shows or hides linAbacusQueOther1; updateHints makes this icon visible only in
                // the wide case, where the table text goes to textQuestion5.
                if (binding.linAbacusQueOther1.getVisibility() == View.VISIBLE) binding.linAbacusQueOther1.setVisibility(View.GONE);
                else binding.linAbacusQueOther1.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }


    /**
     * Speaks only when the abacus_sound preference is on, default on, and posts to the UI thread
     * so any thread may call it.
     */
    public void speakIfSoundOn(final String speakText) {
            if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound),
                    true)) {
               runOnUiThread(() -> speakText(speakText));
            }
    }

    /**
     * Redraws the divisor's table and speaks it, needing at least two quiz items with item 1 an
     * integer. columnCount comes from the latest showAbacus call, and with showTable off the table
     * and icon are hidden and nothing is spoken.
     */
    public final void updateHints() {
        if (AppSession.getInstance().quizItems != null) {
            if (AppSession.getInstance().quizItems.size() >= 2) {
                if (showTable) {

                    String speakText = null;

                    // A narrow abacus shows the table inline. A wide one puts it in textQuestion5,
                    // toggled by the hint icon. With abacusStyle 0 the table highlights the
                    // adapter's current quotient; otherwise 0 is passed.
                    if (columnCount < 6) {
                        binding.textQuestion4.setVisibility(View.VISIBLE);
                        binding.layoutAppbar.imgHintIcon.setVisibility(View.GONE);

                        if (AppSession.getInstance().abacusStyle == 0) {

                            binding.textQuestion4.setText(AbacusUtils.buildHighlightedTable
                                    (this, Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            AppSession.getInstance().divideAdapter.getQuotient()));

                            speakText = AbacusUtils.buildTableText
                                    (Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            AppSession.getInstance().divideAdapter.getQuotient());
                        } else {
                            binding.textQuestion4.setText(AbacusUtils.buildHighlightedTable
                                    (this, Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            0));

                            speakText = AbacusUtils.buildTableText
                                    (Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            0);
                        }
                    } else {
                        binding.textQuestion4.setVisibility(View.GONE);
                        binding.layoutAppbar.imgHintIcon.setVisibility(View.VISIBLE);
                        if (AppSession.getInstance().abacusStyle == 0) {

                            binding.textQuestion5.setText(AbacusUtils.buildHighlightedTable
                                    (this, Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            AppSession.getInstance().divideAdapter.getQuotient()));

                            speakText = AbacusUtils.buildTableText
                                    (Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            AppSession.getInstance().divideAdapter.getQuotient());
                        } else {
                            binding.textQuestion5.setText(AbacusUtils.buildHighlightedTable
                                    (this, Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            0));

                            speakText = AbacusUtils.buildTableText
                                    (Integer.parseInt(AppSession.getInstance().quizItems.get(1).getQuestion()),
                                            0);
                        }
                    }
                    if (!TextUtils.isEmpty(speakText)) {
                        speakIfSoundOn(speakText);
                    }

                } else {
                    binding.textQuestion4.setVisibility(View.GONE);
                    binding.layoutAppbar.imgHintIcon.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Returns RESULT_OK the same way as the back arrow in onClick.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    /**
     * An abacus reset takes the same path as the reset button: the answer is checked and the
     * abacus cleared.
     */
    @Override
    public void onReset() {
        checkAnswer();
    }

    @Override
    public void onSuccess(int requestCode, BaseResponse response) {
        // Responses are handled only while the inherited resumed flag is true; one arriving at any
        // other time is dropped.
        if (resumed) {

            switch (requestCode) {
                case 104:
                    // Each counting value becomes a one-item page with id "0" and an empty symbol,
                    // and answer ends as the longest value string. A null list leaves pages
                    // empty.
                    CountingResponse countingResponse = (CountingResponse) response;
                    // Only an exact, case-sensitive "success" builds pages; any other status
                    // leaves the session unchanged.
                    if (countingResponse.getStatus().equals("success")) {
                        List<CountItem> countingList = countingResponse.getData();
                        AppSession.getInstance().pages = new ArrayList<>();
                        AppSession.getInstance().answer = "0";

                        if(countingList != null) {
                            for (CountItem item : countingList) {
                                QuizPage page = new QuizPage();
                                page.setPageId("0");
                                List<QuizItem> questions = new ArrayList<>();
                                page.setQuizItems(questions);

                                QuizItem question = new QuizItem();
                                question.setQuestion(item.getValue());
                                question.setSymbol("");
                                questions.add(question);

                                AppSession.getInstance().pages.add(page);
                                if (AppSession.getInstance().answer.length() < item.getValue().length()) {
                                    AppSession.getInstance().answer = item.getValue();
                                }
                            }
                        }

                        // setupDigits builds the first abacus from answer, then showCurrentPage
                        // shows page pageIndex.
                        setupDigits();


                        showCurrentPage();
                    }
                    break;
                case 102:
                    QuizResponse quizResponse = (QuizResponse) response;
                    // Any non-empty status other than "error", in any case, counts as success; an
                    // empty status or "error" shows the server message, or a default one, and
                    // closes the screen.
                    if (!TextUtils.isEmpty(quizResponse.getStatus()) && !quizResponse.getStatus().equalsIgnoreCase("error")) {
                        AppSession.getInstance().pages = quizResponse.getData();
                        initPages();
                    } else {
                        AbacusUtils.showToast(this, !TextUtils.isEmpty(quizResponse.getMessage()) ?
                                quizResponse.getMessage() : "No records found!");
                        finish();
                    }
                    break;
                case 103:
                    // Cast to app.data.BaseResponse, a different type from the imported
                    // app.api.BaseResponse the callback receives.
                    if ( ((app.data.BaseResponse) response).getStatus().equals("success")) {

                        // Zeroing "pageTimer" makes the next onResume start the count from zero.
                        PreferenceHelper.putString(this, "pageTimer", "0");

                        if (AppSession.getInstance().timer != null) {
                            AppSession.getInstance().timer.cancel();
                        }

                        if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound),
                                true)) {
                            SoundPlayer.play(this);
                        }

                        showCompletionDialog();
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
        // A failed page request leaves nothing to show, so the screen closes.
        if (requestCode == 102 || requestCode == 104) {
            finish();
        }
    }

    /**
     * Only the quiz page request (102) closes the screen here; for 103 and 104 the toast is all
     * that happens.
     */
    @Override
    public void onNoNetwork(int requestCode) {
        AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        if (requestCode == 102) {
            finish();
        }
    }

}
