/*
 * Keeps the matching screen's state in StateFlows. The chosen signs feed xzpd, its result goes
 * into xzpdBean, and two lock flags hide content behind a reward advert until the reset actions
 * clear them.
 */
package com.selberen.module_mine.ui.activity.xzpd

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.module_mine.bean.XzpdBean
import kotlinx.coroutines.flow.MutableStateFlow

class XingZuoPeiDuiViewModel(app: Application) : BaseViewModel<XingZuoPeiDuiRepository>(app) {
    val selectBoy = MutableStateFlow(false)
    val selectGirl = MutableStateFlow(false)
    val curSelectGender = MutableStateFlow("")
    val boyXz = MutableStateFlow("")
    val girlXz = MutableStateFlow("")
    val xzpdBean = MutableStateFlow<XzpdBean.DataBean?>(null)

    /** 解锁建议 */
    val isSuggestionLock = MutableStateFlow(false)

    /** 解锁提高吸引力 */
    val isAttentionLock = MutableStateFlow(false)

    /**
     * Both sections are locked only when adverts are enabled and the reward advert config type is
     * not zero; otherwise both flags stay false.
     */
    init {
        if (FunctionConfig.IS_ADVERT_ENABLED) {
            if (VarConfig.ADVERT_XZPD_REWARD_INFO.type != 0) {
                isSuggestionLock.value = true
                isAttentionLock.value = true
            }
        }
    }

    /**
     * Reads boyXz and girlXz when called, so they must be set first. Only a success writes
     * xzpdBean, so a failed request leaves the old value.
     */
    fun xzpd() {
        handleApiDataObserver(
            repository.xzpd(boyXz.value, girlXz.value),
            object : IApiResult<XzpdBean> {
                override fun onSuccess(bean: XzpdBean) {
                    xzpdBean.value = bean.data
                }
            }
        )
    }
}
