/*
 * Stand-in for com.bytedance.sdk.djx.utils.bus.DJXBus of the drama SDK (DJX): the SDK's internal
 * event bus. In the real SDK its own pages subscribe to it; the stand-in has no pages that listen,
 * so a sent event reaches no one.
 */
package com.bytedance.sdk.djx.utils.bus;

public final class DJXBus {

    private static final DJXBus INSTANCE = new DJXBus();

    private DJXBus() {
    }

    public static DJXBus getInstance() {
        return INSTANCE;
    }

    public void sendEvent(Object event) {
    }
}
