/*
 * Stand-in for com.alipay.sdk.app.PayTask of the Alipay SDK. No payment is made: every pay answers
 * as if the user cancelled (resultStatus "6001"), in the same map shape as the real payV2. Only a
 * test may make it answer paid, through setTestResult.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** The status of a pay the user cancelled. */
    private static final String STATUS_CANCELLED = "6001";
    /** The status of a successful pay. */
    private static final String STATUS_PAID = "9000";

    private static volatile String sResultStatus = STATUS_CANCELLED;

    /**
     * The activity is not kept; the real PayTask opens its pay flow from it.
     */
    public PayTask(Activity activity) {
    }

    /**
     * TEST ONLY: sets the status every later pay answers with, e.g. "9000" for paid. Null restores
     * the default, "6001" (cancelled). App code must never call this.
     */
    public static void setTestResult(String resultStatus) {
        sResultStatus = resultStatus == null ? STATUS_CANCELLED : resultStatus;
    }

    /**
     * Answers at once with the map the real SDK returns when the pay flow ends: "resultStatus",
     * "result" (the signed response, which the stand-in leaves empty) and "memo". The real call
     * blocks until the user leaves the Alipay screen, so callers run it off the main thread.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status = sResultStatus;
        HashMap<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", STATUS_CANCELLED.equals(status) ? "用户中途取消" : "");
        return result;
    }
}
