/*
 * Stand-in for com.bytedance.sdk.openadsdk.TTAdLoadType of the CSJ (Pangle) ad SDK: marks a request
 * as a preload.
 */
package com.bytedance.sdk.openadsdk;

public enum TTAdLoadType {
    PRELOAD
}
