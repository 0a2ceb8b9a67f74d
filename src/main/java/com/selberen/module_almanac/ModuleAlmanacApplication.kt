/*
 * Sets up the almanac module. The Android onCreate path stores the context and initializes the
 * common library and the lunar calendar utility. The routed provider path, initApplication, only
 * stores the given application in the shared static context.
 */
package com.selberen.module_almanac

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_calendar.calendarview.LunarCalendarUtil
import com.selberen.library_common.LibraryCommon

/**
 * 黄历模块的 Application 类
 * 负责初始化黄历模块的必要组件
 */
@Route(path = "/almanac/AppInitImpl")
class ModuleAlmanacApplication : Application(), IApplicationInitProvider {

    override fun onCreate() {
        super.onCreate()
        mContext = this

        // 初始化公共库
        LibraryCommon.init(this)

        // 初始化日历工具类
        LunarCalendarUtil.init(this)
    }

    companion object {
        /**
         * Must be assigned before it is read, or the lateinit access throws
         * UninitializedPropertyAccessException.
         */
        lateinit var mContext: Context
        @JvmStatic
        fun init(application: Application) {
            mContext = application
        }


    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun init(context: Context) {

    }

}
