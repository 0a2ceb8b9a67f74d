/*
 * Serves as this module's Application and also as the IApplicationInitProvider registered under
 * the ARouter path /mine/AppInitImpl. onCreate sets the shared mContext, then initializes the
 * common, routing, database, interceptor and WeChat libraries and turns on three FunctionConfig
 * flags. initApplication instead sets mContext and copies the stored ShengLiQi record into
 * ShengLiQiHolder.
 */
package com.selberen.module_mine

import android.app.Application
import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.api.MyInterceptor
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.holder.ShengLiQiHolder
import com.selberen.library_business.provider.IApplicationInitProvider
import com.selberen.library_business.proxy.database.ShengLiQiDaoManager
import com.selberen.library_common.LibraryCommon
import com.selberen.library_common.util.DateUtil
import com.selberen.library_database.LibraryDatabaseApplication
import java.util.Calendar

@Route(path = "/mine/AppInitImpl")
class ModuleMineApplication : Application(), IApplicationInitProvider {

    companion object {

        /**
         * Reading this before init or init(context) has run throws
         * UninitializedPropertyAccessException, as with any lateinit property.
         */
        lateinit var mContext: Context

        /**
         * 初始化ApplicationContext
         */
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
        FunctionConfig.IS_TOOL_SLQ_ENABLED = true
        FunctionConfig.IS_TOOL_ZWDS_ENABLED = true
        FunctionConfig.IS_WX_SHARE_ENABLED = true
        LibraryDatabaseApplication.init(this)
        MyInterceptor.getInstance().setAccessDeviceEnabled(true)
        WxHelper.initWxApi(this, resources.getString(com.selberen.library_business.R.string.wx_appid))
    }

    override fun initApplication(application: Application) {
        Companion.init(application)
        // With no stored record the method returns here, leaving ShengLiQiHolder unchanged.
        val bean = ShengLiQiDaoManager.get() ?: return
        ShengLiQiHolder.setIsShowInHome(bean.isShowInHome == 1)
        // The stored lastYjStartTime timestamp is split into year, month and day for setSlqDate,
        // passed along with zqDays and jqDays.
        val timeStamp = bean.lastYjStartTime
        val strStart: Calendar = DateUtil.timeStamp2Calendar(timeStamp)
        ShengLiQiHolder.setSlqDate(
            bean.zqDays,
            bean.jqDays,
            DateUtil.getYear(strStart),
            DateUtil.getMonth(strStart),
            DateUtil.getDay(strStart)
        )
    }

    /**
     * This stores the application context taken from the context argument.
     */
    override fun init(context: Context?) {
        // A null context leaves mContext as it was; otherwise the application context is stored,
        // or the given context itself when that is null.
        if (context != null) mContext = context.applicationContext ?: context
    }

}
