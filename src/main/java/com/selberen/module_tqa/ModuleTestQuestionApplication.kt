/*
 * Sets up the test-question module both as an Android Application and as an ARouter-registered
 * init provider, sharing one static context through the companion. onCreate stores that context
 * first, then initializes the common library, ARouter and the database library. It then turns on
 * device access in the shared MyInterceptor and registers the WeChat API with an app id read from
 * library_business resources. initApplication and init only replace the stored context.
 */
package com.selberen.module_tqa

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon
import com.selberen.library_database.LibraryDatabaseApplication

@Route(path = "/tqa/AppInitImpl")
class ModuleTestQuestionApplication : Application(), IApplicationInitProvider {

    companion object {

        /**
         * lateinit, so reading mContext before onCreate, initApplication or init has run throws
         * UninitializedPropertyAccessException.
         */
        @SuppressLint("StaticFieldLeak")
        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }
    }

    override fun onCreate() {
        super.onCreate()
        Companion.init(this)
        LibraryCommon.init(this)
        ARouter.init(this)
        LibraryDatabaseApplication.init(this)
        MyInterceptor.getInstance().setAccessDeviceEnabled(true)

        val appId = this.resources.getString(com.selberen.library_business.R.string.wx_appid)
        WxHelper.initWxApi(this, appId)
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    /**
     * Stores the application context of the passed context; a null context falls back to this instance.
     */
    override fun init(context: Context?) {
        mContext = context?.applicationContext ?: this
    }
}
