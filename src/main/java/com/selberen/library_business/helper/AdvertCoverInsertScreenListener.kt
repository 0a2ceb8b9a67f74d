/*
 * Implements every callback of the common ad listener as a no-op, so an ad load can be started
 * while all of its outcomes are ignored.
 */
package com.selberen.library_business.helper

import android.view.View

/**
 * 自定义广告回调监听器
 *
 */
class AdvertCoverInsertScreenListener : AdvertHelper.ILoadAdvertCommonListener {

    override fun onSuccess(type: Int, height: Int, view: View?) {
    }

    override fun onError(type: Int, codeId: String, code: Int, msg: String) {
    }

    override fun onShow(type: Int) {
    }

    override fun onClose(type: Int) {
    }
}
