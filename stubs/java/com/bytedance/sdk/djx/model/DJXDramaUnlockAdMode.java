/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode of the drama SDK (DJX): whether
 * episodes unlock through the SDK's own ads (common) or the host's (specific).
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockAdMode {
    MODE_COMMON,
    MODE_SPECIFIC
}
