/*
 * Shows the pages of one level. onCreate reads the level extras, titles the header, loads a banner
 * ad and requests the page list as request 101, using the stored base URL and user id. onSuccess
 * caches the response as JSON and shows it in a PageListFragment inside flContainer. The two
 * bottom tabs swap that fragment for a TutorialPlayerFragment built from the same levelData. The
 * header's right text requests a certificate as request 100 and opens the returned link, and the
 * left arrow shows a rate prompt whose buttons both finish the activity.
 */
package alrivik.abacus;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.Gson;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.api.ApiCallback;
import app.api.ApiClient;
import app.api.BaseResponse;
import app.data.AppSession;
import app.data.PageListResponse;
import app.data.SimpleResponse;
import app.databinding.HomeBaseBinding;
import app.abacus.fragment2.PageListFragment;
import app.abacus.fragment2.TutorialPlayerFragment;
import app.util.AbacusUtils;
import app.util.NotificationConstants;
import app.util.PreferenceHelper;

public class PageListActivity extends BaseActivity implements View.OnClickListener,
        ApiCallback {

    /**
     * Created in onCreate. onSuccess loads it again whenever the ad SDK reports ready, so each
     * page-list response can refresh the ad.
     */
    public BannerView bannerView;

    /**
     * Stays null until the first page-list response arrives, so a tab click before then passes
     * null to the fragment factories.
     */
    public PageListResponse levelData;
    public HomeBaseBinding binding;
    /**
     * Filled from the "levelName" extra and used only to build the title, so a missing extra gives
     * the title "Level null".
     */
    public String levelNumber;
    public String levelName = "";
    /**
     * Sent as the level id in both requests. readIntentExtras replaces the default "1" with
     * whatever the "levelId" extra holds.
     */
    public String levelId = "1";
    public Boolean rateDialogShown = false;
    public App.BannerListener bannerListener = new App.BannerListener();


    /**
     * Builds and shows the rate prompt. Both buttons dismiss it and finish the activity, so this
     * prompt is the way out when the back arrow is tapped.
     */
    public final void showRateDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this, R.style.ThemeDialog)
                .setTitle(getResources().getString(R.string.app_name))
                .setIcon(R.drawable.logo)
                .setMessage("Please, rate the application at PlayStore.")
                .setPositiveButton(
                        "RATE",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which
                            ) {
                                Uri uri = Uri.parse(
                                        "market://details?id=" +
                                                getPackageName()
                                );
                                Intent myAppLinkToMarket = new Intent(
                                        Intent.ACTION_VIEW,
                                        uri
                                );

                                // Keep the Play Store out of this app's back stack
                                myAppLinkToMarket.addFlags(
                                        Intent.FLAG_ACTIVITY_NO_HISTORY |
                                                Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                                                Intent.FLAG_ACTIVITY_NEW_DOCUMENT
                                );

                                dialog.dismiss();
                                // startActivity throws ActivityNotFoundException when nothing
                                // handles the market link, and the catch retries with the store's
                                // web page for the same package.
                                try {
                                    startActivity(myAppLinkToMarket);
                                    finish();

                                } catch (ActivityNotFoundException e) {

                                    startActivity(
                                            new Intent(
                                                    Intent.ACTION_VIEW,
                                                    Uri.parse(
                                                            (
                                                                    "http://play.google.com/store/apps/details?id=" + getPackageName()
                                                            )
                                                    )
                                            )
                                    );
                                    finish();
                                }
                            }
                        }
                )
                .setNegativeButton(
                        "CANCEL",
                        new DialogInterface.OnClickListener() {
                            public void onClick(
                                    DialogInterface dialog,
                                    int which
                            ) {
                                dialog.dismiss();
                                finish();
                            }
                        }
                )
                .show();

        // The message view exists only after show() has built the dialog, so it is looked up here
        // and not on the builder.
        TextView messageView = alertDialog.findViewById(
                android.R.id.message
        );

        messageView.setTextSize(14);
        // setTextSize(14) is in sp, but setPadding takes raw pixels, so the padding changes with
        // screen density.
        messageView.setPadding(48, 40, 48, 0);
    }

    /**
     * Requests the page list for levelId as request 101. The base URL and user id come from
     * preferences written by the splash and sign-up screens, and an empty string is sent for
     * either one that was never stored.
     */
    public final void loadLevels() {
        ApiClient apiClient = ApiClient.init(
                PreferenceHelper.getString(this, "BaseUrl", "")
        );
        String userId = PreferenceHelper.getString(this, "userId", "");
        apiClient.request(this, apiClient.apiService.getPageList(levelId, userId), 101, this);
    }

    /**
     * getStringExtra returns null for an absent key, so each missing extra overwrites its field's
     * default with null.
     */
    public final void readIntentExtras() {
        Intent data = getIntent();
        if (data != null) {
            levelNumber = data.getStringExtra("levelName");
            levelName = data.getStringExtra("level");
            levelId = data.getStringExtra("levelId");
        }
    }

    /**
     * The home tab starts highlighted because the first fragment shown after loading is the page
     * list.
     */
    public final void setupListeners() {
        binding.homeLayout.setOnClickListener(this);
        binding.tutorialLayout.setOnClickListener(this);
        binding.header.tvRight.setOnClickListener(this);
        setTabSelected(binding.homeLabel, binding.homeIcon);
    }

    public final void clearTabSelection() {
        binding.homeLabel.setSelected(false);
        binding.tutorialLabel.setSelected(false);
        binding.homeIcon.setSelected(false);
        binding.tutorialIcon.setSelected(false);
    }

    public final void setupHeader() {
        setSupportActionBar(binding.header.toolbar);
        binding.header.ivLeft.setImageResource(R.drawable.ic_back_arrow);
        binding.header.ivLeft.setVisibility(View.VISIBLE);
        binding.header.ivLeft.setOnClickListener(this);
        binding.header.tvRight.setVisibility(View.VISIBLE);
        binding.header.tvRight.setText("Download Certificate");
        setTitle("Level " + levelNumber);
    }

    public final void setTabSelected(TextView textView, ImageView imageView) {
        textView.setSelected(true);
        imageView.setSelected(true);
    }

    @Override
    public void onFailure(int id, Throwable error) {
        // Only the certificate request (100) reports a failure. A failed page-list request (101)
        // shows nothing and leaves the container empty.
        if (resumed) {
            if (id == 100) {
                AbacusUtils.showToast(this, getResources().getString(R.string.txt_something_wrong));
            }
        }
    }

    @Override
    public void onNoNetwork(int id) {
        AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
        // Without network the page list cannot load, so request 101 closes the screen. A
        // certificate request only shows the toast.
        if (id == 101) {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

    }

    /**
     * Handle click events for head components
     *
     * @param view -  view that clicked
     */
    @Override
    public void onClick(View view) {
        // A tab clears every tab highlight first so that only its own is set again.
        switch (view.getId()) {
            case R.id.llHome:
                clearTabSelection();
                setTabSelected(binding.homeLabel, binding.homeIcon);
                // Tapping the home tab while the page list is already the current fragment keeps
                // it as it is. The tutorial tab always replaces the fragment.
                if (!(getCurrentFragment() instanceof PageListFragment)) {
                    showFragment(R.id.flContainer, PageListFragment.newInstance(levelData), false);
                }
                break;

            case R.id.llTutorial:
                clearTabSelection();
                setTabSelected(binding.tutorialLabel, binding.tutorialIcon);
                showFragment(R.id.flContainer, TutorialPlayerFragment.newInstance(levelData), false);
                break;

            case R.id.ivLeft:
                showRateDialog();
                break;
            case R.id.tvRight:
                // Certificate request 100 sends the shared notification id, the level and the
                // user, and onSuccess opens the link that comes back.
                ApiClient apiClient = ApiClient.init(
                        PreferenceHelper.getString(this, "BaseUrl", "")
                );
                String userId = PreferenceHelper.getString(this, "userId", "");
                apiClient.request(this, apiClient.apiService.getCertificate(NotificationConstants.notificationId, levelId, userId), 100, this);
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_page);
        // The extras must be read before setupHeader, because the title is built from levelNumber.
        readIntentExtras();
        setupHeader();
        // A 320 by 50 banner is loaded and then added to adsContainer.
        bannerView = new BannerView(this, App.bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        binding.adsContainer.addView(bannerView);
        setupListeners();
        loadLevels();

    }

    @Override
    public void onResume() {
        super.onResume();
        // When another screen has set reloadLevels, the list is fetched again, or the screen
        // closes if there is no network. clearInstance runs on every resume, after the flag has
        // been read.
        if (AppSession.getInstance().reloadLevels) {
            if (AbacusUtils.isNetworkAvailable(this)) {
                loadLevels();
            } else {
                AbacusUtils.showToast(this, getResources().getString(R.string.no_internet_connection));
                finish();
            }
        }
        AppSession.clearInstance();
    }

    @Override
    public void onSuccess(int id, BaseResponse response) {
        // Both kinds of response are ignored unless the inherited resumed flag is set.
        if (resumed) {
            if (id == 101) {
                if (UnityAds.isReady()){
                    bannerView.load();
                }
                if (response instanceof PageListResponse) {
                    String levelsListString = "";

                    // The response is stored as JSON under the level_videos key. If it has no
                    // videos, an empty string is stored instead, which overwrites any list cached
                    // for an earlier level.
                    levelData = ((PageListResponse) response);
                    if (levelData.getVideos() != null) {
                        levelsListString = new Gson().toJson(levelData);
                    }
                    PreferenceHelper.putString(this, getString(R.string.level_videos), levelsListString);
                    showFragment(R.id.flContainer, PageListFragment.newInstance(levelData), false);
                }
            } else if (id == 100) {
                if (response instanceof SimpleResponse) {
                    SimpleResponse certificateResponse = (SimpleResponse) response;
                    // A "success" status, in any letter case, treats data as a URI and hands it to
                    // whatever app can view it. Any other status shows the server's message.
                    if (certificateResponse.status.equalsIgnoreCase("success")) {
                        startActivity(new Intent(Intent.ACTION_VIEW).setData(Uri.parse(certificateResponse.data)));
                    } else {
                        AbacusUtils.showToast(this, certificateResponse.message);
                    }
                }
            }
        }
    }


    /**
     * Copies every title change into the custom header text view. binding must be set before any
     * setTitle call, and onCreate ensures this by inflating the layout before setupHeader runs.
     */
    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        binding.header.tvTitle.setText(getTitle());
    }
}
