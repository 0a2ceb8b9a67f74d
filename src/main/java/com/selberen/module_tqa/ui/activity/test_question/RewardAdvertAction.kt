/*
 * Logs the reward-advert click event through UMengHelper, then runs the same result handler as
 * CheckResultAction.
 */
package com.selberen.module_tqa.ui.activity.test_question

import com.selberen.library_business.helper.UMengHelper

class RewardAdvertAction(
    private val activity: TestQuestionActivity
) : () -> Unit {
    override fun invoke() {
        UMengHelper.onUMEvent(activity.context, "click_daily_test_reward_advert")
        activity.onCheckResultClick()
    }
}
