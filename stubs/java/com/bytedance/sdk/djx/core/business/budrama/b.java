/*
 * Stand-in for com.bytedance.sdk.djx.core.business.budrama.b, an obfuscated class of the drama SDK
 * (DJX) that hands a new global play speed to the SDK's player. The stand-in has no player, so the
 * speed goes nowhere.
 */
package com.bytedance.sdk.djx.core.business.budrama;

public class b {

    public void a(float speed) {
    }
}
