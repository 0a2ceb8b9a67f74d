package com.selberen.module_mine.ui.activity.mbti.test_result

import android.app.Application
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_base.mvvm.base.BaseViewModel
import com.selberen.module_mine.bean.MbtiTestResultBean
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * 获取mbti测试结果
 */
class MbtiTestResultViewModel(app: Application) :
    BaseViewModel<MbtiTestResultRepository>(app) {

    // 模式，1简洁，否则详细
    var mode = 1
    var type = 1

    /**
     * Measured section heights in pixels; each starts at 0 until its card reports a size.
     */
    val xgtzHeight = MutableStateFlow(0)
    val knczdmdHeight = MutableStateFlow(0)
    val shgwtzHeight = MutableStateFlow(0)
    val shlyHeight = MutableStateFlow(0)
    val zyfzdHeight = MutableStateFlow(0)
    val ldfgHeight = MutableStateFlow(0)
    val gzzdysHeight = MutableStateFlow(0)
    val gzzdlsHeight = MutableStateFlow(0)
    val fzjyHeight = MutableStateFlow(0)

    /**
     * Stays null until the first successful response.
     */
    val testResultBean = MutableStateFlow<MbtiTestResultBean.DataBean?>(null)

    fun getTestResult() {
        // Any mode other than 1 asks for the full version.
        val version = if (mode == 1) "simple" else "full"
        handleApiDataObserver(
            repository.getMbtiTestResult(version),
            object : IApiResult<MbtiTestResultBean> {
                override fun onSuccess(bean: MbtiTestResultBean) {
                    // Only success is handled here; on failure the previous value is kept.
                    testResultBean.value = bean.data
                }
            },
            true
        )
    }
}
