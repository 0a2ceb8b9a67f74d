/*
 * Stand-in for com.bytedance.sdk.openadsdk.CSJAdError of the CSJ (Pangle) ad SDK: the error given
 * to the splash listener.
 */
package com.bytedance.sdk.openadsdk;

public class CSJAdError {

    private final int code;
    private final String msg;

    public CSJAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
