/*
 * Application subclass whose onCreate runs once per process, before any activity, and prepares
 * shared services in order: speech support, the Unity Ads SDK, debug-level logging and a
 * notification channel. It also holds the ad placement ids and listener types that activities
 * reuse. Every listener callback here only writes to logcat under the tag AA, so ad events never
 * change app state.
 */
package alrivik.abacus;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.util.Log;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

import app.log.Logger;
import app.log.SpeechManager;

public class App extends Application {


    /**
     * Read by MainActivity.setUpUi when it builds its BannerView; the SDK identifies the banner
     * slot by this string.
     */
    public static String bannerPlacementId = "Banner_Android1";
    public static String rewardedPlacementId = "Rewarded_Android";

    /**
     * One listener instance for every show call that passes it. Failures are logged with their
     * error and message, and the other events only with the placement id.
     */
    public static IUnityAdsShowListener adsShowListener = new IUnityAdsShowListener() {
        @Override
        public void onUnityAdsShowFailure(String placementId, UnityAds.UnityAdsShowError error, String message) {
            Log.e("AA", "Unity Ads failed to show ad for " + placementId + " with error: [" + error + "] " + message);
        }

        @Override
        public void onUnityAdsShowStart(String placementId) {
            Log.v("AA", "onUnityAdsShowStart: " + placementId);
        }

        @Override
        public void onUnityAdsShowClick(String placementId) {
            Log.v("AA", "onUnityAdsShowClick: " + placementId);
        }

        @Override
        public void onUnityAdsShowComplete(String placementId, UnityAds.UnityAdsShowCompletionState state) {
            Log.v("AA", "onUnityAdsShowComplete: " + placementId);
        }
    };
    /**
     * Static nested, so it needs no App instance, and MainActivity creates its own. A failed load
     * logs the error info, while the other callbacks log the banner view itself.
     */
    public static class BannerListener implements BannerView.IListener {

        @Override
        public void onBannerLoaded(BannerView bannerAdView) {
            Log.d("AA", bannerAdView.toString());
        }

        @Override
        public void onBannerClick(BannerView bannerAdView) {
            Log.d("AA", bannerAdView.toString());
        }

        @Override
        public void onBannerFailedToLoad(BannerView bannerAdView, BannerErrorInfo errorInfo) {
            Log.d("AA", errorInfo.toString());
        }

        @Override
        public void onBannerLeftApplication(BannerView bannerAdView) {
            Log.d("AA", bannerAdView.toString());
        }

    }
    /**
     * Create NotificationChannel
     */
    public final void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            //Creating a notify channel
            NotificationChannel channel = new NotificationChannel("alrivik_abacus_notification_local_channel_id", "Abacus", NotificationManager.IMPORTANCE_HIGH);
            channel.setDescription("Abacus Notification Description");
            NotificationManager notify = getSystemService(NotificationManager.class);

            if (notify != null) {
                notify.createNotificationChannel(channel);
            }
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        SpeechManager.init(this, getPackageName());
        // The third argument is the test-mode flag, here off. Because this runs before any
        // activity exists, the banner MainActivity later loads is requested after initialization
        // has begun.
        UnityAds.initialize(this, "YOUR_UNITY_GAME_ID", false);
        Logger.setLevel(Logger.LogLevel.DEBUG);
        createNotificationChannel();
    }
}
