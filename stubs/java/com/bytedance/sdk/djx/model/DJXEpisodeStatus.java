/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXEpisodeStatus of the drama SDK (DJX): the unlock
 * status of one episode. Only named as a type by the SDK patch classes in
 * com.bytedance.sdk.djx.proguard.
 */
package com.bytedance.sdk.djx.model;

public class DJXEpisodeStatus {
}
