/*
 * Stand-in for com.qq.e.ads.nativ.NativeUnifiedAD of the GDT (Tencent Youlianghui) ad SDK: the
 * self-rendered feed loader. A load answers "no ad" through onNoAD on the main looper.
 */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.qq.e.comm.util.AdError;

public class NativeUnifiedAD {

    private final NativeADUnifiedListener listener;

    public NativeUnifiedAD(Context context, String posId, NativeADUnifiedListener listener) {
        this.listener = listener;
    }

    public void loadData(int count) {
        new Handler(Looper.getMainLooper()).post(
                () -> listener.onNoAD(new AdError(AdError.NO_AD_CODE, AdError.NO_AD_MSG)));
    }
}
