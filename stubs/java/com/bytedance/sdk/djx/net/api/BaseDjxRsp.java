/*
 * Stand-in for com.bytedance.sdk.djx.net.api.BaseDjxRsp of the drama SDK (DJX): the base of the
 * SDK's backend responses. The stand-in talks to no backend, so a response has no payload.
 */
package com.bytedance.sdk.djx.net.api;

public class BaseDjxRsp {

    /**
     * The response payload: always null here.
     */
    public Object getData() {
        return null;
    }
}
