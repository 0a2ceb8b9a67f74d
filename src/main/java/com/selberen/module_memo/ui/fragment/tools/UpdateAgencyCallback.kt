/*
 * API result callback that takes no action on success and discards the bean.
 */
package com.selberen.module_memo.ui.fragment.tools

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_network.bean.BaseBean

internal class UpdateAgencyCallback : IApiResult<BaseBean> {
    override fun onSuccess(bean: BaseBean) = Unit
}
