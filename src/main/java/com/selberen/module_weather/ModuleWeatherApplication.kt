/*
 * Keeps the weather module's application context in a shared static field and runs library setup
 * when this class is the process Application. It is registered under a router path as an
 * IApplicationInitProvider, so a host app can call initApplication to store its own Application in
 * mContext.
 */
package com.selberen.module_weather

import android.app.Application
import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.helper.SmartRefreshHelper
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_calendar.calendarview.LunarCalendarUtil
import com.selberen.library_common.LibraryCommon
import com.selberen.library_database.LibraryDatabaseApplication

@Route(path = "/weather/AppInitImpl")
class ModuleWeatherApplication: Application(), IApplicationInitProvider {

    companion object {

        /**
         * Declared lateinit, so reading it before onCreate or initApplication assigns it throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context;

        @JvmStatic
        fun init(application: Application) {
            mContext = application;
        }
    }

    override fun onCreate() {
        super.onCreate();

        mContext = this;

        LibraryCommon.init(this);

        // ARouter must be initialised before any route lookup or navigation goes through it.
        ARouter.init(this);

        init(this);

        LunarCalendarUtil.init(this);

        LibraryDatabaseApplication.init(this)

        SmartRefreshHelper.init();
    }

    override fun initApplication(application: Application) {
        ModuleWeatherApplication.init(application);
    }

    override fun init(context: Context) {

    }
}
