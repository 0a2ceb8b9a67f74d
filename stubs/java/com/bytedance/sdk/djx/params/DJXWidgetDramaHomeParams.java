/*
 * Stand-in for com.bytedance.sdk.djx.params.DJXWidgetDramaHomeParams of the drama SDK (DJX): the
 * settings of the drama home page. The stand-in's page is empty, so the settings are not kept.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaHomeListener;
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaHomeParams {

    private DJXWidgetDramaHomeParams() {
    }

    /**
     * @param detailConfig the settings of the detail pages opened from the home page
     */
    public static DJXWidgetDramaHomeParams obtain(DJXDramaDetailConfig detailConfig) {
        return new DJXWidgetDramaHomeParams();
    }

    public DJXWidgetDramaHomeParams showBackBtn(boolean show) {
        return this;
    }

    public DJXWidgetDramaHomeParams listener(IDJXDramaHomeListener listener) {
        return this;
    }
}
