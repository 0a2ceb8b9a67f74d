/*
 * Acts both as the module's Android Application and as a routed init provider, and each path
 * stores an application Context in the companion's mContext. Run as the app, onCreate also starts
 * ARouter and the common library; reached through the provider, initApplication just records the
 * given Application.
 */
package com.selberen.module_main

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_common.LibraryCommon
import kotlin.jvm.JvmStatic

@Route(path = "/main/AppInitImpl")
class ModuleMainApplication : Application(), IApplicationInitProvider {

    companion object {
        /**
         * Reading it before onCreate or initApplication assigns it throws.
         */
        lateinit var mContext: Context

        @JvmStatic
        fun init(application: Application) {
            this.mContext = application;
        }
    }

    override fun onCreate() {
        super.onCreate()

        mContext = this;

        //初始化路由跳转框架
        ARouter.openLog() // 打印路由跳转内容日志
        ARouter.openDebug() //使用ARouter框架的时候，如果项目启用了InstantRun，必须在ARouter.init之前调用openDebug
        ARouter.init(this)

        //初始化通用公共库
        LibraryCommon.init(this);

    }

    override fun initApplication(application: Application) {
        Companion.init(application)
    }

    override fun init(context: Context) {
    }
}
