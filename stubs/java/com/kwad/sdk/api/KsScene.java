/*
 * Stand-in for com.kwad.sdk.api.KsScene of the Kuaishou ad SDK: an ad request's slot id and
 * options. Every request answers "no ad" whatever the slot, so the builder keeps none of the
 * values.
 */
package com.kwad.sdk.api;

import com.kwad.sdk.api.model.SplashAdExtraData;

public final class KsScene {

    private KsScene() {
    }

    public static final class Builder {

        public Builder(long posId) {
        }

        public Builder width(int widthDp) {
            return this;
        }

        public Builder adNum(int adNum) {
            return this;
        }

        public Builder setSplashExtraData(SplashAdExtraData extraData) {
            return this;
        }

        public KsScene build() {
            return new KsScene();
        }
    }
}
