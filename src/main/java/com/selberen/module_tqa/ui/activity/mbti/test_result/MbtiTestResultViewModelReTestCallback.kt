/*
 * When a retest request succeeds, resets the stored retention state to a false flag and a zero
 * count, and only then runs the supplied block, so the block sees cleared records.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_business.proxy.database.MbtiTestRetentionDaoManager
import com.selberen.library_network.bean.BaseBean

internal class MbtiTestResultViewModelReTestCallback(
    private val block: () -> Unit
) : IApiResult<BaseBean> {
    override fun onSuccess(bean: BaseBean) {
        // 重新测试后清除挽留记录
        MbtiTestRetentionDaoManager.setHasRetention(false)
        MbtiTestRetentionDaoManager.setRetentionCount(0)
        block.invoke()
    }
}
