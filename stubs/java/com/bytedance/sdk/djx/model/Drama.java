/*
 * Stand-in for com.bytedance.sdk.djx.model.Drama of the drama SDK (DJX): a drama as the SDK's
 * backend sends it. Only named as a type by the SDK patch classes in
 * com.bytedance.sdk.djx.proguard.
 */
package com.bytedance.sdk.djx.model;

public class Drama {
}
