/*
 * Stand-in for com.kwad.sdk.api.SdkConfig of the Kuaishou ad SDK: the init settings. Only the start
 * callback is kept, since it is the one KsAdSDK.start() answers to.
 */
package com.kwad.sdk.api;

public final class SdkConfig {

    final KsInitCallback startCallback;

    private SdkConfig(Builder builder) {
        this.startCallback = builder.startCallback;
    }

    public static final class Builder {
        private KsInitCallback startCallback;

        public Builder appId(String appId) {
            return this;
        }

        public Builder showNotification(boolean show) {
            return this;
        }

        public Builder debug(boolean debug) {
            return this;
        }

        public Builder customController(KsCustomController controller) {
            return this;
        }

        public Builder setStartCallback(KsInitCallback callback) {
            this.startCallback = callback;
            return this;
        }

        public SdkConfig build() {
            return new SdkConfig(this);
        }
    }
}
