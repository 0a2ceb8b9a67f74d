/*
 * Holds process-wide state for the business library and runs its startup sequence. init stores the
 * Application for getContext, then initializes the common, routing and database libraries, then
 * asks the router for each feature module's init service. ARouter.init must therefore run before
 * those lookups. After the modules, init forces release networking for packed release builds and
 * starts the user info manager and DJXHolder. The init-app flag is separate: setIsInitApp only
 * ever sets it to true, and nothing here resets it.
 */
package com.selberen.library_business

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.config.NetworkConfig
import com.selberen.library_business.helper.SmartRefreshHelper
import com.selberen.library_business.holder.DJXHolder
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.LibraryCommon
import com.selberen.library_database.LibraryDatabaseApplication

class LibraryBusinessApplication {

    companion object {

        /**
         * Runs once, when the companion is first initialized, so refresh setup is done before any
         * method below executes its body.
         */
        init {
            SmartRefreshHelper.init()
        }

        /**
         * Being lateinit, getContext throws UninitializedPropertyAccessException if it is called
         * before init has assigned this.
         */
        private lateinit var mContext: Context

        @JvmStatic
        fun getContext(): Context {
            return mContext
        }

        /**
         * Starts false in each process; setIsInitApp is the only writer.
         */
        private var mIsInitApp = false

        @JvmStatic
        fun setIsInitApp() {
            mIsInitApp = true
        }

        @JvmStatic
        fun isInitApp(): Boolean {
            return mIsInitApp
        }

        @JvmStatic
        fun init(application: Application) {
            // Assigned first so that getContext already returns the application while the
            // initializers below run.
            mContext = application
            LibraryCommon.init(application)
            ARouter.init(application)
            LibraryDatabaseApplication.init(application)
            //初始化main模块
            val mainApkInitServicePath = ARouter.getInstance().build("/main/AppInitImpl").navigation()
            if (mainApkInitServicePath != null) {
                (mainApkInitServicePath as IApplicationInitProvider).initApplication(application)
            }
            //初始化splash模块
            val splashInitServicePath = ARouter.getInstance().build("/splash/AppInitImpl").navigation()
            if (splashInitServicePath != null) {
                (splashInitServicePath as IApplicationInitProvider).initApplication(application)
            }
            //初始化mine模块
            val userCenterInitServicePath = ARouter.getInstance().build("/mine/AppInitImpl").navigation()
            if (userCenterInitServicePath != null) {
                (userCenterInitServicePath as IApplicationInitProvider).initApplication(application)
            }
            //正式包强制使用正式环境
            if (NetworkConfig.IS_PACK_RELEASE) {
                NetworkConfig.IS_RELEASE = true
            }
            UserInfoManager.init()
            DJXHolder.init(application)
        }

    }

}
