/*
 * Stand-in for com.qq.e.ads.nativ.NativeExpressADView of the GDT (Tencent Youlianghui) ad SDK: a
 * loaded template feed ad view. The stand-in never creates one, since every load answers "no ad".
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class NativeExpressADView extends FrameLayout {

    protected NativeExpressADView(Context context) {
        super(context);
    }

    public abstract void render();

    public abstract boolean isValid();
}
