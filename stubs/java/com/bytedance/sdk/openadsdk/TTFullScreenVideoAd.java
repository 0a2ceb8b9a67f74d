/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTFullScreenVideoAd of the CSJ (Pangle) ad SDK: a loaded
 * full-screen (interstitial) video. The stand-in never loads one, since every load answers "no ad".
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTFullScreenVideoAd {

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);

    void showFullScreenVideoAd(Activity activity);

    interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }
}
