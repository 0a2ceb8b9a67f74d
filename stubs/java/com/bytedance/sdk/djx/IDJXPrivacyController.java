/*
 * Stand-in for com.bytedance.sdk.djx.IDJXPrivacyController of the drama SDK (DJX): the privacy
 * switches given in DJXSdkConfig.
 */
package com.bytedance.sdk.djx;

public abstract class IDJXPrivacyController {

    /**
     * Whether teenager mode is on; off unless overridden.
     */
    public boolean isTeenagerMode() {
        return false;
    }
}
