package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel

// Views of the MBTI test result screen: report header, locked items and the radar switch.
class MbtiResultView(
    private val viewModel: MbtiTestResultViewModel,
    private val getIsFirstLock: (Int) -> Boolean,
) {

    companion object

    @Composable
    fun TrueBriefResultItemView2(
        curSpendPriceType: Int,
        url : String,
        isShowBtn: Boolean,
    ) {

        // collectAsState subscribes this composable to reportTime, so the "生成于" line recomposes
        // whenever the view model publishes a new report time.
        val reportTime = viewModel.reportTime.collectAsState()

        Box(
            Modifier.Companion
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Companion.TopStart,
        ){
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    modifier = Modifier.Companion.padding(top = 30.dp),
                    text = "您的MBTI测试报告已生成",
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Companion. Bold,
                )

                Text(
                    modifier = Modifier.Companion.padding(top = 10.dp),
                    text = "生成于：${TimeUtil.formatTime(reportTime.value, "yyyy-MM-dd HH:mm")}",
                    color = Color(0xFF333333),
                    fontSize = 11.sp,
                )

                // The image height is fixed at 375 dp, so the layout does not shift while the
                // image loads.
                ComposeAsyncImage(
                    modifier = Modifier.Companion
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                        .height(375.dp),
                    url = url,
                )

                // The 15 dp spacer exists only together with the unlock button, so hiding the
                // button leaves no gap below the image.
                if(isShowBtn){
                    Spacer(Modifier.Companion.height(15.dp))
                    BtnUnlockView(curSpendPriceType)
                }

            }
        }
    }


    @Composable
    fun ResultLockItemView(
        @DrawableRes resId: Int,
        marginTop: Dp,
        height: Dp = 100.dp,
    ) {
    }


    @Composable
    fun ResultDetailMbtiRadarView(curSpendPriceType: Int) {
        // getIsFirstLock decides per spend price type. When it returns true, a locked placeholder
        // item replaces the radar.
        if (getIsFirstLock(curSpendPriceType)) {
            // The resource id 0 and the 20 dp top margin are passed as given, and height keeps its
            // 100 dp default.
            ResultLockItemView(
                0,
                20.dp,
            )
        } else {
            MbtiRadarView()
        }
    }

}
