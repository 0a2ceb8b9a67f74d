/*
 * Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXDramaCardListener of the drama SDK
 * (DJX): the video and request events of a drama card, each a no-op unless overridden. The stand-in
 * plays no video, so none is fired.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import java.util.List;
import java.util.Map;

public abstract class IDJXDramaCardListener {

    public void onDJXVideoPlay(Map<String, Object> params) {
    }

    public void onDJXVideoPause(Map<String, Object> params) {
    }

    public void onDJXVideoContinue(Map<String, Object> params) {
    }

    public void onDJXVideoCompletion(Map<String, Object> params) {
    }

    public void onDJXVideoOver(Map<String, Object> params) {
    }

    public void onDJXRequestFail(int code, String msg, Map<String, Object> params) {
    }

    public void onDJXRequestSuccess(List<Map<String, Object>> params) {
    }
}
