/*
 * Home screen with a header and a bar of tab layouts that share one click handler. A click first
 * clears every label's and icon's selected state; the case for the clicked view id then selects
 * that tab's pair and puts a new fragment into R.id.main_container. onCreate inflates the binding
 * and calls setUpUi. setUpUi also loads a Unity banner into adsContainer and ends with a simulated
 * tap on home, so a first fragment is shown. The header logo opens AbacusFullActivity, and the
 * header's right text opens a chat link.
 */
package alrivik.abacus;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.databinding.MainBaseBinding;

import app.util.AbacusUtils;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerView;
import com.unity3d.services.banners.UnityBannerSize;

import app.abacus.fragment2.AboutFragment;
import app.abacus.fragment2.AchievementFragment;
import app.abacus.fragment2.CountingFragment;
import app.abacus.fragment2.HomeFragment;
import app.abacus.fragment2.IntroFragment;
import app.abacus.fragment2.SettingFragment;
import app.abacus.fragment2.TutorialFragment;
import app.abacus.fragment2.UpdateProfileFragment;

public class MainActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in onCreate. Every other method reads views through it, so none of them may run
     * before setContentView.
     */
    public MainBaseBinding binding;
    public ProgressDialog progressDialog;
    public BannerView bannerView;
    /**
     * One listener per activity; it only logs banner events.
     */
    public App.BannerListener bannerListener = new App.BannerListener();

    /**
     * Builds an ACTION_VIEW intent for a chat link and pins it to the com.whatsapp package, so no
     * other app can handle it. If that package is missing, startActivity throws, and the catch
     * shows a toast instead.
     */
    private void openWhatsApp(View view) {
        try {
            getPackageManager();
            Intent sendIntent = new Intent(Intent.ACTION_VIEW);
            String toNumber = "910000000000"; // country code and number, without + or leading zeros
            sendIntent.setPackage("com.whatsapp");
            sendIntent.setData(Uri.parse("https://api.whatsapp.com/send?phone=" + toNumber));
            startActivity(sendIntent);
        } catch (Exception ignored) {
            AbacusUtils.showToast(MainActivity.this, "Whatsapp is not installed");
        }
    }

    /**
     * Order matters here. The listener is attached before load so that load callbacks reach it.
     * performClick comes last because it goes through onClick, which needs the click listeners and
     * header already set up.
     */
    public final void setUpUi() {
        // The banner is requested at 320 by 50 dp.
        bannerView = new BannerView(this, App.bannerPlacementId, new UnityBannerSize(320, 50));
        bannerView.setListener(bannerListener);
        bannerView.load();
        binding.adsContainer.addView(bannerView);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Please wait...");
        progressDialog.setCancelable(true);
        setUpHeader();
        binding.homeLayout.setOnClickListener(this);
        binding.profileLayout.setOnClickListener(this);
        binding.countingLayout.setOnClickListener(this);
        binding.updateLayout.setOnClickListener(this);
        binding.introLayout.setOnClickListener(this);
        binding.achieveLayout.setOnClickListener(this);
        binding.settingLayout.setOnClickListener(this);
        binding.tutorialLayout.setOnClickListener(this);
        binding.aboutLayout.setOnClickListener(this);
        binding.homeLayout.performClick();
    }

    /**
     * No back stack entry is added, unlike in BaseActivity.showFragment, so Back does not return
     * to the previous tab. currentFragment is also left unchanged.
     */
    public final void replaceFragment(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.main_container, fragment);
        fragmentTransaction.commit();
    }

    /**
     * Resets all eight label and icon pairs, so that after setTabSelected at most one tab shows as
     * selected.
     */
    public final void clearSelection() {
        binding.homeLabel.setSelected(false);
        binding.profileLabel.setSelected(false);
        binding.introLabel.setSelected(false);
        binding.achieveLabel.setSelected(false);
        binding.settingLabel.setSelected(false);
        binding.tutorialLabel.setSelected(false);
        binding.aboutLabel.setSelected(false);
        binding.countingLabel.setSelected(false);
        binding.homeIcon.setSelected(false);
        binding.profileIcon.setSelected(false);
        binding.introIcon.setSelected(false);
        binding.achieveIcon.setSelected(false);
        binding.settingIcon.setSelected(false);
        binding.tutorialIcon.setSelected(false);
        binding.aboutIcon.setSelected(false);
        binding.countingIcon.setSelected(false);
    }

    public final void setUpHeader() {
        binding.header.ivLeft.setImageResource(R.drawable.logo);
        binding.header.ivLeft.setVisibility(View.VISIBLE);
        binding.header.ivLeft.setOnClickListener(this);
        binding.header.tvTitle.setText(getString(R.string.know_abacus));
        binding.header.tvRight.setVisibility(View.VISIBLE);
        binding.header.tvRight.setText("HelpLine");
        binding.header.tvRight.setOnClickListener(view -> openWhatsApp(view));
    }

    public final void setTabSelected(TextView textView, ImageView imageView) {
        textView.setSelected(true);
        imageView.setSelected(true);
    }

    @Override
    public void onClick(View v) {
        clearSelection();
        switch (v.getId()) {
            case R.id.ivLeft:
                startActivity(new Intent(this, AbacusFullActivity.class));
                break;
            case R.id.llAbout:
                setTabSelected(binding.aboutLabel, binding.aboutIcon);
                replaceFragment(new AboutFragment());
                break;
            case R.id.llAchieve:
                setTabSelected(binding.achieveLabel, binding.achieveIcon);
                replaceFragment(new AchievementFragment());
                break;
            case R.id.llCounting:
                setTabSelected(binding.countingLabel, binding.countingIcon);
                replaceFragment(new CountingFragment());
                break;
            case R.id.llHome:
                // The home case requests the banner again only while UnityAds.isReady() reports
                // true. The load in setUpUi already covers the first display.
                if (UnityAds.isReady()) {
                    bannerView.load();
                }
                setTabSelected(binding.homeLabel, binding.homeIcon);
                replaceFragment(new HomeFragment());
                break;
            case R.id.llIntro:
                setTabSelected(binding.introLabel, binding.introIcon);
                replaceFragment(new IntroFragment());
                break;
            case R.id.llProfile:
                setTabSelected(binding.profileLabel, binding.profileIcon);
                replaceFragment(new UpdateProfileFragment());
                break;
            case R.id.llSetting:
                setTabSelected(binding.settingLabel, binding.settingIcon);
                replaceFragment(new SettingFragment());
                break;
            case R.id.llTutorial:
                setTabSelected(binding.tutorialLabel, binding.tutorialIcon);
                replaceFragment(new TutorialFragment());
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DataBindingUtil inflates activity_main, sets it as the content view and returns its
        // binding, which setUpUi then uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);

        setUpUi();
    }
}
