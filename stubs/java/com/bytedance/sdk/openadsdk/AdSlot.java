/*
 * Stand-in for com.bytedance.sdk.openadsdk.AdSlot of the CSJ (Pangle) ad SDK: an ad request's slot
 * id and sizes, built with the builder setters the app calls. Every request answers "no ad"
 * whatever the slot, so the builder keeps none of the values.
 */
package com.bytedance.sdk.openadsdk;

public final class AdSlot {

    private AdSlot() {
    }

    public static final class Builder {
        public Builder setCodeId(String codeId) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            return this;
        }

        public Builder setExpressViewAcceptedSize(float widthDp, float heightDp) {
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            return this;
        }

        public Builder setAdCount(int count) {
            return this;
        }

        public Builder setAdLoadType(TTAdLoadType loadType) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot();
        }
    }
}
