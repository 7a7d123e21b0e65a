/* Stand-in for the Unity Ads SDK's show options (see UnityAds). */
package com.unity3d.ads;

/**
 * Holds nothing, unlike the SDK's options, which take keyed values.
 */
public class UnityAdsShowOptions { }
