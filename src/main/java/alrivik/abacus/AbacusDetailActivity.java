/*
 * Runs one abacus practice level page by page, checks each answer and records how far the learner
 * got. onCreate reads the intent extras into the shared AppSession singleton and restores the
 * saved page index from the "pageSum" JSON preference. It then loads pages from the server
 * (request 104 for counting, 102 for quiz pages) or reuses pages already held in AppSession.
 * onSuccess and loadPage fill the shared quizItems list and show either an abacus fragment or
 * three answer choices. Bead moves arrive in onItemMoved, the reset button goes through
 * checkAnswer, and the advanceOnNextMove flag connects the two. On the last page advanceToNextPage
 * submits the result (request 103) or shows the completion dialog, while an optional PageTimerTask
 * counts seconds into AppSession and the "pageTimer" preference.
 */
package alrivik.abacus;

import android.animation.Animator;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;
import com.unity3d.ads.UnityAdsShowOptions;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.abacus.adapter.QuestionAdapter;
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
import app.abacus.fragment2.AbacusFragment2;
import app.listeners.ProgressListener;
import app.log.ActionListener;
import app.log.SpeechManager;
import app.abacus.sound.SoundPlayer;
import app.util.AbacusUtils;
import app.util.PreferenceHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers its own server requests, abacus callbacks, speech results and clicks. Nearly all page
 * state (pages, pageIndex, answer, isDisplay, abacusStyle, timer) lives in AppSession, not in
 * fields of this class.
 */
public class AbacusDetailActivity extends BaseAbacusDetailActivity implements ProgressListener, View.OnClickListener, ApiCallback, app.log.ProgressListener {
    /**
     * Set by checkAnswer when an answer is accepted. onItemMoved reads it and clears it after
     * moving to the next page.
     */
    public boolean advanceOnNextMove = false;
    public AbacusMainBindingBase binding;
    public BannerView banner;
    /**
     * Replaced with a new fragment each time showCurrentProblem shows an abacus page. It stays
     * null until then, and resetInput and onSubmit call into it.
     */
    public AbacusFragment2 abacusFragment;
    /**
     * Kept index-aligned with videoIds, so a position chosen from the title list maps straight to
     * the item whose video key is opened.
     */
    public ArrayList<VideoItem> videoItems = new ArrayList<>();
    public ArrayList<String> videoIds = new ArrayList<>();

    /**
     * Counts page advances made through onItemMoved and goes back to 0 when it reaches the
     * ad_count string resource.
     */
    public int adCounter = 0;

    public App.BannerListener bannerListener = new App.BannerListener();

    /**
     * Speaks the bead prompt for a set step and, when an output is given, shows the step as a
     * formula and speaks it later. Example: expressionValue "3", operatorString "-", output "5"
     * shows "-3 = 5" in textQuestion4. The spoken form becomes " minus 3   equal to  5". The
     * replacement words contain none of the three symbols, so the order of the replace calls does
     * not change the result.
     */
    public void showFormula(String expressionValue, String operatorString, String output) {

        // isDisplay "1" marks a multiple-choice page, where the abacus is hidden, so there is
        // no bead prompt to speak.
        if(!AppSession.getInstance().isDisplay.equalsIgnoreCase("1")) {

            if (operatorString.equalsIgnoreCase("-")) {
                speak(expressionValue, "Set Minus ");
            } else {
                speak(expressionValue, "Set Plus ");
            }
        }
        // The Handler is bound to the looper of the calling thread, and the spoken formula is
        // posted there 2000 ms later.
        Handler handler = new Handler();
        // Cleared first so an empty output leaves no stale formula. The delayed Runnable reads
        // this field when it runs, not when it is posted, so a second call within 2 s changes what
        // the first one speaks.
        formulaText = "";
        if(!TextUtils.isEmpty(output)) {
            try {
                String result=operatorString+expressionValue+" = "+output;

                formulaText=result.replace("-", " minus ").replace("+", " plus ").replace("=", " equal to ");
                binding.textQuestion4.setText(result);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        speak(formulaText, "Formula for     ");
                    }
                }, 2000);
                binding.textQuestion4.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                binding.textQuestion4.setVisibility(View.INVISIBLE);
            }
        } else {

            binding.textQuestion4.setVisibility(View.INVISIBLE);
        }

    }
    /**
     * Holds the spoken form of the last formula, which the delayed speak in showFormula reads.
     */
    public String formulaText="";

    /**
     * Kept in a field so the dialog's own button listener can dismiss it.
     */
    public AlertDialog completeDialog = null;

    /**
     * Builds a dialog that cannot be cancelled and shows the page-complete message over an
     * animated image. Its single button dismisses the dialog, sets AppSession.reloadLevels and
     * closes the activity. It then shows a rewarded ad, but only when UnityAds reports one ready.
     */
    public final void showCompletionDialog() {

        View dialogView = getLayoutInflater().inflate(R.layout.dialog_gif, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this, R.style.CustomDialog);

        dialogBuilder.setView(dialogView);
        dialogBuilder.setCancelable(false);

        TextView txt_tit = dialogView.findViewById(R.id.txt_tit);
        TextView btn_no = dialogView.findViewById(R.id.btn_no);
        ImageView img_gif = dialogView.findViewById(R.id.img_gif);
        ImageView img_bg = dialogView.findViewById(R.id.img_bg);

        txt_tit.setText(getResources().getString(R.string.page_complete_msg));
        img_bg.setVisibility(View.GONE);

        // With Glide's drawable target, the second argument limits the animation to one loop.
        GlideDrawableImageViewTarget imagePreview = new GlideDrawableImageViewTarget(img_gif, 1);

        Glide.with(this)
                .load(R.drawable.without1)
                .into(imagePreview);

        btn_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                completeDialog.dismiss();
                AppSession.getInstance().reloadLevels = true;
                finish();

                if(UnityAds.isReady()) {
                    UnityAds.show(AbacusDetailActivity.this, App.rewardedPlacementId, new UnityAdsShowOptions(), App.adsShowListener);
                }
            }
        });


        completeDialog = dialogBuilder.create();
        completeDialog.show();

    }

    //------------------------------------------------------------------------------------------------------------------------------
    public final void fetchPageList() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));

        apiClient.request(this, apiClient.apiService.getToddlerData(), 104, this);
    }

    /**
     * Asks for the quiz pages of AppSession.pageId under request code 102. This needs
     * loadIntentExtras to have set pageId first.
     */
    public final void fetchPageDetails() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));

        apiClient.request(this, apiClient.apiService.getQuizByPage(AppSession.getInstance().pageId), 102, this);
    }

    /**
     * Reports the page as finished under request code 103. The request shows a progress dialog,
     * and a "success" reply leads onSuccess to stop the timer and show the completion dialog.
     */
    public final void submitResult() {
        ApiClient apiClient = ApiClient.init(PreferenceHelper.getString(this, "BaseUrl", ""));

        String userId = PreferenceHelper.getString(this, "userId", "");

        // The user id here comes from preferences, not from AppSession.timerOn, which holds the
        // "timer_on" extra.
        apiClient.requestWithDialog(this, apiClient.apiService.updateUserStatus(AppSession.getInstance().pageId, userId), 103, true, this);

    }

    /**
     * Returns a random index from 0 to arraylistSize - 1. For example, a size of 3 gives 0, 1 or
     * 2. Random.nextInt throws for a size of zero or less, and that case returns -1 instead.
     */
    public final int randomIndex(int arraylistSize){
        int randomNum = 0;
        try
        {

            randomNum = new Random().nextInt(arraylistSize);
        }
        catch (Exception e)
        {
            e.printStackTrace();
            randomNum=-1;
        }
        return randomNum;
    }

    /**
     * Shows the submitted abacus value in textQuestion1 and, on the last page, may send the
     * result. The value is shown without decimals only when the adapter's answer equals its
     * integer part. For example, answer 7.0 with progress 7.0 shows "7". Answer 2.5 with progress
     * 2.5 compares 2.5 with 2, so it shows "2.5".
     */
    @Override
    public void onSubmit(float progress) {
        Double answer= AppSession.getInstance().questionAdapter.computeAnswer();
        if(answer==(int)progress) {
            binding.textQuestion1.setText(String.valueOf((int)progress));
        } else {
            binding.textQuestion1.setText(String.valueOf(progress));
        }

        // On the last page, counting mode never submits. In timed mode (timerOn "1"), the result is
        // submitted only while the timeLimit value is greater than the elapsed whole minutes.
        // Otherwise it is always submitted.
        if(AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size()-1) {
            // this is the last page: submit the result
            if(!AppSession.getInstance().isCounting) {
                if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {

                    if(Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        submitResult();
                    }

                } else {
                    submitResult();
                }
            }

        } else {
            abacusFragment.showHint();
        }
    }



    /**
     * Reads the extras only while AppSession has no pageId. If the session already holds a pageId,
     * the earlier values stay and new extras are ignored.
     */
    public final void loadIntentExtras() {
        if(TextUtils.isEmpty(AppSession.getInstance().pageId)) {
            AppSession.getInstance().pageName = getIntent().getStringExtra("page_name");
            AppSession.getInstance().pageId = getIntent().getStringExtra("page_id");
            AppSession.getInstance().levelId = getIntent().getStringExtra("level_id");
            AppSession.getInstance().isCounting = getIntent().getBooleanExtra("isCounting", false);
            AppSession.getInstance().timerOn = getIntent().getStringExtra("timer_on");
            AppSession.getInstance().timeLimit = getIntent().getStringExtra("timer");

            // Counting mode always uses page id "0", both as the pageSum key and in the submit
            // request.
            if(AppSession.getInstance().isCounting) {
                AppSession.getInstance().pageId = "0";
            }
        }
    }

    /**
     * "pageSum" maps each pageId to a saved page index. For example, {"12":3} resumes page id "12"
     * at index 3, its fourth page. A missing key starts at 0. If the stored text fails to parse,
     * pageIndex keeps whatever value it already had.
     */
    public final void loadPageSum() {
        try {
            String pageSum = PreferenceHelper.getString(this, "pageSum", "{}");

            JSONObject jsonObject = new JSONObject(pageSum);

            if(jsonObject.has(AppSession.getInstance().pageId)) {
                AppSession.getInstance().pageIndex = jsonObject.getInt(AppSession.getInstance().pageId);
            } else {
                AppSession.getInstance().pageIndex = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onItemMoved(View view, float totalProgress) {
        // checkAnswer sets advanceOnNextMove, so the next bead movement advances the page instead
        // of being checked. adCounter wraps back to 0 at ad_count.
        if(advanceOnNextMove) {

            adCounter++;
            // ad_count is a string resource parsed as an int, so it must hold plain digits.
            if(adCounter >= Integer.parseInt(getString(R.string.ad_count))) {
                adCounter = 0;
            }

            advanceToNextPage();
            advanceOnNextMove = false;

        } else {

            // abacusStyle 0 checks each item's expected value in order and submits the total once
            // every step is matched. abacusStyle 1 checks only the final answer, and in counting
            // mode a match moves straight to the next page.
            if (AppSession.getInstance().questionAdapter.getItemCount() > 0) {
                if (AppSession.getInstance().abacusStyle == 0) {
                    // When the bead total equals the adapter's running answer exactly, the adapter
                    // moves to its next item. Once its current index reaches the item count, the
                    // full answer is submitted.
                    if (AppSession.getInstance().questionAdapter.computeAnswerSoFar() != null) {

                        float answerSoFar = AppSession.getInstance().questionAdapter.computeAnswerSoFar().floatValue();
                        if (totalProgress == answerSoFar) {
                            AppSession.getInstance().questionAdapter.nextQuestion();
                        }

                        if (AppSession.getInstance().questionAdapter.getCurrentIndex() == AppSession.getInstance().questionAdapter.getItemCount()) {
                            // The Double answer is turned into a float through its string form,
                            // for example 12.0 becomes "12.0" and then 12.0f.
                            onSubmit(Float.parseFloat("" + AppSession.getInstance().questionAdapter.computeAnswer()));
                        }
                    }
                } else if (AppSession.getInstance().abacusStyle == 1) {

                    if (AppSession.getInstance().questionAdapter.computeAnswer() != null) {

                        if (totalProgress == AppSession.getInstance().questionAdapter.computeAnswer().floatValue()) {
                            onSubmit(totalProgress);
                            if (AppSession.getInstance().isCounting) {

                                advanceToNextPage();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Counting always uses style 1, which checks only the final total. Other pages use the
     * abacus_style preference, with 0 when it is not set. A new quizItems list and adapter are
     * created here, and the adapter keeps that list. This is why loadPage later changes the list
     * in place instead of replacing it.
     */
    public final void setupViews() {

        if(AppSession.getInstance().isCounting) {
            AppSession.getInstance().abacusStyle = 1;
        } else {
            AppSession.getInstance().abacusStyle = PreferenceHelper.getInt(this, getString(R.string.abacus_style), 0);
        }

        binding.textQuestion4.setVisibility(View.INVISIBLE);
        binding.layoutAppbar.ivRight.setOnClickListener(this);
        binding.ivReset.setOnClickListener(this);


        binding.textQuestion6.setOnClickListener(this);
        binding.textQuestion7.setOnClickListener(this);
        binding.textQuestion8.setOnClickListener(this);



        AppSession.getInstance().quizItems = new ArrayList<>();
        // The third argument is true only for style 0, the step-by-step mode.
        AppSession.getInstance().questionAdapter = new QuestionAdapter(this, AppSession.getInstance().quizItems, AppSession.getInstance().abacusStyle == 0);
        binding.rvQuestion.setLayoutManager(new LinearLayoutManager(this));
        binding.rvQuestion.setAdapter(AppSession.getInstance().questionAdapter);


        if(UnityAds.isReady()) {
            banner.load();
        }
    }

    /**
     * "level_videos" holds the level's JSON as a PageListResponse. The tutorial button appears
     * only when at least one video title is found. Level position 0 also switches to the toddler
     * background, and the sound icon is set up last.
     */
    public final void loadVideos() {
        String videoString = PreferenceHelper.getString(this, getString(R.string.level_videos), "");

        if(!videoString.isEmpty()) {
            Gson gson = new Gson();

            PageListResponse pageListResponse = gson.fromJson(videoString, PageListResponse.class);

            videoItems = new ArrayList<>(pageListResponse.getVideos());

            if(videoItems.size() > 0) {
                setVideoIds(videoItems);
                if(videoIds.size() > 0) {
                    binding.layoutAppbar.ivRight.setVisibility(View.VISIBLE);

                }
            }
        }

        if(PreferenceHelper.getInt(this, AbacusUtils.levelPositionKey, -1) == 0) {
            binding.imgBg.setBackground(getResources().getDrawable(R.drawable.bg_toddler));
        }

        setupSoundToggle();
    }

    /**
     * Moves on from the current page. On the last page, non-counting mode clears saved progress
     * and submits, and the completion dialog comes later from the request 103 reply. Counting
     * never submits, so it plays the success animation and sound, stops the timer and opens the
     * dialog directly. On any other page the index is raised and saved before the next page is
     * shown.
     */
    public final void advanceToNextPage() {

        if(AppSession.getInstance().pageIndex == AppSession.getInstance().pages.size()-1) {
            // this is the last page: submit the result or show the completed dialog

            if(!AppSession.getInstance().isCounting) {
                clearPageProgress();
                if (!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {

                    if (Integer.parseInt(AppSession.getInstance().timeLimit) > AppSession.getInstance().minutes) {
                        submitResult();
                    }

                } else {
                    submitResult();
                }


            } else {
                // relAnim with only imgGif left visible shows the success animation, which plays
                // one loop.
                binding.relAnim.setVisibility(View.VISIBLE);
                binding.imgGif1.setVisibility(View.GONE);
                binding.imgGif2.setVisibility(View.GONE);

                GlideDrawableImageViewTarget imagePreview = new GlideDrawableImageViewTarget(binding.imgGif, 1);

                Glide.with(this)
                        .load(R.drawable.without1)
                        .into(imagePreview);

                if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound), true)) {
                    SoundPlayer.playSuccess(this);
                }

                if (AppSession.getInstance().timer != null) {
                    AppSession.getInstance().timer.cancel();
                }
                // Storing "0" makes onResume ignore the saved seconds on the next start.
                PreferenceHelper.putString(this, "pageTimer", "0");
                clearPageProgress();

                showCompletionDialog();
            }


        } else {
            binding.textQuestion1.setText("");
            AppSession.getInstance().questionAdapter.reset();

            // The index is raised before it is saved, so a relaunch resumes on the new page. For
            // example, index 2 becomes 3 and is stored under the current pageId.
            AppSession.getInstance().pageIndex++;
            savePageProgress();

            // When redirectByOperation returns false, this activity shows the new page itself.
            if(!redirectByOperation()) {
                loadPage();
            }
        }
    }

    /**
     * Only the page-detail request (102) closes the screen. Other requests just show the toast.
     */
    @Override
    public void onNoNetwork(int requestCode) {
        AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        if(requestCode == 102) {
            finish();
        }
    }

    /**
     * Collects the titles in the same order as videoItems, so a list position selects the matching
     * video.
     */
    public final void setVideoIds(ArrayList<VideoItem> videoItems) {
        videoIds = new ArrayList<>();

        for (VideoItem item : videoItems) {
            videoIds.add(item.getTitle());
        }
    }

    /**
     * Removes this pageId's saved index. loadPageSum then finds no key, so the next launch starts
     * at index 0.
     */
    public final void clearPageProgress() {

        try {

            String pageSum = PreferenceHelper.getString(this, "pageSum", "{}");

            JSONObject jsonObject = new JSONObject(pageSum);

            if(jsonObject.has(AppSession.getInstance().pageId)) {
                jsonObject.remove(AppSession.getInstance().pageId);
            }

            PreferenceHelper.putString(this, "pageSum", jsonObject.toString());

            pageSum = PreferenceHelper.getString(this, "pageSum", "{}");

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessage(String message) {
        SpeechManager.getInstance().handleResult(message);
    }

    /**
     * Clears the shown answer, the beads and the adapter's progress. abacusFragment must already
     * exist.
     */
    public final void resetInput() {
        binding.textQuestion1.setText("");
        abacusFragment.resetBeads();
        AppSession.getInstance().questionAdapter.reset();
    }

    /**
     * Decides whether the current input is accepted. For answer-choice pages, any selected option
     * sets advanceOnNextMove, and the selection and adapter are always cleared. The middle
     * condition groups as (style not 0 and not 1) or empty text or a wrong value, because && binds
     * tighter than ||. For example, style 0 with text "12" and answer 12.0 skips it and reaches
     * the final branch, which flags an advance. Style 2 flags an advance whenever text is present.
     */
    public final void checkAnswer() {
        if (AppSession.getInstance().isDisplay.equalsIgnoreCase("1")) {
            if (!TextUtils.isEmpty(binding.textQuestion1.getText().toString())) {
                advanceOnNextMove = true;
                binding.textQuestion1.setText("");
                AppSession.getInstance().questionAdapter.reset();
            } else {
                binding.textQuestion1.setText("");
                AppSession.getInstance().questionAdapter.reset();
            }

        } else if (AppSession.getInstance().abacusStyle != 0 && AppSession.getInstance().abacusStyle != 1
                || TextUtils.isEmpty(binding.textQuestion1.getText().toString())
                || AppSession.getInstance().questionAdapter.computeAnswer().floatValue() != Float.valueOf(binding.textQuestion1.getText().toString()).floatValue()) {
            if (AppSession.getInstance().abacusStyle == 2 && !TextUtils.isEmpty(binding.textQuestion1.getText().toString())) {
                advanceOnNextMove = true;
                resetInput();

            } else {
                resetInput();

            }
        } else if (AppSession.getInstance().isCounting) {
            // correct answer while counting: only clear the beads
            abacusFragment.resetBeads();
        } else {
            advanceOnNextMove = true;
            resetInput();
        }
    }

    /**
     * put overwrites any earlier index for the same pageId, so only the latest position is kept.
     */
    public final void savePageProgress() {
        try {

            String pageSum = PreferenceHelper.getString(this, "pageSum", "{}");

            JSONObject jsonObject = new JSONObject(pageSum);
            jsonObject.put(AppSession.getInstance().pageId, AppSession.getInstance().pageIndex);

            PreferenceHelper.putString(this, "pageSum", jsonObject.toString());

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onProgress(float totalProgress) {

    }

    @Override
    public void onReset() {
        binding.textQuestion4.setVisibility(View.INVISIBLE);
        checkAnswer();
    }

    /**
     * Shows the page at AppSession.pageIndex as either answer choices or an abacus sized to the
     * problem. Outside counting, answer and isDisplay are read from the page. In counting mode
     * they keep their current values, so answer is the longest value set by the request 104 reply.
     */
    public final void showCurrentProblem() {

        if(AppSession.getInstance().pages != null) {
            if(!AppSession.getInstance().isCounting) {

                AppSession.getInstance().answer = "0";

                QuizPage page = AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex);
                AppSession.getInstance().answer = page.getAnswer();

                AppSession.getInstance().isDisplay = page.getIsDisplay();

            }
            if(!AppSession.getInstance().isDisplay.equalsIgnoreCase("1") && AppSession.getInstance().abacusStyle == 0) {
                if(AppSession.getInstance().quizItems.size()>0){
                    speak(AppSession.getInstance().quizItems.get(0).getQuestion(),"Set ");
                }
            }


            // answer must be numeric text, since it is parsed here to size the abacus and build
            // the choices.
            Double currentScore = Double.valueOf(AppSession.getInstance().answer);

            if(AppSession.getInstance().isDisplay.equalsIgnoreCase("1")) {
                binding.flAbacus.setVisibility(View.GONE);
                binding.linear.setVisibility(View.VISIBLE);

                // Whole answers are shown without a decimal part. For example, 7.0 gives "7", "8"
                // and "6", while 2.5 gives "2.5", "3.5" and "1.5".
                ArrayList<String> choices = new ArrayList<String>();

                if(currentScore==currentScore.longValue()){
                    choices.add(""+currentScore.longValue());
                    choices.add(""+(currentScore.longValue()+1));
                    choices.add(""+(currentScore.longValue()-1));
                } else {
                    choices.add(""+currentScore);
                    choices.add(""+(currentScore+1));
                    choices.add(""+(currentScore-1));
                }
                // The correct value and its two neighbours are dealt out in random order. The
                // first pick from three goes to option 6, a pick from the remaining two goes to
                // option 7, and the last one goes to option 8.
                int randomNum = randomIndex(choices.size());
                binding.textQuestion6.setText(choices.get(randomNum));
                choices.remove(randomNum);
                randomNum = randomIndex(choices.size());
                binding.textQuestion7.setText(choices.get(randomNum));
                choices.remove(randomNum);
                binding.textQuestion8.setText(choices.get(0));
            } else {

                binding.flAbacus.setVisibility(View.VISIBLE);
                binding.linear.setVisibility(View.GONE);

                int longestQuestionLength = 0;



                // longestQuestionLength is the length of the longest question text, so the rods can
                // also fit the widest operand.
                for(int i=0; i<AppSession.getInstance().quizItems.size(); i++) {
                    int questionLength = AppSession.getInstance().quizItems.get(i).getQuestion().length();

                    if(longestQuestionLength < questionLength) {
                        longestQuestionLength = questionLength;
                    }
                }

                int decimalPlaces = 0;
                int maxDigits = 3;
                int rightMarginPixels = 0;

                // For a whole answer, the rod count is its digit count, but a single digit uses 2.
                // For example, 7 gives 2 and 125 gives 3.
                if(currentScore==currentScore.longValue()){
                    String wholeAnswer = ""+currentScore.longValue();
                    if(wholeAnswer.length()==1){
                        maxDigits = 2;
                    } else {
                        maxDigits = wholeAnswer.length();
                    }
                    decimalPlaces = 0;
                    rightMarginPixels = 0;
                } else {

                    // A decimal answer is measured through its float string. For example, 12.5
                    // gives "12.5", decimalPlaces 4 - 2 - 1 = 1, and maxDigits 4, which counts the
                    // point.
                    String currentScoreString = String.valueOf(currentScore.floatValue());
                    // number of digits after the decimal point
                    decimalPlaces = (currentScoreString.length() - currentScoreString.indexOf(".") - 1);

                    maxDigits = currentScoreString.length();



                    rightMarginPixels = (int) getResources().getDimension(R.dimen.abacus_medium_half_margin);
                    int fullMargin = (int) getResources().getDimension(R.dimen.abacus_medium_full_margin);

                    // The margin is half a margin plus one full margin per character after the
                    // first, only when the value is above 1. For example, "12.5" adds three full
                    // margins, while 0.5 keeps only the half margin.
                    if(currentScore.floatValue()>1) {

                        for (int t = 1; t < currentScoreString.length(); t++) {
                            rightMarginPixels = rightMarginPixels + fullMargin;
                        }
                    }
                }

                int levelPosition = PreferenceHelper.getInt(this, AbacusUtils.levelPositionKey, -1);

                // Toddler levels always get three rods, whatever the answer. The other levels use
                // the larger of the answer width and the longest question, with at least 3. For
                // example, widths 2 and 2 give 3, and a longest question "1234" gives 4.
                if(levelPosition == 0) {
                    // toddler
                    maxDigits = 3;
                    abacusFragment = AbacusFragment2.newInstance(maxDigits, decimalPlaces);

                } else {
                    int digits = maxDigits > longestQuestionLength ? maxDigits : longestQuestionLength;
                    abacusFragment = AbacusFragment2.newInstance(digits > 2 ? digits : 3, decimalPlaces);
                }

                abacusFragment.setMargin(rightMarginPixels);

                // The fragment reports back to this activity, and bead moves then reach
                // onItemMoved and onSubmit.
                abacusFragment.setCallback(this);
                showFragment(R.id.flAbacus, abacusFragment, false);

            }
        }
    }

    public final void setupToolbar() {
        // The back arrow is handled in onClick in the same way as the system back button.
        binding.layoutAppbar.ivLeft.setOnClickListener(this);

        if(AppSession.getInstance().isCounting) {
            binding.layoutAppbar.tvTitle.setText(getString(R.string.toddler));
        } else {
            binding.layoutAppbar.tvTitle.setText(AppSession.getInstance().pageName);
        }
    }

    /**
     * Shows a rewarded ad when one is ready, and always returns RESULT_OK to the caller.
     */
    @Override
    public void onBackPressed() {

        if(UnityAds.isReady()) {
            UnityAds.show(this, App.rewardedPlacementId, new UnityAdsShowOptions(), App.adsShowListener);
        }

        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {
        // ivLeft leaves the screen like back does. ivRight opens the tutorial list, ivReset checks
        // the answer, and the three option views copy their text into textQuestion1.
        switch (v.getId()) {
            case R.id.ivLeft:
                if(UnityAds.isReady()) {
                    UnityAds.show(AbacusDetailActivity.this, App.rewardedPlacementId, new UnityAdsShowOptions(), App.adsShowListener);
                }
                setResult(RESULT_OK);
                finish();
                break;
            case R.id.ivRight:
                if(!videoIds.isEmpty()) {
                    AbacusUtils.showListDialog(this, "Select Language", videoIds, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The app-scheme intent is tried first. If no installed activity can
                            // handle it, the same video key opens as a web address.
                            Intent appIntent=new Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:"+videoItems.get(which).getVideoKey()));
                            Intent webIntent =new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.youtube.com/watch?v="+videoItems.get(which).getVideoKey()));
                            try {
                                startActivity(appIntent);
                            } catch (ActivityNotFoundException e) {
                                startActivity(webIntent);
                            }
                        }
                    });
                } else {
                    AbacusUtils.showToast(this, getString(R.string.no_tut_found));
                }
                break;

            case R.id.ivReset:
                binding.textQuestion4.setVisibility(View.INVISIBLE);

                if (AppSession.getInstance().isDisplay.equalsIgnoreCase("1")) {
                    // The chosen option and the page answer are compared as strings, ignoring
                    // case, so the option text must match the answer text exactly.
                    if (AppSession.getInstance().answer.equalsIgnoreCase(binding.textQuestion1.getText().toString())) {
                        advanceToNextPage();
                    } else {

                        // The button dims to 0.6 alpha for 200 ms and then returns to full. The
                        // listener is cleared on the return animation, so it does not start again.
                        binding.ivReset.animate().setDuration(200).alpha(0.6f).setListener(new Animator.AnimatorListener() {
                            @Override
                            public void onAnimationStart(Animator animator) {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator) {
                                binding.ivReset.animate().setDuration(200).alpha(1f).setListener(null).start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator) {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator) {

                            }
                        }).start();

                        // The option text here is not empty, so checkAnswer flags
                        // advanceOnNextMove and clears the selection.
                        checkAnswer();
                    }
                } else {
                    binding.ivReset.animate().setDuration(200).alpha(0.6f).setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            binding.ivReset.animate().setDuration(200).alpha(1f).setListener(null).start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    }).start();
                    checkAnswer();
                }

                break;
            case R.id.txt1:
                // The selected option becomes the answer text that the reset button and
                // checkAnswer compare.
                binding.textQuestion1.setText(binding.textQuestion6.getText().toString());

                break;
            case R.id.txt2:
                binding.textQuestion1.setText(binding.textQuestion7.getText().toString());
                break;
            case R.id.txt3:
                binding.textQuestion1.setText(binding.textQuestion8.getText().toString());
                break;
        }
    }

    /**
     * Order matters here. Extras must be loaded before loadPageSum because the saved index is
     * keyed by pageId. The toolbar title depends on the isCounting flag. The banner must exist
     * before setupViews calls banner.load. setupViews must create the questionAdapter and item list before
     * any page is loaded.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before loadVideos and every later step, since they all change
        // views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_abacus_detail);

        loadVideos();

        loadIntentExtras();

        loadPageSum();

        setupToolbar();

        banner = new BannerView(this, App.bannerPlacementId, new UnityBannerSize(320, 50));
        banner.setListener(bannerListener);
        banner.load();

        // The banner view is placed in the ads container of the layout.
        binding.ads.addView(banner);

        setupViews();

        // Without a network, the screen closes at once, because every page source here needs a
        // request.
        if(AbacusUtils.isNetworkAvailable(this)) {
            if (AppSession.getInstance().isCounting) {
                fetchPageList();

                // Counting pages are checked only from bead totals, so the typed-answer field and
                // its divider are hidden.
                binding.textQuestion1.setVisibility(View.INVISIBLE);
                binding.ivDivider1.setVisibility(View.INVISIBLE);
            } else {
                // Pages already held in AppSession are reused without a new request.
                if (AppSession.getInstance().pages == null || AppSession.getInstance().pages.size() == 0) {
                    fetchPageDetails();
                } else {
                    initPages();
                }
            }
        } else {
            AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
            finish();
        }

        // The clock and time text appear only when timer_on is "1".
        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")){
            binding.ivClock.setVisibility(View.VISIBLE);
            binding.textQuestion3.setVisibility(View.VISIBLE);

        } else {
            binding.ivClock.setVisibility(View.GONE);
            binding.textQuestion3.setVisibility(View.GONE);
        }

    }

    /**
     * Shows the page at pageIndex. An index at or beyond the page count does nothing. For example,
     * pageIndex 2 of 10 pages shows "(3/10)" as the subtitle.
     */
    public final void loadPage() {
        if(AppSession.getInstance().pageIndex<AppSession.getInstance().pages.size()) {

            binding.layoutAppbar.tvSubtitle.setText("(" + (AppSession.getInstance().pageIndex + 1) + "/" + AppSession.getInstance().pages.size() + ")");

            binding.textQuestion1.setText("");

            List<QuizItem> quizItemList = AppSession.getInstance().pages.get(AppSession.getInstance().pageIndex).getQuizItems();

            // The adapter keeps this same list object, so it is refilled in place and then
            // notified.
            AppSession.getInstance().quizItems.clear();
            AppSession.getInstance().quizItems.addAll(quizItemList);

            // Removing the old row views before notifying makes the list lay out the new page's
            // rows from scratch.
            binding.rvQuestion.getLayoutManager().removeAllViews();
            AppSession.getInstance().questionAdapter.notifyDataSetChanged();


            if (PreferenceHelper.getInt(this, AbacusUtils.levelPositionKey, -1) == 0) {
                binding.relAbacusQueToddler.setVisibility(View.VISIBLE);
                binding.linAbacusQueOther.setVisibility(View.GONE);

                // Toddler levels show the first question in textQuestion2, so the page needs at
                // least one item.
                binding.textQuestion2.setText(quizItemList.get(0).getQuestion());
            } else {
                binding.relAbacusQueToddler.setVisibility(View.GONE);
                binding.linAbacusQueOther.setVisibility(View.VISIBLE);
            }

            // imgBoy is made visible for single-item pages and for pages whose second item is + or
            // -, and hidden on other pages.
            if (quizItemList.size() == 1) {
                binding.imgBoy.setVisibility(View.VISIBLE);
            } else {
                binding.imgBoy.setVisibility(View.GONE);
                if (quizItemList.size() > 1) {
                    if (quizItemList.get(1).getSymbol().equalsIgnoreCase("+") || quizItemList.get(1).getSymbol().equalsIgnoreCase("-")) {
                        binding.imgBoy.setVisibility(View.VISIBLE);
                    }
                }
            }

            // Runs after quizItems is filled, because showCurrentProblem reads it for the spoken
            // prompt and the rod count.
            showCurrentProblem();
        }
    }

    /**
     * Shows the current page and then lets redirectByOperation act on it. Its return value is not
     * used here.
     */
    public final void initPages() {
        loadPage();
        redirectByOperation();
    }

    /**
     * The icon follows the abacus_sound preference, which is on when not set. A click flips the
     * preference and calls this method again to redraw the icon.
     */
    public final void setupSoundToggle() {


        if(PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound), true)) {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_up_black_24dp));
        } else {
            binding.layoutAppbar.imgSound.setBackground(getResources().getDrawable(R.drawable.ic_volume_off_black_24dp));
        }

        binding.layoutAppbar.imgSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(PreferenceHelper.getBoolean(v.getContext(), getString(R.string.abacus_sound), true)) {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), false);
                } else {
                    PreferenceHelper.putBoolean(getApplicationContext(), getString(R.string.abacus_sound), true);
                }

                setupSoundToggle();
            }


        });
    }

    /**
     * Replies are ignored unless the base class's resumed flag is set. Each request code is cast
     * to the response type it was sent with.
     */
    @Override
    public void onSuccess(int requestCode, BaseResponse response) {
        if(resumed) {
            switch (requestCode) {
                case 104:
                    CountingResponse countingResponse = (CountingResponse) response;

                    if (countingResponse.getStatus().equals("success")) {
                        List<CountItem> counts = countingResponse.getData();
                        // Each counting value becomes its own page with page id "0" and one item.
                        // That item holds the value as its question and has an empty symbol.
                        AppSession.getInstance().pages = new ArrayList<>();
                        AppSession.getInstance().answer = "0";

                        if (counts != null) {
                            for (CountItem countItem : counts) {
                                QuizPage quizPage = new QuizPage();
                                quizPage.setPageId("0");

                                List<QuizItem> quizItems = new ArrayList<>();
                                quizPage.setQuizItems(quizItems);

                                QuizItem quizItem = new QuizItem();
                                quizItem.setQuestion(countItem.getValue());
                                quizItem.setSymbol("");
                                quizItems.add(quizItem);

                                AppSession.getInstance().pages.add(quizPage);

                                // Keeps the longest value by length, and ties keep the first one.
                                // For example, values "5", "12" and "3" leave answer "12".
                                // showCurrentProblem uses this value to size the abacus in
                                // counting mode.
                                if (AppSession.getInstance().answer.length() < countItem.getValue().length()) {
                                    AppSession.getInstance().answer = countItem.getValue();
                                }
                            }
                        }

                        loadPage();
                    }
                    break;
                case 102:
                    QuizResponse quizResponse = (QuizResponse) response;

                    // Any non-empty status other than "error" counts as success. Otherwise the
                    // server message, or a default text, is shown and the screen closes.
                    if (!TextUtils.isEmpty(quizResponse.getStatus()) && !quizResponse.getStatus().equalsIgnoreCase("error")) {
                        AppSession.getInstance().pages = quizResponse.getData();

                        initPages();
                    } else {
                        // there's an error on the request
                        AbacusUtils.showToast(this, !TextUtils.isEmpty(quizResponse.getMessage()) ? quizResponse.getMessage() : "No records found!");

                        finish();
                    }
                    break;
                case 103:
                    // Only a "success" status resets the saved seconds, stops the timer, clears
                    // the progress and shows the completion dialog. Other replies change nothing.
                    if (((app.data.BaseResponse) response).getStatus().equals("success")) {

                        PreferenceHelper.putString(this, "pageTimer", "0");

                        if (AppSession.getInstance().timer != null) {
                            AppSession.getInstance().timer.cancel();
                        }

                        if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound), true)) {
                            SoundPlayer.playSuccess(this);
                        }

                        clearPageProgress();

                        showCompletionDialog();
                    }
                    break;
            }
        }
    }


    @Override
    public void onFailure(int requestCode, Throwable t) {
        AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
        // As with no network, a failed page request leaves nothing to show and closes the screen.
        if (requestCode == 102 || requestCode == 104) {
            finish();
        }
    }

    @Override
    public void onItems(List<String> results) {

    }

    /**
     * Speaks only when the abacus_sound preference is on, which it is when not set. The call is
     * posted to the UI thread, and pitch 1.1, rate 0.5 and the en-IN locale are set before each
     * utterance. The prefix and text are joined with a run of spaces. For example, speak("25",
     * "Set ") speaks "Set", then the spaces, then "25".
     */
    public void speak(String speechText, String prefix) {
        if (PreferenceHelper.getBoolean(this, getString(R.string.abacus_sound), true)) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    SpeechManager.getInstance().setPitch(1.1f);
                    SpeechManager.getInstance().setSpeechRate(0.5f);
                    SpeechManager.getInstance().setLocale(new Locale("en", "IN"));
                    SpeechManager.getInstance().speak(prefix + "                   " + speechText, new ActionListener() {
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
            });
        }
    }

    /**
     * In timed mode the running timer is cancelled here, and onResume creates a new one. Speech is
     * stopped, and any error from stopping is only printed.
     */
    @Override
    public void onPause() {
        super.onPause();

        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {
            AppSession.getInstance().timer.cancel();
        }

        // lastIndex is 1 while paused and 0 while resumed.
        AppSession.getInstance().lastIndex = 1;
        try {
            SpeechManager.getInstance().stop();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * In timed mode, a fresh Timer is created each time the activity resumes. Its first tick runs
     * at once and later ticks run every 1000 ms, counting on from the restored elapsedSeconds.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(!TextUtils.isEmpty(AppSession.getInstance().timerOn) && AppSession.getInstance().timerOn.equalsIgnoreCase("1")) {

            // The saved seconds are used unless they are empty or "0". Otherwise elapsedSeconds stays
            // as it is, but never below 0.
            if (!TextUtils.isEmpty(PreferenceHelper.getString(this, "pageTimer", "")) && !PreferenceHelper.getString(this, "pageTimer", "").equalsIgnoreCase("0")) {
                AppSession.getInstance().elapsedSeconds = Long.parseLong(PreferenceHelper.getString(this, "pageTimer", ""));
            } else if (AppSession.getInstance().elapsedSeconds <= 0) {
                AppSession.getInstance().elapsedSeconds = 0;
            }

            AppSession.getInstance().timer = new Timer();
            AppSession.getInstance().timer.schedule(new PageTimerTask(), 0, 1000); // 1000 milliseconds is 1 seconds
        }

        AppSession.getInstance().lastIndex = 0;
    }


    /**
     * Runs on the Timer thread, so every update is posted to the UI thread. Example: elapsedSeconds 125
     * gives minutes 2 and seconds 5, shown as "2:5" with no zero padding. minutes changes only once
     * elapsedSeconds reaches 60, so under a minute it keeps whatever value it already had. The seconds
     * are saved on every tick so a pause or relaunch can resume from them.
     */
    public class PageTimerTask extends TimerTask {
        public void run() {
            runOnUiThread(new Runnable() {
                public void run() {
                    AppSession.getInstance().elapsedSeconds++;

                    if(AppSession.getInstance().elapsedSeconds>=60){
                        // The cast applies to elapsedSeconds before the division, so the long is
                        // cut to int and then divided. For example, 125 gives 2.
                        AppSession.getInstance().minutes= (int) AppSession.getInstance().elapsedSeconds /60;
                    }

                    AppSession.getInstance().seconds = (int)(AppSession.getInstance().elapsedSeconds %60);
                    binding.textQuestion3.setText(AppSession.getInstance().minutes+":"+AppSession.getInstance().seconds);

                    PreferenceHelper.putString(AbacusDetailActivity.this, "pageTimer", ""+AppSession.getInstance().elapsedSeconds);


                }
            });
        }

    }


}
