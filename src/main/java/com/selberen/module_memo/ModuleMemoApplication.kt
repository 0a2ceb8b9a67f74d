/*
 * Sets up the memo module either as its own Application or through the IApplicationInitProvider
 * hook registered with ARouter at the route below. Both paths store a Context in the companion's
 * mContext. Only onCreate also initializes the shared libraries and turns on four FunctionConfig
 * flags.
 */
package com.selberen.module_memo

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon
import com.selberen.library_database.LibraryDatabaseApplication

@Route(path = "/memo/AppInitImpl")
class ModuleMemoApplication : Application(), IApplicationInitProvider {
    companion object {
        /**
         * lateinit, so reading it before onCreate or initApplication has run throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }
    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        LibraryCommon.init(this)
        LibraryDatabaseApplication.init(this)
        ARouter.init(this)

        FunctionConfig.IS_WX_SHARE_ENABLED = true
        FunctionConfig.IS_TOOL_MBTI_ENABLED = true
        FunctionConfig.IS_TOOL_ZYTZ_ENABLED = true
        FunctionConfig.IS_DAILY_TEST_ENABLED = true
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun init(context: Context) {

    }
}
