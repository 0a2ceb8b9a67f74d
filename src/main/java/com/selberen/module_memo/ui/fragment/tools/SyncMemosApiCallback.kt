/*
 * API result callback whose success handler discards the returned bean and does nothing.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_network.bean.BaseBean

internal class SyncMemosApiCallback : IApiResult<BaseBean> {
    override fun onSuccess(bean: BaseBean) = Unit
}
