/*
 * Stand-in for com.qq.e.ads.interstitial2.UnifiedInterstitialAD of the GDT (Tencent Youlianghui) ad
 * SDK. Both loads answer "no ad" through onNoAD on the main looper, so nothing is ever shown.
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {

    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId,
            UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        postNoAd();
    }

    public void loadFullScreenAD() {
        postNoAd();
    }

    /**
     * No ad was ever received, so there is nothing to show.
     */
    public void show() {
    }

    /**
     * No ad was ever received, so there is nothing to show.
     */
    public void showFullScreenAD(Activity activity) {
    }

    private void postNoAd() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD_CODE, AdError.NO_AD_MSG)));
    }
}
