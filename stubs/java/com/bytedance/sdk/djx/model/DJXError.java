/*
 * Stand-in for com.bytedance.sdk.djx.model.DJXError of the drama SDK (DJX): a failed start or
 * request. The stand-in never fails, so none is made.
 */
package com.bytedance.sdk.djx.model;

public class DJXError {
    public int code;
    public String msg;
}
