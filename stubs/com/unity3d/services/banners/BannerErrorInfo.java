/* Stand-in for the Unity Ads SDK's banner error (see BannerView). */
package com.unity3d.services.banners;

/**
 * Holds only a message; the SDK's also carries an error code.
 */
public class BannerErrorInfo {
    private final String message;

    public BannerErrorInfo(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
