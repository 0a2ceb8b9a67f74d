package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.StringUtil
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel

class MbtiResultView(
    private val viewModel: MbtiTestResultViewModel,
    private val getIsSecondLock: (Int) -> Boolean,
) {
    companion object

    @Composable
    fun BtnUnlockView(
        curSpendPriceType: Int
    ) {
        // Nothing is drawn for a price type that getIsSecondLock reports as not locked, so the
        // unlock button only appears while the report is still locked for that type.
        if (!getIsSecondLock(curSpendPriceType)) return

        val viewWidth = 240
        val viewHeight = 95

        // Pulses the button between full and 90% size
        val animatedScaleFactor = rememberInfiniteTransition().animateFloat(
            initialValue = 1f,
            targetValue = 0.9f,
            animationSpec = infiniteRepeatable(tween(500),RepeatMode.Reverse)
        )

        // Type 3 only pays the remainder after the first payment, type 4 is free
        val money = when(curSpendPriceType){
            // If spendFirstMoney exceeds spendMoney this goes negative; no clamping is applied
            // before display.
            3 -> viewModel.spendMoney - viewModel.spendFirstMoney
            4 -> 0f
            else -> viewModel.spendMoney
        }

        Box(
            modifier = Modifier
                .padding(top = 24.dp,bottom = 30.dp)
                .size(viewWidth.dp,viewHeight.dp),
            contentAlignment = Alignment.Center
        ){
            // The outer Box keeps a fixed 240x95 footprint, so the pulsing inner Box scales inside
            // it without shifting surrounding layout; only the inner Box (image and price row)
            // shrinks, down to 216x85.5 at the 0.9 factor.
            Box(
                modifier = Modifier
                    .size(viewWidth * animatedScaleFactor.value.dp,viewHeight * animatedScaleFactor.value.dp)
                    .clickable{
                        // onBtnUnlockClick is declared outside this class body; the whole scaled
                        // area, including the price row, is the tap target, but the title text
                        // above it in the outer column overlaps and may take touches first.
                        onBtnUnlockClick()
                    },
                contentAlignment = Alignment.Center
            ){
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    R.mipmap.tqa_bg_mbti_test_result_btn_unlock
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        // Equal weights split the row into two halves, each centring its own text.
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ){
                            Text(
                                text = "有${viewModel.payPersonCount}人解锁报告",
                                color = Color.White,
                                fontSize = 11.sp
                            )
                        }
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ){
                            // float2PlainString formats the amount for display; for example
                            // spendMoney 9.9 and spendFirstMoney 1.9 under type 3 show 8 here.
                            Text(
                                text = "限时优惠：${StringUtil.float2PlainString(money)}元",
                                color = Color.White,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }
            // This text column sits in the outer, unscaled Box, so the title and subtitle stay
            // still while the button image behind them pulses.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 35.dp),
                    text = "解锁我的个人报告",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = "你的类型占比很低，仅占2.8%",
                    color = Color.White,
                    fontSize = 10.sp,
                )
            }
        }
    }
}
