/*
 * Sets up the splash module at startup. Both onCreate and the initApplication hook go through the
 * companion init, which stores the application context and pre-initializes Umeng. When the app
 * runs onCreate, it also starts LibraryCommon and ARouter.
 */
package com.selberen.module_splash

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.PackageUtil
import com.umeng.commonsdk.UMConfigure

@Route(path = "/splash/AppInitImpl")
class ModuleSplashApplication : Application(), IApplicationInitProvider {
    companion object {
        /**
         * This is lateinit, so reading it before init runs throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            mContext = application
            // The app key comes from resources and the channel name from PackageUtil.
            UMConfigure.preInit(mContext, application.resources.getString(R.string.umeng_appkey), PackageUtil.getUmengChannelName(
                mContext
            )
            )
        }
    }
    override fun onCreate() {
        super.onCreate()
        // This runs first so mContext is set before LibraryCommon and ARouter initialize.
        Companion.init(this)
        LibraryCommon.init(this)
        ARouter.init(this)
    }

    override fun initApplication(application: Application) {
        // Only the companion init runs here, without LibraryCommon or ARouter.
        Companion.init(application)
    }

    override fun init(context: Context?) {

    }
}
