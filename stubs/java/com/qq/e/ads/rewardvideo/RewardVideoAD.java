/*
 * Stand-in for com.qq.e.ads.rewardvideo.RewardVideoAD of the GDT (Tencent Youlianghui) ad SDK. A
 * load answers "no ad" through onError on the main looper, so the ad never becomes valid.
 */
package com.qq.e.ads.rewardvideo;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class RewardVideoAD {

    private final RewardVideoADListener listener;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onError(new AdError(AdError.NO_AD_CODE, AdError.NO_AD_MSG)));
    }

    /**
     * False: no ad is ever loaded.
     */
    public boolean isValid() {
        return false;
    }

    /**
     * No ad is ever loaded, so there is nothing to show.
     */
    public void showAD() {
    }
}
