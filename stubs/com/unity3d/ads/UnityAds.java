/*
 * Stand-in for the Unity Ads SDK, which no package registry serves. Ad service: not rebuilt.
 * It never has an ad: isReady() is false and a show reports a failure to its listener.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.content.Context;

public final class UnityAds {
    public enum UnityAdsShowError { NOT_READY }

    /**
     * Has no values, unlike the SDK's SKIPPED and COMPLETED, so no show can complete.
     */
    public enum UnityAdsShowCompletionState { }

    private UnityAds() { }

    public static void initialize(Context context, String gameId, boolean testMode) { }

    public static boolean isReady() {
        return false;
    }

    public static void show(Activity activity, String placementId, UnityAdsShowOptions options, IUnityAdsShowListener listener) {
        listener.onUnityAdsShowFailure(placementId, UnityAdsShowError.NOT_READY, "no ads in this build");
    }
}
