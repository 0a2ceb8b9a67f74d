/*
 * Stand-in for com.kwad.sdk.api.KsInterstitialAd of the Kuaishou ad SDK: a loaded interstitial. The
 * stand-in never loads one, since every load answers "no ad".
 */
package com.kwad.sdk.api;

import android.app.Activity;

public interface KsInterstitialAd {

    void setAdInteractionListener(AdInteractionListener listener);

    void showInterstitialAd(Activity activity, KsVideoPlayConfig config);

    interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }
}
