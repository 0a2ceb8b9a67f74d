/*
 * Stand-in for com.qq.e.comm.managers.GDTAdSdk of the GDT (Tencent Youlianghui) ad SDK. No ad work
 * is done: start always succeeds, reported on the main looper.
 */
package com.qq.e.comm.managers;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class GDTAdSdk {

    private GDTAdSdk() {
    }

    /**
     * Result of {@link #start(OnStartListener)}.
     */
    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    /**
     * Nothing is registered: the stand-in has no app id to check.
     */
    public static void initWithoutStart(Context context, String appId) {
    }

    /**
     * Never fails, though the real start can.
     */
    public static void start(OnStartListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onStartSuccess);
    }
}
