/*
 * Stand-in for com.bytedance.sdk.djx.model.DramaFeed of the drama SDK (DJX): one item of a drama
 * feed response. Only named as a type by the SDK patch classes in com.bytedance.sdk.djx.proguard.
 */
package com.bytedance.sdk.djx.model;

public class DramaFeed {
}
