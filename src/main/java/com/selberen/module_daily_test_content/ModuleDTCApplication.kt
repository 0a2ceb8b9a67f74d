/*
 * Gives this module an Application context in a shared companion field, set by onCreate when this
 * class runs as the Application, or by initApplication when it is reached through the ARouter
 * route; reading mContext before either has run throws.
 */
package com.selberen.module_daily_test_content

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon

@Route(path = "/dtc/AppInitImpl")
class ModuleDTCApplication : Application(), IApplicationInitProvider {

    companion object {

        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }
    }

    override fun init(context: Context) {

    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        LibraryCommon.init(this)
        ARouter.init(this)
    }
}
