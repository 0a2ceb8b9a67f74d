/*
 * Stand-in for com.kwad.sdk.api.model.SplashAdExtraData of the Kuaishou ad SDK: interaction options
 * of a splash ad. No splash ad is ever shown, so the option is not kept.
 */
package com.kwad.sdk.api.model;

public class SplashAdExtraData {

    public void setDisableShakeStatus(boolean disable) {
    }
}
