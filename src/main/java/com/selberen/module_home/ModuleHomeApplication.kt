/*
 * Acts as both this module's Application and an ARouter-routed IApplicationInitProvider. As the
 * running Application, onCreate stores the Context, initializes LibraryCommon and ARouter, then
 * turns on six FunctionConfig flags. When used as a provider, initApplication only stores the
 * Context.
 */
package com.selberen.module_home

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon

@Route(path = "/home/AppInitImpl")
class ModuleHomeApplication : Application(), IApplicationInitProvider {

    override fun init(context: Context) {

    }

    override fun onCreate() {
        super.onCreate()
        mContext = this
        LibraryCommon.init(this)
        ARouter.init(this)

        FunctionConfig.IS_XZYS_ENABLED = true
        FunctionConfig.IS_WX_SHARE_ENABLED = true
        FunctionConfig.IS_SCORING_TOOLS_ENABLED = true
        FunctionConfig.IS_TOOL_SCYS_ENABLED = true
        FunctionConfig.IS_TOOL_LSJT_ENABLED = true
        FunctionConfig.IS_WZZX_ENABLED = true
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    companion object {
        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }

        /**
         * Because this is lateinit, reading it before onCreate or initApplication has assigned it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
    }

}
