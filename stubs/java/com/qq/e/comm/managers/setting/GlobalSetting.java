/*
 * Stand-in for com.qq.e.comm.managers.setting.GlobalSetting of the GDT (Tencent Youlianghui) ad
 * SDK: global privacy switches. The stand-in reads no device data, so the switches have nothing to
 * govern.
 */
package com.qq.e.comm.managers.setting;

import java.util.Map;

public final class GlobalSetting {

    private GlobalSetting() {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
