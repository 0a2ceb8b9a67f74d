package com.selberen.module_tqa.ui.activity.test_question

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_tqa.R

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {

    companion object {
    }

    // Daily test title row: a rounded banner with the test title, an image
    // and the count of people who have taken the test.
    @Composable
    private fun DailyTestTitleView() {
        // Modifier order matters: padding comes before clip and background, so it acts as an outer
        // margin and the white rounded area is the 54dp band inside it. Moving padding after
        // background would paint the margin white too.
        Row(
            modifier = Modifier
                .padding(start = 14.dp, top = 29.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(54.dp)
                .clip(RoundedCornerShape(7.dp))
                .background(Color.White),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Only a start inset here; the end inset is on the count text, so the two edges stay
            // symmetric at 10dp.
            Text(
                text = viewModel.title,
                modifier = Modifier.padding(start = 10.dp),
                color = Color(0xFF333333),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // The weighted spacer takes all leftover width, pushing the icon and count to the end
            // edge however long the title is.
            Spacer(modifier = Modifier.weight(1f))
            ComposeImage(
                modifier = Modifier.size(14.dp),
                imageRes = R.mipmap.tqa_icon_daily_test_test_count
            )
            // The alpha byte 0xB3 is 179 of 255, about 70% opacity, so the count reads as a
            // lighter shade of the title color.
            Text(
                text = "${viewModel.payPersonCount}人已测过",
                modifier = Modifier.padding(start = 4.dp, end = 10.dp),
                color = Color(0xB3333333),
                fontSize = 12.sp
            )
        }
    }

}
