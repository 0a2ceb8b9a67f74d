/*
 * Stand-in for com.bytedance.sdk.djx.DJXSdkConfig of the drama SDK (DJX): the init settings.
 */
package com.bytedance.sdk.djx;

public final class DJXSdkConfig {

    private IDJXPrivacyController privacyController;

    private DJXSdkConfig() {
    }

    public IDJXPrivacyController getPrivacyController() {
        return privacyController;
    }

    public void setPrivacyController(IDJXPrivacyController privacyController) {
        this.privacyController = privacyController;
    }

    public static final class Builder {
        public DJXSdkConfig build() {
            return new DJXSdkConfig();
        }
    }
}
