/*
 * Keeps the module's application context in a companion field and wires startup. Run as the
 * Application, onCreate stores itself, initialises LibraryCommon and ARouter, then enables device
 * access on the shared MyInterceptor. Found by ARouter under its route path as an
 * IApplicationInitProvider, initApplication or init let a host app set the same context instead.
 */
package com.selberen.module_vip

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon

import kotlin.jvm.JvmStatic

@Route(path = "/vip/AppInitImpl")
class ModuleVipApplication : Application(), IApplicationInitProvider {

    companion object {

        /**
         * Must be set through onCreate, initApplication or init before any read, or reading it
         * throws UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }
    }

    override fun onCreate() {
        super<Application>.onCreate()
        Companion.init(this)
        LibraryCommon.init(this)
        ARouter.init(this)
        val myInterceptor = MyInterceptor.getInstance()
        myInterceptor.setAccessDeviceEnabled(true)
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun init(context: Context?) {
        // Stores the application context taken from the passed context, which may be null.
        if (context != null) mContext = context.applicationContext ?: context
    }
}
