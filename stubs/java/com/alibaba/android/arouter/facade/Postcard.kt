/*
 * Stand-in for ARouter's Postcard (com.alibaba:arouter-api). ARouter's runtime finds its routes by
 * scanning the APK's dex files, which can't run under Robolectric, so the runtime is replaced:
 * a Postcard collects the extras for one route path and hands itself to the router on
 * navigation().
 */
package com.alibaba.android.arouter.facade

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import java.io.Serializable

/**
 * One pending jump to [path]. The extras go into the started activity's intent or into the
 * created fragment's arguments; a provider ignores them.
 */
class Postcard internal constructor(val path: String) {

    val extras: Bundle = Bundle()

    fun withString(key: String?, value: String?): Postcard {
        extras.putString(key, value)
        return this
    }

    fun withInt(key: String?, value: Int): Postcard {
        extras.putInt(key, value)
        return this
    }

    fun withBoolean(key: String?, value: Boolean): Postcard {
        extras.putBoolean(key, value)
        return this
    }

    fun withSerializable(key: String?, value: Serializable?): Postcard {
        extras.putSerializable(key, value)
        return this
    }

    /**
     * Starts the activity and returns null, or returns the new fragment or the provider. Returns
     * null when no class carries this path.
     */
    fun navigation(): Any? {
        return ARouter.getInstance().navigation(this)
    }
}
