/*
 * Success callback for requests whose BaseBean result needs no handling; onSuccess does nothing.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_network.bean.BaseBean

internal class SyncAgenciesEmptyCallback : IApiResult<BaseBean> {
    override fun onSuccess(bean: BaseBean) = Unit
}
