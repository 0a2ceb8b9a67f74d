/*
 * Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener of the drama SDK
 * (DJX): the host's part in unlocking an episode. The stand-in plays no episode, so it never starts
 * an unlock flow.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.DJXRewardAdResult;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo;

import java.util.Map;

public interface IDJXDramaUnlockListener {

    void unlockFlowStart(DJXDrama drama, UnlockCallback callback, Map<String, Object> map);

    void unlockFlowEnd(DJXDrama drama, UnlockErrorStatus errCode, Map<String, Object> map);

    /**
     * Called in the specific-ad unlock mode for the host to show its own reward ad; nothing
     * unless overridden.
     */
    default void showCustomAd(DJXDrama drama, CustomAdCallback callback) {
    }

    interface UnlockCallback {
        void onConfirm(DJXDramaUnlockInfo unlockInfo);
    }

    interface CustomAdCallback {
        void onShow(String cpm);

        void onRewardVerify(DJXRewardAdResult result);
    }

    /**
     * Why an unlock flow ended without unlocking. The stand-in never runs a flow, so it names no
     * status.
     */
    enum UnlockErrorStatus {
    }
}
