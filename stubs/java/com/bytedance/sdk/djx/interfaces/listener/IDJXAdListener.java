/*
 * Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener of the drama SDK (DJX): the
 * ad events of a drama page, each a no-op unless overridden. The stand-in shows no ads, so none is
 * fired.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.Map;

public abstract class IDJXAdListener {

    public void onDJXAdRequest(Map<String, Object> params) {
    }

    public void onDJXAdRequestSuccess(Map<String, Object> params) {
    }

    public void onDJXAdRequestFail(int code, String msg, Map<String, Object> params) {
    }

    public void onDJXAdFillFail(Map<String, Object> params) {
    }

    public void onDJXAdShow(Map<String, Object> params) {
    }

    public void onDJXAdPlayStart(Map<String, Object> params) {
    }

    public void onDJXAdPlayPause(Map<String, Object> params) {
    }

    public void onDJXAdPlayContinue(Map<String, Object> params) {
    }

    public void onDJXAdPlayComplete(Map<String, Object> params) {
    }

    public void onDJXAdClicked(Map<String, Object> params) {
    }

    public void onRewardVerify(Map<String, Object> params) {
    }

    public void onSkippedVideo(Map<String, Object> params) {
    }
}
