/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXDramaUnlockMethod of the drama SDK (DJX): how an
 * episode is unlocked.
 */
package com.bytedance.sdk.djx.model;

public enum DJXDramaUnlockMethod {
    METHOD_AD
}
