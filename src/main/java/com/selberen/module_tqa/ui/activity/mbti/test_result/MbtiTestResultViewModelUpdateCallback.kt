/*
 * Success handler that receives the response bean and does nothing with it.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_network.bean.BaseBean

internal class MbtiTestResultViewModelUpdateCallback : IApiResult<BaseBean> {
    override fun onSuccess(bean: BaseBean) {}
}
