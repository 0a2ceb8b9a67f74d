package com.selberen.module_mine.ui.activity.xzpd

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

class XingZuoPeiDuiActivity : BaseComposeMvvmActivity<XingZuoPeiDuiViewModel>() {

    /**
     * Twelve entries in calendar order from 白羊座; each map holds the key "xz", the display "title"
     * and the "date" range.
     */
    private val mXzList: MutableList<Map<String, String>> = mutableListOf()

    //初始化数据
    init {
        var map: MutableMap<String, String> = mutableMapOf()
        map["xz"] = "baiyang"
        map["title"] = "白羊座"
        map["date"] = "3.21-4.19"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "jinniu"
        map["title"] = "金牛座"
        map["date"] = "4.20-5.20"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuangzi"
        map["title"] = "双子座"
        map["date"] = "5.21-6.21"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "juxie"
        map["title"] = "巨蟹座"
        map["date"] = "6.22-7.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shizi"
        map["title"] = "狮子座"
        map["date"] = "7.23-8.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "chunv"
        map["title"] = "处女座"
        map["date"] = "8.23-9.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "tiancheng"
        map["title"] = "天秤座"
        map["date"] = "9.23-10.23"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "tianxie"
        map["title"] = "天蝎座"
        map["date"] = "10.24-11.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "sheshou"
        map["title"] = "射手座"
        map["date"] = "11.23-12.21"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "mojie"
        map["title"] = "摩羯座"
        // This range wraps the year end, so the date text cannot be compared as a simple
        // start-to-end span.
        map["date"] = "12.22-1.19"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuiping"
        map["title"] = "水瓶座"
        map["date"] = "1.20-2.18"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuangyu"
        map["title"] = "双鱼座"
        map["date"] = "2.19-3.20"
        mXzList.add(map)
    }

    override fun initFlowCollect() {
        collectOn {
            viewModel.xzpdBean.collect {
            }
        }
    }


    fun handleOnBack() {
        // A non-null result means the result view is showing, so back returns to an empty form
        // instead of leaving; only with no result does back finish the activity.
        if (viewModel.xzpdBean.value != null) {
            // 有结果了，清空状态重新查
            viewModel.xzpdBean.value = null
            // Every selection flag and chosen sign is reset along with the result, so the form
            // reopens with nothing picked rather than the previous pair.
            viewModel.selectBoy.value = false
            viewModel.boyXz.value = ""
            viewModel.selectGirl.value = false
            viewModel.girlXz.value = ""
            viewModel.curSelectGender.value = ""
        } else {
            finish()
        }
    }

    /**
     * Always returns true so the system back key is consumed here and follows the same two-step
     * behaviour as the header's back button.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent): Boolean {
        handleOnBack()
        return true
    }

    @Composable
    override fun ComposeRootView() {
        val xzpdBean by viewModel.xzpdBean.collectAsState()
        val suggestionLock by viewModel.isSuggestionLock.collectAsState()
        val attentionLock by viewModel.isAttentionLock.collectAsState()
        val selectBoy by viewModel.selectBoy.collectAsState()
        val selectGirl by viewModel.selectGirl.collectAsState()
        val curSelectGender by viewModel.curSelectGender.collectAsState()
        val boyXz by viewModel.boyXz.collectAsState()
        val girlXz by viewModel.girlXz.collectAsState()

        // Exactly one of the form or the result is shown, switched on whether xzpdBean is null.
        Column(
            modifier = Modifier.background(colorResource(R.color.page_background)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            AndroidView(
                factory = { ctx ->
                    HeaderBarView(
                        ctx, "星座配对",
                        false,
                        dp2px(75),
                        ColorUtil.getResourceColor(getContext(), R.color.primary),
                        false,
                        3
                    ).apply {
                        // The header's back arrow routes through the same handler as the hardware
                        // key, keeping both paths consistent.
                        setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener {
                            override fun onGoBack() {
                                handleOnBack()
                            }
                        })
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )

            // 主内容区
            if (xzpdBean == null) {
                XzpdFormView(
                    selectBoy,
                    selectGirl,
                    curSelectGender,
                    boyXz,
                    girlXz
                )
            } else {
                XzpdResultView(
                    xzpdBean!!,
                    suggestionLock,
                    attentionLock
                )
            }
        }
    }

    @Composable
    private fun getXzTitle(xz: String): String {
        // Linear lookup over the twelve signs by the "xz" key; returns an empty string when no
        // sign matches.
        for (xzItem in mXzList) {
            if (xzItem["xz"] == xz) {
                // Every entry sets "title", so the cast succeeds for any matched sign.
                return xzItem["title"] as String
            }
        }
        return ""
    }

}
