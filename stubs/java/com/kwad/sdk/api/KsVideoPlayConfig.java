/*
 * Stand-in for com.kwad.sdk.api.KsVideoPlayConfig of the Kuaishou ad SDK: the play options taken by
 * the show calls of reward and interstitial ads (the app passes null).
 */
package com.kwad.sdk.api;

public class KsVideoPlayConfig {

    private KsVideoPlayConfig() {
    }
}
