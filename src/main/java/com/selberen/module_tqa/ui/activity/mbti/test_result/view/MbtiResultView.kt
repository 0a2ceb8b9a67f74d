package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel

/**
 * Lock state, image lookup and retest actions come in as callbacks, so this view holds no lock
 * state of its own.
 */
class MbtiResultView(
    private val context: Context,
    private val viewModel: MbtiTestResultViewModel,
    private val getIsFirstLock: (Int) -> Boolean,
    private val getIsSecondLock: (Int) -> Boolean,
    private val onBtnUnlockClick: () -> Unit,
    val showRetentionDialog: () -> Unit,
    private val isShowCodeResultItem: () -> Boolean,
    private val getResImgByIdx: (String, Int) -> String,
    private val setRadarValues: (MbtiTestResultBean.DataBean) -> Unit,
    private val startReTest: () -> Unit,
    private val onRadarMapView: (RadarMapView) -> Unit,
){

    /**
     * 福袋浮窗按钮
     */
    @Composable
    fun FudaiFloatBtnView(modifier: Modifier) {
        val curSpendPriceType = viewModel.curSpendPriceType.collectAsState()
        val isCloseRetentionDialog = viewModel.isCloseRetentionDialog.collectAsState()

        // The floating button shows only after the retention dialog has been closed, so it never
        // overlaps that dialog.
        if (!isCloseRetentionDialog.value) return
        // Price types 1 and 2 fall through to draw the button; 3 and 4 hide it; any other value
        // also draws it.
        if (curSpendPriceType.value == 1 || curSpendPriceType.value == 2) {

        } else if (curSpendPriceType.value == 3) {
            return
        }else if (curSpendPriceType.value == 4) {
            return
        }

        // The ImageView is created empty here; the factory sets no image on it.
        AndroidView(
            modifier = modifier.then(Modifier
                .padding(end = 14.dp, bottom = 30.dp)
                .size(
                    width = 72.dp, height = 76.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    showRetentionDialog()
                }),
            factory = { viewContext -> ImageView(viewContext) }
        )
    }

    /**
     * 锁卡部分：长图
     */
    @Composable
    fun LockLongImgView(curSpendPriceType: Int) {
        if (getIsFirstLock(curSpendPriceType)) {
            // The mosaic background and the fake brief result are stacked at the top start, so the
            // fake content draws over the background.
            Box(contentAlignment = Alignment.TopStart) {
                //连续付活动:马赛克背景
                ImageItemView(
                    "https://assets.example/Applets/MBTI/MaskBackground/xinggeBG.png"
                )
                //实际看到的内容：省略用户关键信息；
                FakeBriefResultItemView2(curSpendPriceType)
            }
        }
    }

    /**
     * 锁卡部分：灰色渐变
     */
    @Composable
    fun LockLongImgView2(curSpendPriceType: Int) {
        // This uses the same first-lock check as LockLongImgView, so the gradient appears exactly
        // when the mosaic card does.
        if (getIsFirstLock(curSpendPriceType)) {
            ImageItemView(
                "https://assets.example/Applets/MBTI/MaskBackground/Group1.png",
                20.dp
            )
        }
    }

    /**
     * 锁卡部分：锁图标
     */
    @Composable
    fun LockLongImgView3(curSpendPriceType: Int) {
        // The lock icon follows the second-lock check, independent of the first lock.
        if (getIsSecondLock(curSpendPriceType)) {
            ImageItemView(
                "https://assets.example/Applets/MBTI/MaskBackground/Group2.png"
            )
        }
    }

    companion object

}
