// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which no registry here serves. An analytics
// service is not rebuilt: it keeps the app key and channel it is given and sends nothing.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    private static String appKey;
    private static String channel;

    public static void preInit(Context context, String appKey, String channel) {
        UMConfigure.appKey = appKey;
        UMConfigure.channel = channel;
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        // deviceType and pushSecret are ignored in this stub; the Umeng SDK uses them.
        preInit(context, appKey, channel);
    }
}
