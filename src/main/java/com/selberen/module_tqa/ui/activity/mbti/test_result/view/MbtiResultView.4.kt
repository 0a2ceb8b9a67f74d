package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selberen.module_tqa.bean.MbtiTestResultBean

/**
 * Renders the four long result images; lock state, code-result mode and image URLs come from the
 * supplied callbacks, keyed by item position.
 */
class MbtiResultView(
    private val getIsFirstLock: (Int) -> Boolean,
    private val getIsSecondLock: (Int) -> Boolean,
    private val isShowCodeResultItem: () -> Boolean,
    private val getResImgByIdx: (String, Int) -> String
) {

    companion object

    /////////////////////////////////////////////// 4个Item //////////////////////////////////////////////

    // ----1------ 4个单独的长图，就是加了个限制
    @Composable
    fun ResultLongImgView(position: Int, bean: MbtiTestResultBean.DataBean?) {
        if (bean == null) return
        if (isShowCodeResultItem()) {

        } else {
            // While the first part is locked, this item draws nothing at all, including the
            // background.
            if (getIsFirstLock(position)) return
            val isSecondLock = getIsSecondLock(position)
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // The background depends on the second lock, so this item still shows when only
                // the second part is locked.
                ImageItemView(url = "https://images.example/Applets/MBTI/MaskBackground/" + (if (isSecondLock) "xinggeBG" else "xinggeBG1") + ".png")
                // Index 0 of resImg belongs to this item; the other views use indexes 1 to 3.
                TrueBriefResultItemView2(position, getResImgByIdx(bean.resImg, 0), isSecondLock)
            }
        }
    }

    // Second long image, hidden while the first part is locked or the code result is shown
    @Composable
    fun ResultLongImgView2(position: Int, bean: MbtiTestResultBean.DataBean?) {
        if (bean == null) return
        if (!getIsFirstLock(position) && !isShowCodeResultItem()) {
            ImageItemView(url = getResImgByIdx(bean.resImg, 1))
        }
    }

    // Third long image, hidden while the first part is locked or the code result is shown
    @Composable
    fun ResultLongImgView3(position: Int, bean: MbtiTestResultBean.DataBean?) {
        if (bean == null) return
        if (!getIsFirstLock(position) && !isShowCodeResultItem()) {
            ImageItemView(url = getResImgByIdx(bean.resImg, 2))
        }
    }

    // Fourth long image, hidden while the second part is locked or the code result is shown
    @Composable
    fun ResultLongImgView4(position: Int, bean: MbtiTestResultBean.DataBean?) {
        if (bean == null) return
        // Only the second lock is checked here, unlike the second and third images, which check
        // the first.
        if (!getIsSecondLock(position) && !isShowCodeResultItem()) {
            ImageItemView(url = getResImgByIdx(bean.resImg, 3))
        }
    }

}
