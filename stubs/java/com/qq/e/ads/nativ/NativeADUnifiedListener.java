/*
 * Stand-in for com.qq.e.ads.nativ.NativeADUnifiedListener of the GDT (Tencent Youlianghui) ad SDK:
 * the self-rendered feed load listener.
 */
package com.qq.e.ads.nativ;

import com.qq.e.comm.util.AdError;

import java.util.List;

public interface NativeADUnifiedListener {
    void onNoAD(AdError error);

    void onADLoaded(List<NativeUnifiedADData> ads);
}
