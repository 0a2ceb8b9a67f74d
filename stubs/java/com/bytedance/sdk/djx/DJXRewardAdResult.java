/*
 * Stand-in for com.bytedance.sdk.djx.DJXRewardAdResult of the drama SDK (DJX): the result of a
 * custom reward ad, handed back to unlock an episode. The stand-in runs no unlock flow, so the
 * result is not kept.
 */
package com.bytedance.sdk.djx;

public class DJXRewardAdResult {

    public DJXRewardAdResult(boolean verify) {
    }
}
