/*
 * Stand-in for com.bytedance.sdk.djx.model.ev.BEGlobalSpeedUpdate of the drama SDK (DJX): the bus
 * event sent when the global play speed changes.
 */
package com.bytedance.sdk.djx.model.ev;

public class BEGlobalSpeedUpdate {

    private BEGlobalSpeedUpdate() {
    }

    public static BEGlobalSpeedUpdate build() {
        return new BEGlobalSpeedUpdate();
    }
}
