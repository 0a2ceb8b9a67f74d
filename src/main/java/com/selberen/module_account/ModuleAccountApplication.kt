/*
 * Gives the module one static Context, set by onCreate when this class runs as the app's
 * Application, or by initApplication when it is reached through the ARouter route as a provider.
 */
package com.selberen.module_account

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_business.LibraryBusinessApplication
import com.selberen.library_business.provider.IApplicationInitProvider

@Route(path = "/account/AppInitImpl")
class ModuleAccountApplication : Application(), IApplicationInitProvider {

    companion object {

        /**
         * Reading this before onCreate or init has run throws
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
        LibraryBusinessApplication.init(this)
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun init(context: Context) {}

}
