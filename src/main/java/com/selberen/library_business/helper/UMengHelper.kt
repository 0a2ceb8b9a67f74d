/*
 * Sends custom analytics events through MobclickAgent. When the caller passes no map, it
 * substitutes a default map with one entry.
 */
package com.selberen.library_business.helper

import android.content.Context
import com.umeng.analytics.MobclickAgent

/**
 * 友盟统计
 */
class UMengHelper {

    companion object {
        /**
         * 上报友盟自定义事件，map为空时使用默认的event_type
         *
         * @param context 上下文
         */
        @JvmStatic
        fun onUMEvent(context: Context, eventId: String, map: HashMap<String, Any>? = null) {
            // A null map becomes {event_type=default}. A non-null map, even an empty one, is
            // passed on unchanged.
            val m = if (null == map) {
                val hashMap = HashMap<String, Any>()
                hashMap["event_type"] = "default"
                hashMap
            } else {
                map
            }
            MobclickAgent.onEventObject(context, eventId, m)
        }
    }

}
