/*
 * Stand-in for com.qq.e.ads.nativ.widget.NativeAdContainer of the GDT (Tencent Youlianghui) ad SDK:
 * the frame a self-rendered ad is bound into, placed in layouts. Here it is a plain FrameLayout,
 * since no ad is ever bound.
 */
package com.qq.e.ads.nativ.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class NativeAdContainer extends FrameLayout {

    public NativeAdContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
