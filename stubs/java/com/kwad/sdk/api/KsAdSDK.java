/*
 * Stand-in for com.kwad.sdk.api.KsAdSDK of the Kuaishou ad SDK. No ad work is done: start reports
 * success to the SdkConfig's start callback on the main looper, and every load made through the
 * load manager answers "no ad" (code 40003) on the main looper.
 */
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class KsAdSDK {

    /** The Kuaishou error code for a request that got no ad, with its message. */
    private static final int NO_AD_CODE = 40003;
    private static final String NO_AD_MSG = "无广告返回";

    private static final KsLoadManager LOAD_MANAGER = new NoFillLoadManager();

    private static SdkConfig sConfig;

    private KsAdSDK() {
    }

    /**
     * Keeps the config so that {@link #start()} can report to its start callback.
     */
    public static void init(Context context, SdkConfig config) {
        sConfig = config;
    }

    public static void start() {
        KsInitCallback callback = sConfig.startCallback;
        new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    /**
     * Answers every load with the no-ad error through the listener's onError, posted to the main
     * looper.
     */
    private static final class NoFillLoadManager implements KsLoadManager {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    }
}
