package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel
import com.selberen.module_tqa.ui.dialog.TestReTestDialog
import com.selberen.module_tqa.ui.view.compose.TestPayExplainView

/**
 * Holds no UI state of its own; every lock check, navigation and retest action is delegated to the
 * callbacks passed in, so the hosting screen decides the behaviour.
 */
class MbtiResultView constructor(
    val context: Context,
    val viewModel: MbtiTestResultViewModel,
    val getIsFirstLock: (descriptionIndex: Int) -> Boolean,
    val getIsSecondLock: (descriptionIndex: Int) -> Boolean,
    val onBtnUnlockClick: () -> Unit,
    val showRetentionDialog: () -> Unit,
    val isShowCodeResultItem: () -> Boolean,
    val getResImgByIdx: (simpleMbti: String, index: Int) -> String,
    val setRadarValues: (data: MbtiTestResultBean.DataBean) -> Unit,
    val startReTest: () -> Unit,
    val onRadarMapView: (radarMapView: RadarMapView) -> Unit,

    )  {

    companion object

    // The pay explanation is only shown while the second lock is active
    @Composable
    fun PayExplainView(curSpendPriceType: Int) {
        // The price type is passed where the callback expects a description index, so the pay
        // explanation follows whatever lock state that index maps to.
        if (getIsSecondLock(curSpendPriceType)) {
            TestPayExplainView()
        }
    }

    /**
     * "重新测一测"按钮，点击后弹出重新测试确认框；mode 为 4 时不显示
     */
    @Composable
    fun ReTestBtnView() {
        // Mode 4 renders nothing at all, including the 48dp vertical padding, so the layout around
        // it collapses.
        if (viewModel.mode == 4) {
            return
        }
        // Clip comes before background so the gradient is cut to the 10dp rounded corners;
        // reversing them would paint square corners.
        Box(
            modifier =
            Modifier
                .padding(top = 48.dp, bottom = 48.dp)
                .size(width = 230.dp, height = 40.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFC194F3),
                            Color(0xFFAD68FA)
                        )
                    )
                )
                .clickable {
                    //重新测一测弹框
                    TestReTestDialog(
                        context,
                        /**
                         * 点击重新测试
                         */
                        {
                            // The retest only starts from the dialog's confirm callback; tapping
                            // the button alone never restarts the test.
                            startReTest()
                        }
                    ).show()
                },

            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "重新测一测",
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }

}
