/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTCustomController of the CSJ (Pangle) ad SDK: the
 * privacy controller passed in TTAdConfig. The app overrides none of its switches.
 */
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
}
