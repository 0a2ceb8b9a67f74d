/*
 * Stand-in for com.qq.e.comm.util.AdError of the GDT (Tencent Youlianghui) ad SDK: the error given
 * to the ad listeners. The stand-in's loads all answer NO_AD (5004).
 */
package com.qq.e.comm.util;

public class AdError {

    /** The GDT error code for a request that got no ad, with its message. */
    public static final int NO_AD_CODE = 5004;
    public static final String NO_AD_MSG = "没有广告";

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
