package com.selberen.module_tqa.ui.activity.mbti.test_result.view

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
import androidx.compose.runtime.getValue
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

class MbtiResultView(
    private val viewModel: MbtiTestResultViewModel,
    private val getIsSecondLock: (index: Int) -> Boolean
) {

    companion object

    @Composable
    fun LockLongImgView4(index: Int) {
        // The mask image is drawn only while getIsSecondLock reports the item at this index as
        // locked; otherwise nothing is emitted.
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group3.png")
        }
    }

    @Composable
    fun LockLongImgView5(index: Int) {
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group4.png")
        }
    }

    @Composable
    fun LockLongImgView6(index: Int) {
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group5.png")
        }
    }

    @Composable
    fun ImageItemView(url: String, marginTop: Dp = 0.dp) {
        ComposeAsyncImage(
            modifier = Modifier
                .padding(top = marginTop)
                .fillMaxWidth(),
            url = url
        )
    }

    @Composable
    fun FakeBriefResultItemView2(index: Int) {
        // reportTime is passed to TimeUtil.formatTime with the "yyyy-MM-dd HH:mm" pattern, so a
        // new value from the view model recomposes the subtitle.
        val reportTime by viewModel.reportTime.collectAsState()
        // Collected as state, so a change of the index swaps both the type label and the image
        // path without rebuilding the view.
        val fakeResultBgIdx by viewModel.fakeResultBgIdx.collectAsState()

        // Sample MBTI type shown in the fake result, chosen by the background index
        val mbtiTypeText = when (fakeResultBgIdx) {
            1 -> {
                "INTJ"
            }

            2 -> {
                "INTP"
            }

            3 -> {
                "ENTJ"
            }

            4 -> {
                "ENTP"
            }

            else -> {
                "INTJ"
            }
        }

        Box(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 0.dp,
                    end = 14.dp,
                    bottom = 0.dp,
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = "您的MBTI测试报告已生成",
                    modifier = Modifier.padding(top = 30.dp),
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                Text(
                    text = "生成于：${TimeUtil.formatTime(reportTime, "yyyy-MM-dd HH:mm")}",
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color(0xFF333333),
                    fontSize = 11.sp,
                )

                ComposeAsyncImage(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                        .height(375.dp),
                    url = "https://assets.example/Applets/MBTI/analysiImg/${mbtiTypeText}/1.png",
                )

                Spacer(modifier = Modifier.height(15.dp))

                // The unlock button is placed last, below the preview image, and receives the same
                // index as this item.
                BtnUnlockView(index)

            }
        }
    }
}
