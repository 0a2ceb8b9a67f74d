/*
 * Stand-in for com.bytedance.sdk.djx.DJXPlaySpeedScope of the drama SDK (DJX): whether a play speed
 * applies to the whole drama or to the current episode only.
 */
package com.bytedance.sdk.djx;

public enum DJXPlaySpeedScope {
    DJX_VIDEO_SPEED_SCOPE_DRAMA,
    DJX_VIDEO_SPEED_SCOPE_EPISODE
}
