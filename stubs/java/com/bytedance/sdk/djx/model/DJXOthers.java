/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXOthers of the drama SDK (DJX): extra data that comes
 * with a request's result. The stand-in's results carry none.
 */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
}
