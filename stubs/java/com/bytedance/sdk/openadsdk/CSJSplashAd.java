/*
 * Stand-in for com.bytedance.sdk.openadsdk.CSJSplashAd of the CSJ (Pangle) ad SDK: a rendered
 * splash ad. The stand-in never renders one, since every load answers "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

public interface CSJSplashAd {

    void setSplashAdListener(SplashAdListener listener);

    void showSplashView(ViewGroup container);

    void hideSkipButton();

    interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }
}
