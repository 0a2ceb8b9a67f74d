/*
 * Stand-in for com.qq.e.ads.splash.SplashAD of the GDT (Tencent Youlianghui) ad SDK. A fetch
 * answers "no ad" through onNoAD on the main looper, so nothing is ever shown.
 */
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    private final SplashADListener listener;

    /**
     * fetchDelay, the real fetch timeout, is ignored here.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchDelay) {
        this.listener = listener;
    }

    public void fetchAdOnly() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD_CODE, AdError.NO_AD_MSG)));
    }

    /**
     * No ad was ever fetched, so there is nothing to put in the container.
     */
    public void showAd(ViewGroup container) {
    }
}
