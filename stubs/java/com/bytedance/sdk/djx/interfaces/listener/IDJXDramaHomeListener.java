/*
 * Stand-in for com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener of the drama SDK
 * (DJX): the events of the drama home page, a no-op unless overridden. The stand-in's home page is
 * empty, so none is fired.
 */
package com.bytedance.sdk.djx.interfaces.listener;

import com.bytedance.sdk.djx.model.DJXDrama;

import java.util.Map;

public abstract class IDJXDramaHomeListener {

    public void onItemClick(DJXDrama drama, Map<String, Object> params) {
    }
}
