/*
 * Reacts to an ad load only on failure, by showing a video-ad failure toast; the success, show and
 * close callbacks do nothing.
 */
package com.selberen.library_business.helper

import android.view.View
import com.selberen.library_common.util.ToastUtil

/**
 * 自定义广告回调监听器
 *
 */
class AdvertCoverRewardListener : AdvertHelper.ILoadAdvertCommonListener {
    override fun onSuccess(type: Int, height: Int, view: View?) {
    }

    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
        ToastUtil.show("加载视频广告失败")
    }

    override fun onShow(type: Int) {
    }

    override fun onClose(type: Int) {
    }
}
