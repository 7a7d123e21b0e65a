/*
 * Runs a multiplication or counting quiz on an abacus. Level details come from intent extras into
 * the AppSession singleton, and the page index is restored from the "pageSum" JSON preference.
 * Pages are then fetched (request 102) or counting items are fetched (request 104), and an abacus
 * fragment is built to fit the current answer. Each bead move reaches onItemMoved, which compares
 * the reading with the adapter's expected partial product or final answer. A match goes to
 * onSubmit, and a later reset through checkAnswer can set advanceOnReset so the next onItemMoved
 * calls goToNextPage. Most state is shared through AppSession, so onCreate's order matters:
 * readIntentExtras before restorePageProgress, and setupViews before any page is shown.
 */
package alrivik.abacus;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;

import it.sephiroth.android.library.tooltip.Tooltip;

import app.abacus.adapter.QuestionAdapter2;
import app.abacus.fragment2.AbacusFragment2;
import app.api.ApiCallback;
import app.api.ApiClient;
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
import app.log.ActionListener;
import app.log.SpeechManager;
import app.abacus.sound.SoundPlayer;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Quiz screen for multiplication pages. Page state lives in the AppSession singleton, and
 * abacusStyle picks the checking mode: 0 checks each partial product, 1 checks only the final
 * answer, and 2 advances on reset after any reading. isCounting marks counting mode.
 */
public class AbacusDetailActivityMultiply extends BaseAbacusDetailActivity implements ProgressListener, View.OnClickListener, ApiCallback {
    /**
     * Tutorial videos parsed from the level_videos preference, kept in the same order as languages
     * so a list choice picks its video by index.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    /**
     * Video titles in the same order as videos; the video button appears only when this list has
     * entries.
     */
    public ArrayList<String> languages = new ArrayList<>();
    /**
     * Column count of the integer part, set by setupAbacusFragment; updateAnswerDisplay shows the
     * digit table inline below 6 and behind the hint icon from 6 up.
     */
    public int digitCount = 2;
    public AbacusMainBindingBase binding;
    public AbacusFragment2 abacusFragment;
    /**
     * Both are read from preferences in setupViews, defaulting to true; showTable gates the digit
     * table and showMessage gates the reset tooltip in style 2.
     */
    public boolean showTable,showMessage;
    /**
     * Set by checkAnswer; the next onItemMoved consumes it by moving to the next page instead of
     * checking the reading, then clears it.
     */
    public boolean advanceOnReset = false;
    /**
     * Kept in a field so the button's listener, created before the dialog itself, can dismiss it.
     */
    public AlertDialog completeDialog = null;

    /**
     * Sets pitch, slow rate and an Indian English locale on the shared SpeechManager before every
     * utterance; the listener callbacks are empty, so nothing follows the end of speech.
     */
    private void speakText(String text) {
        SpeechManager.getInstance().setPitch(1.1f);
        SpeechManager.getInstance().setSpeechRate(0.5f);
        SpeechManager.getInstance().setLocale(new Locale("en", "IN"));
        SpeechManager.getInstance().speak(text, new ActionListener() {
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
     * The dialog's only button also ends the activity, after setting AppSession.reloadLevels.
     */
    public final void showCompleteDialog() {
        View view = getLayoutInflater().inflate(R.layout.dialog_gif, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
        builder.setView(view);
        // Not cancelable, so the button is the only way out, and the only way to set reloadLevels.
        builder.setCancelable(false);
        TextView txt_tit = view.findViewById(R.id.txt_tit);
        TextView btn_no = view.findViewById(R.id.btn_no);
        ImageView icon = view.findViewById(R.id.img_gif);
        ImageView img_bg = view.findViewById(R.id.img_bg);
        txt_tit.setText(getResources().getString(R.string.page_complete_msg));
        img_bg.setVisibility(View.GONE);
        // The second argument limits the GIF to a single loop.
        GlideDrawableImageViewTarget gifImageTarget = new GlideDrawableImageViewTarget(icon, 1);
        Glide.with(this).load(R.drawable.without1).into(gifImageTarget);
        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDialog.dismiss();
                AppSession.getInstance().reloadLevels = true;
                finish();
            }
        });
        completeDialog = builder.create();
        completeDialog.show();
    }

    /**
     * Reads the base URL from the "BaseUrl" preference; the result returns to this activity's
     * onSuccess as request 104, or to onFailure or onNoNetwork.
     */
    public final void fetchCountingPages() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "BaseUrl", ""));
        apiClient.request(AbacusDetailActivityMultiply.this, apiClient.apiService.getToddlerData(), 104, this);
    }

    /**
     * Loads the quiz pages for the session's pageId as request 102; a failure or no network closes
     * the screen.
     */
    public final void fetchPages() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "BaseUrl", ""));
        apiClient.request(AbacusDetailActivityMultiply.this, apiClient.apiService.getQuizByPage(AppSession.getInstance().pageId), 102, this);
    }

    /**
     * Reports the current page as done for the stored userId as request 103; only a "success"
     * status in onSuccess shows the completion dialog.
     */
    public final void markPageComplete() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "BaseUrl", ""));
        String userId = PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "userId", "");
        apiClient.requestWithDialog(AbacusDetailActivityMultiply.this, apiClient.apiService.updateUserStatus(AppSession.getInstance().pageId, userId), 103, true, this);
   }

    /**
     * Reads extras only when the session has no level yet, so a running session keeps its level.
     * Each extra key fills the session field written beside it; for example, "page_id" fills
     * pageId.
     */
    public final void readIntentExtras() {
        if (TextUtils.isEmpty(AppSession.getInstance().pageId)) {
            AppSession.getInstance().pageName = getIntent().getStringExtra("page_name");
            AppSession.getInstance().pageId = getIntent().getStringExtra("page_id");
            AppSession.getInstance().levelId = getIntent().getStringExtra("level_id");
            AppSession.getInstance().isCounting = getIntent().getBooleanExtra("isCounting", false);
            AppSession.getInstance().timerOn = getIntent().getStringExtra("timer_on");
            AppSession.getInstance().timeLimit = getIntent().getStringExtra("timer");
            if (AppSession.getInstance().isCounting) {
                AppSession.getInstance().pageId = "0";
            }
        }
    }

    /**
     * "pageSum" maps each pageId to its last saved page index, so {"12":3} resumes page 12 at
     * index 3, and a pageId with no entry starts at 0. When the preference fails to parse,
     * pageIndex keeps its earlier value. It keys on pageId, so readIntentExtras must run first.
     */
    public final void restorePageProgress() {
        try {
            JSONObject pageSum = new JSONObject(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "pageSum", "{}"));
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
     * Called from onItemMoved on a correct reading; the int cast drops any fraction, so 12.25
     * shows as "12". checkAnswer later compares this text with the answer.
     */
    @Override
    public void onSubmit(float currentRead) {
        binding.textQuestion1.setText(String.valueOf((int) currentRead));
        // On the last page of a normal level the page is reported complete. A timed user (timerOn
        // "1") needs timeLimit, the limit in minutes, above the whole minutes elapsed. With timeLimit "5",
        // minutes 4 completes and minutes 5 does not. timeLimit must parse as an int.
        if (AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size() - 1) {
            if (!AppSession.getInstance().isCounting) {
                if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
                    if (Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        markPageComplete();
                    }
                }else{
                    markPageComplete();
                }
            }
        } else if (AppSession.getInstance().abacusStyle == 2 && showMessage ) {
            // Shown only on pages before the last; pressing reset goes through checkAnswer, which
            // in style 2 sets advanceOnReset.
            AbacusUtils.showTooltip(AbacusDetailActivityMultiply.this, binding.ivReset, "Press reset to continue", Tooltip.Gravity.RIGHT);
        }
    }

    /**
     * Counting mode always uses abacusStyle 1. Otherwise the mode comes from the abacus_style
     * preference, default 0.
     */
    public final void setupViews() {
        if (AppSession.getInstance().isCounting) {
            AppSession.getInstance().abacusStyle = 1;
        } else {
            AppSession.getInstance().abacusStyle = PreferenceHelper.getInt(AbacusDetailActivityMultiply.this, getString(R.string.abacus_style), 0);
        }
        // The digit table is on unless the preference turns it off.
        showTable = PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_table), true);
        showMessage = PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_message), true);
        if (showTable) {
            binding.textQuestion4.setVisibility(View.VISIBLE);
        } else {
            binding.textQuestion4.setVisibility(View.GONE);
        }
        binding.ivReset.setOnClickListener(this);
        binding.layoutAppbar.ivRight.setOnClickListener(this);
        binding.layoutAppbar.imgHintIcon.setOnClickListener(this);
        // The adapter holds this same list, so showCurrentPage refills it in place rather than
        // replacing it.
        AppSession.getInstance().quizItems = new ArrayList<>();
        // The third argument is true only in style 0, the mode that checks each partial product.
        AppSession.getInstance().multiplyAdapter = new QuestionAdapter2(AbacusDetailActivityMultiply.this, AppSession.getInstance().quizItems, AppSession.getInstance().abacusStyle == 0);
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(AbacusDetailActivityMultiply.this));
        binding.rvQuestion.setAdapter(AppSession.getInstance().multiplyAdapter);
    }


    /**
     * Called from onCreate before readIntentExtras; an empty preference skips Gson parsing and
     * leaves videos empty. setupSoundButton runs on every path.
     */
    public final void loadLevelVideos() {
        String videoJson = PreferenceHelper.getString(this, getString(R.string.level_videos), "");
        if (!videoJson.isEmpty()) {
            PageListResponse videoResponse = new Gson().fromJson(videoJson, PageListResponse.class);
            videos = new ArrayList<>(videoResponse.getVideos());

            if (videos.size() > 0) {
                fillLanguages(videos);
                if (languages.size() > 0) {
                    binding.layoutAppbar.ivRight.setVisibility(View.VISIBLE);
                }
            }
        }
        setupSoundButton();
    }

    /**
     * Receives every bead movement with the abacus reading; with an empty adapter nothing is
     * checked, and style 2 does nothing here apart from the pending advance.
     */
    @Override
    public void onItemMoved(View view, float currentRead) {
        // A pending advance moves on whatever the reading is, and the flag is cleared only after
        // goToNextPage has run.
        if (advanceOnReset) {
            goToNextPage();
            advanceOnReset = false;
        } else {
            if (AppSession.getInstance().multiplyAdapter.getItemCount() > 0) {
                // Style 0: the reading must first equal computeProduct, the adapter's current
                // partial product. A match advances the adapter to the next step and refreshes the
                // digit table.
                if (AppSession.getInstance().abacusStyle == 0) {
                    if (AppSession.getInstance().multiplyAdapter.computeProduct() != null) {
                        if (currentRead == AppSession.getInstance().multiplyAdapter.computeProduct().floatValue()) {
                            AppSession.getInstance().multiplyAdapter.advanceIndex();
                            updateAnswerDisplay();
                        }
                        // The page counts as done only when the reading equals the final answer
                        // and both digit indexes have reached the last character of their question
                        // strings. For questions "23" and "4", index 0 must be at least 1 and
                        // index 1 at least 0.
                        HashMap<Integer, Integer> indexes = AppSession.getInstance().multiplyAdapter.getIndexes();
                        // The answer value is turned into a float through its string form so it
                        // can be compared with the float reading.
                        float answer = Float.parseFloat("" + AppSession.getInstance().multiplyAdapter.getAnswerValue());
                        if (currentRead == answer &&
                                indexes.get(0) >= AppSession.getInstance().multiplyAdapter.getQuestion(0).getQuestion().length() - 1 &&
                                indexes.get(1) >= AppSession.getInstance().multiplyAdapter.getQuestion(1).getQuestion().length() - 1) {
                            AppSession.getInstance().multiplyAdapter.reveal();
                            onSubmit(answer);
                        }
                    }
                } else if (AppSession.getInstance().abacusStyle == 1) {

                    // Style 1 checks only the final answer. Counting mode advances at once on a
                    // match, while other levels wait for the reset press handled in checkAnswer.
                    if (AppSession.getInstance().multiplyAdapter.getAnswerValue() != null && currentRead == AppSession.getInstance().multiplyAdapter.getAnswerValue().floatValue()) {
                        onSubmit(currentRead);
                        if (AppSession.getInstance().isCounting) {
                            goToNextPage();
                        }
                    }
                }
            }
        }
    }

    // Go to next page
    public final void goToNextPage() {
        // On the last page, a normal level reports completion under the same timer rule as
        // onSubmit. Counting mode has no server call, so it plays the sound, stops the timer,
        // zeroes pageTimer and shows the dialog itself. Both paths drop the saved pageSum entry,
        // so the next visit starts at index 0.
        if (AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size() - 1) {
            if (!AppSession.getInstance().isCounting) {
                if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
                    if (Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        markPageComplete();
                    }
                }else{
                    markPageComplete();
                }
            } else {
                if (PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_sound), true)) {
                    SoundPlayer.play(this);
                }
                if (AppSession.getInstance().timer != null)
                    AppSession.getInstance().timer.cancel();
                PreferenceHelper.putString(AbacusDetailActivityMultiply.this, "pageTimer", "0");
                showCompleteDialog();
            }
            clearPageSum();
        } else {
            // Before the last page, the reading and adapter progress are cleared, then the index
            // is incremented and saved.
            binding.textQuestion1.setText("");
            AppSession.getInstance().multiplyAdapter.reset();
            AppSession.getInstance().pageIndex += 1;
            savePageProgress();
            // When redirectByOperation returns true nothing more happens here; otherwise the
            // abacus is rebuilt for the new page's answer and the page is shown.
            if (!redirectByOperation()) {
                setupAbacusFragment();
                showCurrentPage();
            }
        }
    }

    /**
     * Only a failed page fetch (102) closes the screen, because nothing can be shown without
     * pages; other request codes only show the toast.
     */
    @Override
    public void onNoNetwork(int requestCode) {
        app.util.AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        if (requestCode == 102) {
            finish();
        }
    }

    /**
     * Replaces the list rather than appending, so repeated calls give no duplicates, and each
     * title keeps its video's index.
     */
    public final void fillLanguages(ArrayList<VideoItem> videoList) {
        languages = new ArrayList<>();
        for (VideoItem videoItem : videoList) {
            languages.add(videoItem.getTitle());
        }
    }


    /**
     * Removes only this pageId's entry and keeps the others; with no entry, the unchanged JSON is
     * written back.
     */
    public final void clearPageSum() {
        try {
            JSONObject pageSum = new JSONObject(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "pageSum", "{}"));
            if (pageSum.has(AppSession.getInstance().pageId)) {
                pageSum.remove(AppSession.getInstance().pageId);
            }
            PreferenceHelper.putString(AbacusDetailActivityMultiply.this, "pageSum", pageSum.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears the reading text first; checkAnswer reads that text before calling here, so the order
     * inside checkAnswer matters.
     */
    public final void resetAbacus() {
        binding.textQuestion1.setText("");
        abacusFragment.resetBeads();
        AppSession.getInstance().multiplyAdapter.reset();
        updateAnswerDisplay();
    }

    /**
     * Runs from the reset button and from the fragment's onReset. The shown reading, parsed as a
     * Double, is compared with the adapter's answer value, so text "56" matches an answer of 56.0.
     */
    public final void checkAnswer() {
        // A correct answer on the board moves to the next page after the reset
        if ((AppSession.getInstance().abacusStyle == 0 || AppSession.getInstance().abacusStyle == 1) && !TextUtils.isEmpty(binding.textQuestion1.getText().toString()) && AppSession.getInstance().multiplyAdapter.getAnswerValue().equals(Double.valueOf(binding.textQuestion1.getText().toString()))) {
            // Counting mode already advanced in onItemMoved, so only the beads are cleared and no
            // advance is queued.
            if (AppSession.getInstance().isCounting) {
                abacusFragment.resetBeads();
            } else {
                advanceOnReset = true;
                resetAbacus();
            }
        } else {
            // Style 2 queues an advance after any non-empty reading, right or wrong; with an empty
            // reading the abacus is only reset.
            if (AppSession.getInstance().abacusStyle == 2 &&
                    !TextUtils.isEmpty(binding.textQuestion1.getText().toString())) {
                advanceOnReset = true;
            }
            resetAbacus();
        }
    }


    /**
     * Writes the current index under pageId and keeps other pages' entries; moving from index 2 to
     * 3 stores 3, which restorePageProgress reads back on the next visit.
     */
    public final void savePageProgress() {
        try {
            JSONObject pageSum = new JSONObject(PreferenceHelper.getString(AbacusDetailActivityMultiply.this, "pageSum", "{}"));
            pageSum.put(AppSession.getInstance().pageId, AppSession.getInstance().pageIndex);
            PreferenceHelper.putString(AbacusDetailActivityMultiply.this, "pageSum", pageSum.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes the same path as the reset button, without its fade animation.
     */
    @Override
    public void onReset() {
        checkAnswer();
    }

    /**
     * The abacus is rebuilt for each page and sized from the answer. An integer uses its digit
     * count with a minimum of 3, so "56" gives 3 and "1234" gives 4. A decimal such as "12.25"
     * gives 4 columns and 2 decimal places. In counting mode answer is the longest value set
     * by onSuccess. A non-numeric answer throws.
     */
    public final void setupAbacusFragment() {
        if (AppSession.getInstance().pages != null) {
            int maxLenLeft, decPlaces;
            if (!AppSession.getInstance().isCounting) {
                AppSession.getInstance().answer = "0";
                QuizPage quizPage = AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex);
                AppSession.getInstance().answer = quizPage.getAnswer();
            }
            Double doubleValue = Double.valueOf(AppSession.getInstance().answer);
            // A value equal to its long truncation is treated as an integer, so "56.0" is sized
            // like "56".
            if (doubleValue == doubleValue.longValue()) {
                String resultStr = "" + doubleValue.longValue();
                maxLenLeft = resultStr.length() <= 2 ? 3 : resultStr.length();
                decPlaces = 0;
            } else {
                String resultStr = AppSession.getInstance().answer;
                // decPlaces counts the characters after the dot, and maxLenLeft counts every digit
                // by dropping the dot from the length.
                decPlaces = resultStr.length() - resultStr.indexOf(".") - 1;
                maxLenLeft = resultStr.length() - 1;
            }
            // Recorded for updateAnswerDisplay, which uses it to choose between the inline table
            // and the hint panel.
            digitCount = maxLenLeft;
            abacusFragment = AbacusFragment2.newInstance(maxLenLeft, decPlaces);
            // Registering this activity as callback routes the fragment's moves and resets into
            // onItemMoved and onReset.
            abacusFragment.setCallback(this);
            showFragment(R.id.flAbacus, abacusFragment, false);
        }
    }

    /**
     * Counting mode uses the fixed toddler title; other levels show pageName from the intent
     * extras.
     */
    public final void setupToolbar() {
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
     * Sets RESULT_OK before closing, the same result the toolbar back arrow returns.
     */
    @Override
    public void onBackPressed() {
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // Dispatches clicks from the views given this activity as listener in setupToolbar and
        // setupViews.
        int viewId = v.getId();
        switch (viewId) {

            case R.id.ivLeft:
                setResult(RESULT_OK);
                finish();
                break;

            // The button fades to 0.6 alpha over 200 ms and then back; checkAnswer runs right
            // away, without waiting for the animation.
            case R.id.ivReset:
                // alpha value 0 = transparent, 1 = opaque
                binding.ivReset.animate().setDuration(200)
                        .alpha(0.6f)
                        .setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Clearing the listener stops the fade-back from calling this
                                // onAnimationEnd again, which would otherwise repeat the fade.
                                binding.ivReset.animate().setDuration(200)
                                        .alpha(1.0f).setListener(null)
                                        .start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animation) {
                            }

                            @Override
                            public void onAnimationRepeat(Animator animation) {
                            }
                        }).start();
                checkAnswer();
                break;

            // Toggles the panel that takes the digit table when updateAnswerDisplay moves it
            // behind the hint icon.
            case R.id.imgHintIcon:
                if (binding.linAbacusQueOther1.getVisibility() == View.VISIBLE) {
                    binding.linAbacusQueOther1.setVisibility(View.GONE);
                } else {
                    binding.linAbacusQueOther1.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.ivRight:
                // With no videos, a toast is shown in place of the dialog.
                if (!languages.isEmpty()) {
                    app.util.AbacusUtils.showListDialog(AbacusDetailActivityMultiply.this, "Select Language", languages, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Tries the YouTube app URI first and falls back to the web URL when
                            // no activity can handle the app intent.
                            Intent appIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + videos.get(which).getVideoKey()));
                            Intent webIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v=" + videos.get(which).getVideoKey()));
                            try {
                                startActivity(appIntent);
                            } catch (ActivityNotFoundException ex) {
                                startActivity(webIntent);
                            }
                        }
                    });
                } else {
                    app.util.AbacusUtils.showToast(AbacusDetailActivityMultiply.this, getString(R.string.no_tut_found));
                }
                break;
            default:
                break;
        }
    }

    /**
     * The order matters: binding must exist before loadLevelVideos, readIntentExtras fills the
     * pageId and pageName used by restorePageProgress and setupToolbar, and setupViews creates the
     * adapter that the page display uses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(AbacusDetailActivityMultiply.this, R.layout.activity_abacus_detail);

        loadLevelVideos();
        readIntentExtras();
        restorePageProgress();
        setupToolbar();
        setupViews();

        // Both counting and level pages need a network.
        if (app.util.AbacusUtils.isNetworkAvailable(AbacusDetailActivityMultiply.this)) {
            if (AppSession.getInstance().isCounting) {
                // Counting items are fetched only when the session holds no pages yet.
                if (AppSession.getInstance().pages == null || AppSession.getInstance().pages.size() == 0) {
                    fetchCountingPages();
                }
                // Counting mode hides the reading text and its divider.
                binding.textQuestion1.setVisibility(View.INVISIBLE);
                binding.ivDivider1.setVisibility(View.INVISIBLE);
            } else {
                // Pages already held by the session are shown without a new request.
                if (AppSession.getInstance().pages != null && AppSession.getInstance().pages.size() != 0) {
                    startPages();
                } else {
                    fetchPages();
                }
            }
        } else {
            app.util.AbacusUtils.showToast(AbacusDetailActivityMultiply.this, getResources().getString(R.string.no_internet_connection));
            finish();
        }

        // The clock and time text show only for timed users (timerOn "1").
        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            binding.ivClock.setVisibility(View.VISIBLE);
            binding.textQuestion3.setVisibility(View.VISIBLE);
        }else{
            binding.ivClock.setVisibility(View.GONE);
            binding.textQuestion3.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Timed users' timers are cancelled here; onResume makes a new Timer, because a cancelled
        // Timer cannot be scheduled again.
        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            AppSession.getInstance().timer.cancel();
        }
        // Set to 1 while paused and back to 0 in onResume.
        AppSession.getInstance().lastIndex = 1;
        try {
            // Stopping speech is wrapped so that a failure is only logged.
            SpeechManager.getInstance().stop();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Elapsed time resumes from "pageTimer" unless it is empty or "0". With "125" stored, the
        // first tick, with no delay, shows "2:6"; ticks then follow every 1000 ms.
        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            if(!TextUtils.isEmpty(PreferenceHelper.getString(this, "pageTimer", ""))&& !PreferenceHelper.getString(this, "pageTimer", "").equalsIgnoreCase("0"))
                AppSession.getInstance().elapsedSeconds = Long.parseLong(PreferenceHelper.getString(this, "pageTimer", ""));
            else AppSession.getInstance().elapsedSeconds=0;
            AppSession.getInstance().timer = new Timer();
            AppSession.getInstance().timer.schedule(new PageTimerTask(), 0, 1000);
        }
            AppSession.getInstance().lastIndex = 0;
        }


    @Override
    public void onSuccess(int requestCode, BaseResponse result) {
        // Responses are handled only while the activity is resumed; a response that arrives at any
        // other time is dropped.
        if (resumed) {
            switch (requestCode) {
                case 102:
                    QuizResponse quizResponse = (QuizResponse) result;
                    // Any non-empty status other than "error" counts as success; otherwise the
                    // server message, or a default text, is shown before closing.
                    if (!TextUtils.isEmpty(quizResponse.getStatus()) && !quizResponse.getStatus().equalsIgnoreCase("error")) {
                        AppSession.getInstance().pages = quizResponse.getData();
                        startPages();
                    } else {
                        app.util.AbacusUtils.showToast(AbacusDetailActivityMultiply.this, !TextUtils.isEmpty(quizResponse.getMessage()) ? quizResponse.getMessage() : "No records found!");
                        finish();
                    }
                    break;

                case 103:
                    app.data.BaseResponse statusResponse = (app.data.BaseResponse) result;
                    // On success pageTimer is zeroed and the timer stopped before the sound and
                    // dialog, so a finished page's time does not carry over.
                    if (statusResponse.getStatus().equals("success")) {
                        PreferenceHelper.putString(AbacusDetailActivityMultiply.this, "pageTimer", "0");

                        if (AppSession.getInstance().timer != null)
                            AppSession.getInstance().timer.cancel();
                        if (PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_sound), true)) {
                            SoundPlayer.play(this);
                        }
                        showCompleteDialog();
                    }
                    break;

                case 104:
                    CountingResponse countingResponse = (CountingResponse) result;
                    if (countingResponse.getStatus().equals("success")) {
                        // Each count value becomes a one-question page with an empty symbol.
                        // answer keeps the longest value by text length, not by size, so the
                        // abacus fits the widest number: "7", "42" and "105" give "105" and 3
                        // columns.
                        List<CountItem> items = countingResponse.getData();
                        AppSession.getInstance().pages = new ArrayList<>();
                        AppSession.getInstance().answer = "0";
                        if (items != null) {
                            for (CountItem countItem : items) {
                                QuizPage quizPage = new QuizPage();
                                // Uses the same "0" page id that readIntentExtras sets for
                                // counting mode.
                                quizPage.setPageId("0");
                                List<QuizItem> quizItems = new ArrayList<>();
                                quizPage.setQuizItems(quizItems);
                                QuizItem quizItem = new QuizItem();
                                quizItem.setQuestion(countItem.getValue());
                                quizItem.setSymbol("");
                                quizItems.add(quizItem);
                                AppSession.getInstance().pages.add(quizPage);
                                if (AppSession.getInstance().answer.length() < countItem.getValue().length()) {
                                    AppSession.getInstance().answer = countItem.getValue();
                                }
                            }
                        }
                        // One abacus sized to the widest value serves every counting page, so
                        // goToNextPage in counting mode only needs to show the next value.
                        setupAbacusFragment();
                        showCurrentPage();
                    }
                    break;
            }
        }
    }

    /**
     * Skips everything when pageIndex is past the end of the list, for example a saved index
     * larger than the current page count.
     */
    public final void showCurrentPage() {
        if (AppSession.getInstance().pageIndex < AppSession.getInstance().pages.size()) {
            // Shows a 1-based position, so index 2 of 10 pages reads "(3/10)".
            binding.layoutAppbar.tvSubtitle.setText("(" + (AppSession.getInstance().pageIndex + 1) + "/" + AppSession.getInstance().pages.size() + ")");
            binding.textQuestion1.setText("");
            AppSession.getInstance().quizItems.clear();
            // Refills the list the adapter shares, so the same adapter shows the new page's items.
            AppSession.getInstance().quizItems.addAll(AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex).getQuizItems());
            AppSession.getInstance().multiplyAdapter.notifyDataSetChanged();
            binding.rvQuestion.getLayoutManager().removeAllViews();
            updateAnswerDisplay();
            AppSession.getInstance().multiplyAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Used once pages are available; the result of redirectByOperation is not used here.
     */
    public final void startPages() {
        setupAbacusFragment();
        showCurrentPage();
        redirectByOperation();
    }

    @Override
    public void onFailure(int requestCode, Throwable t) {
        // Every failed request shows the generic error toast.
        app.util.AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
        // A failed page request leaves nothing to show, so the screen closes.
        if (requestCode == 102 || requestCode == 104) {
            finish();
        }
    }

    /**
     * The icon follows the abacus_sound preference, default on. A click flips the preference and
     * calls this method again to redraw the icon. The same preference gates SoundPlayer and
     * speakOut.
     */
    public final void setupSoundButton() {
        if (PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_sound), true)) {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
        } else {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
        }
        binding.layoutAppbar.imgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PreferenceHelper.getBoolean(v.getContext(), getString(R.string.abacus_sound), true)) {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), false);

                } else {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), true);

                }
                setupSoundButton();
            }
        });
    }

    /**
     * Acts only with at least two quiz items, so counting pages, which hold one item each, never
     * reach it. The digit string is spoken through speakOut, and the spanned digits go inline when
     * digitCount is below 6, so 5 columns show inline and 6 go behind the hint icon.
     */
    public final void updateAnswerDisplay() {
        if (AppSession.getInstance().quizItems != null && AppSession.getInstance().quizItems.size() >= 2) {
            if (showTable) {
                SpannableString spanString = AppSession.getInstance().multiplyAdapter.getSpannedDigits();
                String digitStrings = AppSession.getInstance().multiplyAdapter.getDigitString();
                Log.e("AbacusDetailMultiple", "speakOut: " + digitStrings);
                if (!TextUtils.isEmpty(digitStrings))
                    speakOut(digitStrings);
                if (!TextUtils.isEmpty(spanString)) {
                    if (digitCount < 6) {
                        binding.textQuestion4.setVisibility(View.VISIBLE);
                        binding.layoutAppbar.imgHintIcon.setVisibility(View.GONE);
                        binding.textQuestion4.setText(spanString);
                    } else {
                        binding.textQuestion4.setVisibility(View.GONE);
                        binding.layoutAppbar.imgHintIcon.setVisibility(View.VISIBLE);
                        binding.textQuestion5.setText(spanString);
                    }
                }
            } else {
                binding.textQuestion4.setVisibility(View.GONE);
                binding.layoutAppbar.imgHintIcon.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Speaks only when sound is on, and posts to the UI thread so it can be called from any
     * thread.
     */
    public void speakOut(final String textToSpeak) {
        if (PreferenceHelper.getBoolean(AbacusDetailActivityMultiply.this, getString(R.string.abacus_sound), true)) {
            runOnUiThread(() -> speakText(textToSpeak));
        }
    }


    /**
     * Runs on the Timer thread and posts each tick to the UI thread. elapsedSeconds counts seconds.
     * minutes is written only from 60 s on and keeps its earlier value before that. At
     * 125 s the display reads "2:5", with no zero padding.
     */
    public class PageTimerTask extends TimerTask {
        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // Every AppSession write happens on the UI thread, the same thread that reads
                    // minutes in onSubmit and goToNextPage.
                    AppSession.getInstance().elapsedSeconds++;
                    if (AppSession.getInstance().elapsedSeconds >= 60) {
                        AppSession.getInstance().minutes = (int) AppSession.getInstance().elapsedSeconds / 60;
                    }
                    AppSession.getInstance().seconds = (int) (AppSession.getInstance().elapsedSeconds % 60);
                    binding.textQuestion3.setText(AppSession.getInstance().minutes + ":" + AppSession.getInstance().seconds);
                    // Saved on every tick, so onResume can continue from the last second shown.
                    PreferenceHelper.putString(AbacusDetailActivityMultiply.this, "pageTimer", "" + AppSession.getInstance().elapsedSeconds);
                }
            });
        }
    }
}
