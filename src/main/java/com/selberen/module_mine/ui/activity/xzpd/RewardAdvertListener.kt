/*
 * Handles a reward advert's callbacks: on failure it only shows a toast, and show and close do
 * nothing.
 */
package com.selberen.module_mine.ui.activity.xzpd

import android.view.View
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_business.proxy.database.TodayWatchRewardAdvertCountDaoManager
import com.selberen.library_common.util.ToastUtil

class RewardAdvertListener(private val block: () -> Unit) : AdvertHelper.ILoadAdvertCommonListener {
    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
        ToastUtil.show("加载视频广告失败")
    }

    override fun onShow(type: Int) {

    }

    override fun onSuccess(type: Int, status: Int, adView: View?) {
        // On success, today's watched-advert count goes up first, and only then does block run,
        // usually a lock reset.
        TodayWatchRewardAdvertCountDaoManager.addTodayWatchAdvertCount()
        block()
    }

    override fun onClose(type: Int) {

    }

}
