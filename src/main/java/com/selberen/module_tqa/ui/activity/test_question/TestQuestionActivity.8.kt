package com.selberen.module_tqa.ui.activity.test_question

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.UMengHelper

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {
    companion object

    // Reward adverts are loaded only in mode 5 when adverts are enabled and a reward advert type is configured
    private fun isLoadRewardAdvert(): Boolean =
        viewModel.mode == 5 && FunctionConfig.IS_ADVERT_ENABLED &&
            VarConfig.ADVERT_DAILY_TEST_REWARD_INFO.type != 0

    // ==================== 生命周期 ====================
    override fun onStop() {
        super.onStop()
        val selectAnswerLength = viewModel.selectAnswerLength
        // Any mode other than 1, 2 or 3, including mode 5, is reported as "simple".
        val str = when (viewModel.mode) {
            1 -> "simple"
            2 -> "full"
            3 -> "physique"
            else -> "simple"
        }
        // This runs on every stop, so backgrounding the screen several times reports the event
        // several times.
        UMengHelper.onUMEvent(this, "test_select_answer_index", hashMapOf<String, Any>(
            "index" to selectAnswerLength,
            "mode" to str
        ))
    }

    private fun getAnswerItemDrawBehindWidth(
        width: Float,
        curQuestionIdx: Int,
        curSelectQuestionIdx: Int,
        curSelectAnswerAnimIdx: Int,
        curSelectAnswerAnimWidthFactor: Float,
        ansPos: Int,
    ): Float {
        // Only the answer being animated on the question that was selected gets a highlight width.
        // Every other item gets 0. For example, width 300 with factor 0.5 gives 150.
        return if (curSelectAnswerAnimIdx == ansPos && curSelectQuestionIdx == curQuestionIdx)
            width * curSelectAnswerAnimWidthFactor
        else 0f
    }

    override fun isImmerseStatusBar(): Boolean = true

    override fun isNeedShowLoad(): Boolean = true

}
