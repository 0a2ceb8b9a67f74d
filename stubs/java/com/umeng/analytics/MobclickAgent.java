// Stand-in for Umeng's analytics SDK (com.umeng.umsdk:common), which no registry here serves: events are dropped.
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
    }
}
