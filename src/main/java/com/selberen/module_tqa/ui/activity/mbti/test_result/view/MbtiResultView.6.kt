package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel

/**
 * Draws the test result from the view model, while the caller supplies whether the code item is
 * visible and how result data is applied to the radar chart.
 */
class MbtiResultView(
    private val viewModel: MbtiTestResultViewModel,
    private val isShowCodeResultItem: () -> Boolean,
    val setRadarValues: (MbtiTestResultBean.DataBean?) -> Unit
) {

    companion object

    /** Radar chart of the MBTI letter scores, with the per-dimension score rows below it. */
    @Composable
    private fun MbtiRadarView() {
        // Recomposes whenever the view model publishes a new result; while it is null nothing is
        // drawn at all, not even the background image.
        val data by viewModel.testResultBean.collectAsState()
        if (data == null) return
        // Invoked on every recomposition with the current result, so the radar values follow each
        // new emission, not only the first one.
        setRadarValues.invoke(data)

        // The top gap is 20dp only when the code result item is shown above, and zero otherwise.
        Box(
            modifier = Modifier
                .padding(top = if (isShowCodeResultItem.invoke()) 20.dp else 0.dp)
                .fillMaxWidth()
        ) {
            ImageItemView("https://static.example/Applets/MBTI/answer/leidaBG.png")

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The factory runs once when the view is first created, so later changes to
                // testResultBean do not reach the chart through it; the setRadarValues call before
                // the Box is what pushes new data on recomposition. The chart is handed to
                // onRadarMapView before its values are set here.
                AndroidView(
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .size(250.dp),
                    factory = { context ->
                        val radarView = RadarMapView(
                            mContext = context,
                            vertexCoordinates = listOf(
                                "F情感",
                                "J判断", "I内向", "N直觉", "T思维", "P知觉", "E外向", "S感觉"
                            ),
                            isCurves = true,
                            isHasLightDot = false,
                            isFillGradient = false,
                            radarFillColor = android.graphics.Color.parseColor("#E9E9E9"),
                            radarBorderColor = android.graphics.Color.parseColor("#5087EC"),
                            radarLightDotFillColor = android.graphics.Color.parseColor("#7f0000ff"),
                            vertexTextColorNormal = android.graphics.Color.parseColor("#99A0FC"),
                            vertexTextSize = dp2px(10f),
                            radarBorderLineWidth = dp2px(1f)
                        )
                        radarView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        onRadarMapView.invoke(radarView)
                        setRadarValues.invoke(data)
                        radarView
                    }
                )

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 15.dp)
                        .fillMaxWidth(),
                    text = "得分明细",
                    fontSize = 15.sp,
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.Bold
                )

                // Each item gets weight 1f, so the four dimension pairs split the row width evenly
                // after the 24dp side padding.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Each item takes a left label and a right label with their matching
                    // letterFrequency counts, in the same order, so the first score belongs to the
                    // first label.
                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "外向E",
                        "内向I",
                        data!!.letterFrequency.e,
                        data!!.letterFrequency.i,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "感觉S",
                        "直觉N",
                        data!!.letterFrequency.s,
                        data!!.letterFrequency.n,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "理性T",
                        "感性F",
                        data!!.letterFrequency.t,
                        data!!.letterFrequency.f,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "判断J",
                        "感知P",
                        data!!.letterFrequency.j,
                        data!!.letterFrequency.p,
                    )
                }
            }
        }
    }
}
