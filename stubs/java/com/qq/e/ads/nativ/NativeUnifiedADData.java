/*
 * Stand-in for com.qq.e.ads.nativ.NativeUnifiedADData of the GDT (Tencent Youlianghui) ad SDK: one
 * loaded self-rendered ad. The stand-in never loads one, since every load answers "no ad".
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public interface NativeUnifiedADData {

    void bindAdToView(Context context, NativeAdContainer container,
            FrameLayout.LayoutParams adLogoParams, List<View> clickViews);

    String getIconUrl();

    String getTitle();

    String getDesc();
}
