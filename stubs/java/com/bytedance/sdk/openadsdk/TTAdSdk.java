/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdSdk of the CSJ (Pangle) ad SDK. No ad work is done:
 * init and start always succeed, and every ad request made through the TTAdNative it hands out
 * answers "no ad" (code 20001) on the main looper, as the real SDK reports a no-fill.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class TTAdSdk {

    /** The CSJ error code for a request that got no ad. */
    static final int NO_AD_CODE = 20001;
    static final String NO_AD_MSG = "没有广告";

    private static final TTAdManager AD_MANAGER = context -> new NoFillAdNative();

    private TTAdSdk() {
    }

    /**
     * Result of {@link #start(Callback)}.
     */
    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    /**
     * Nothing is configured: the stand-in has no network, device or download work to set up.
     */
    public static void init(Context context, TTAdConfig config) {
    }

    /**
     * Reports success asynchronously on the main looper, as the real SDK does once started.
     */
    public static void start(Callback callback) {
        new Handler(Looper.getMainLooper()).post(callback::success);
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }

    /**
     * Answers every load with the no-ad error through the listener's own error callback, posted
     * to the main looper.
     */
    private static final class NoFillAdNative implements TTAdNative {

        private final Handler mainHandler = new Handler(Looper.getMainLooper());

        @Override
        public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
            mainHandler.post(
                    () -> listener.onSplashLoadFail(new CSJAdError(NO_AD_CODE, NO_AD_MSG)));
        }

        @Override
        public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadNativeExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }

        @Override
        public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
            mainHandler.post(() -> listener.onError(NO_AD_CODE, NO_AD_MSG));
        }
    }
}
