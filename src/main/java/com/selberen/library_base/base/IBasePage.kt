package com.selberen.library_base.base

import android.os.Bundle
import android.view.View
import com.selberen.library_base.interfaces.ILoadData
import me.jessyan.autosize.internal.CustomAdapt

/**
 * @description:
 * 为可使用loadsir的base activity、fragment的内容接口
 */
interface IBasePage : ILoadData, CustomAdapt, IOnApplyWindowInsetsCall {
    /**
     * 获取 根布局视图
     * @return
     */
    fun getRootView(): View?

    /**
     * 根视图post后会进行的操作
     */
    fun onRootViewPost()

    /**
     * 页面是否需要显示加载弹窗
     * @return
     */
    fun isNeedShowLoadingDialog(): Boolean

    /**
     * 显示 加载弹窗
     * @param canCancel 是否可取消
     */
    fun showLoadingDialog(canCancel: Boolean = true)

    /**
     * 设置 加载弹窗进度
     * @param progress 进度
     */
    fun setLoadingDialogProgress(progress: Int)

    /**
     * 关闭 加载弹窗
     */
    fun hideLoadingDialog()

    /**
     * 页面是否需要显示错误页面
     * @return
     */
    fun isNeedShowLoad(): Boolean

    /**
     * @return
     * 重写load控制器初始化背景色
     */
    fun getLoadBackgroundColor(): Int

    /**
     * The load state hooks below are declared here so every page must supply them.
     */
    fun onLoadNoDataInflate(view: View)

    fun getLoadNoDataLayoutId(): Int

    fun getLoadNoDataTip(): String?

    fun onLoadErrorInflate(view: View)

    fun getLoadErrorLayoutId(): Int

    fun getLoadErrorTip(): String?

    fun onLoadNoNetworkInflate(view: View)

    fun getLoadNoNetworkLayoutId(): Int

    fun getLoadNoNetworkTip(): String?

    fun onLoadTimeoutInflate(view: View)

    fun getLoadTimeoutLayoutId(): Int

    fun getLoadTimeOutTip(): String?

    fun onLoadConnectErrorInflate(view: View)

    fun getLoadConnectErrorLayoutId(): Int

    fun getLoadConnectErrorTip(): String?

    /**
     * 获取布局id
     * @return 布局id
     */
    fun getLayoutId(): Int

    /**
     * 初始化view
     * @param savedInstanceState Bundle?
     */
    fun initView(savedInstanceState: Bundle?)
}
