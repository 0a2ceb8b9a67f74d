/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXUnlockModeType of the drama SDK (DJX): the kind of an
 * unlock.
 */
package com.bytedance.sdk.djx.model;

public enum DJXUnlockModeType {
    UNLOCKTYPE_DEFAULT
}
