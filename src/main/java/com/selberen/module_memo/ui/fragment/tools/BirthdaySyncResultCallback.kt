/*
 * Result handler for a birthday sync request that ignores a successful response and hands errors
 * to the interface's default onError.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_network.bean.BaseBean

/**
 * 生日同步结果回调
 */
class BirthdaySyncResultCallback : IApiResult<BaseBean> {
    override fun onSuccess(t: BaseBean) {
        // do nothing
    }

    override fun onError(throwable: Throwable) {
        super.onError(throwable)
    }
}
