/*
 * Stand-in for com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams of the drama SDK (DJX): the
 * settings of a drama detail (player) page. The stand-in's page is empty, so the settings are not
 * kept.
 */
package com.bytedance.sdk.djx.params;

import com.bytedance.sdk.djx.model.DJXDramaDetailConfig;

public final class DJXWidgetDramaDetailParams {

    private DJXWidgetDramaDetailParams() {
    }

    /**
     * @param dramaId the drama to play
     * @param index   the episode to open at
     */
    public static DJXWidgetDramaDetailParams obtain(long dramaId, int index,
            DJXDramaDetailConfig config) {
        return new DJXWidgetDramaDetailParams();
    }

    /**
     * @param duration the position to start the episode at
     */
    public DJXWidgetDramaDetailParams currentDuration(int duration) {
        return this;
    }
}
