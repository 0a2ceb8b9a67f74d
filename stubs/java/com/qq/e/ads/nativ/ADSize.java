/*
 * Stand-in for com.qq.e.ads.nativ.ADSize of the GDT (Tencent Youlianghui) ad SDK: the requested
 * size of a template feed ad, in dp.
 */
package com.qq.e.ads.nativ;

public final class ADSize {

    /** Lets the SDK size the height to the content. */
    public static final int AUTO_HEIGHT = -2;

    /**
     * No ad is ever laid out, so the size is not kept.
     */
    public ADSize(int width, int height) {
    }
}
