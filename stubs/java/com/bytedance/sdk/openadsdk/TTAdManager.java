/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdManager of the CSJ (Pangle) ad SDK: the manager
 * returned by TTAdSdk.getAdManager(), which creates the ad loaders.
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public interface TTAdManager {
    TTAdNative createAdNative(Context context);
}
