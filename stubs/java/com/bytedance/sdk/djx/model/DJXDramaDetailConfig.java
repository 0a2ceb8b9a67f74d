/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXDramaDetailConfig of the drama SDK (DJX): how a drama
 * detail page unlocks episodes, and its listeners. The stand-in's pages play nothing, so the
 * settings are not kept.
 */
package com.bytedance.sdk.djx.model;

import com.bytedance.sdk.djx.interfaces.listener.IDJXAdListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaListener;
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener;

public final class DJXDramaDetailConfig {

    private DJXDramaDetailConfig() {
    }

    /**
     * @param freeSet        the number of free episodes
     * @param unlockListener the host's part in unlocking the others
     */
    public static DJXDramaDetailConfig obtain(DJXDramaUnlockAdMode adMode, int freeSet,
            IDJXDramaUnlockListener unlockListener) {
        return new DJXDramaDetailConfig();
    }

    public DJXDramaDetailConfig listener(IDJXDramaListener listener) {
        return this;
    }

    public DJXDramaDetailConfig adListener(IDJXAdListener listener) {
        return this;
    }

    public DJXDramaDetailConfig hideRewardDialog(boolean hide) {
        return this;
    }
}
