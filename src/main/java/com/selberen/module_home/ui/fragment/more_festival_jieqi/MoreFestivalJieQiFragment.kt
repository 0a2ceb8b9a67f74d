/*
 * Shows the solar terms in a three-column grid. Each cell has a two-line date-and-name caption and
 * a small badge. Tapping a cell logs a UMeng event and opens an ARouter route with the item's
 * jieqiid. onGetData asks the view model to load the data. ComposeRootView then collects two
 * view-model flows and draws nothing until both are non-empty. Cell borders are drawn by hand from
 * each item's index, so only the lines between cells show.
 */
package com.selberen.module_home.ui.fragment.more_festival_jieqi

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_common.util.dp2px

/**
 *
 * 节气
 *
 */
class MoreFestivalJieQiFragment : BaseComposeMvvmFragment<MoreFestivalJieQiViewModel>() {

    /**
     * Loading is only started here. The results come back through the nextJieQi and solarTermsList
     * flows that ComposeRootView collects, not as a return value.
     */
    override fun onGetData() {
        viewModel.getSolarTerms()
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    @Composable
    override fun ComposeRootView() {
        val nextJieQi by viewModel.nextJieQi.collectAsState()
        val solarTermsList by viewModel.solarTermsList.collectAsState()

        // Until both collected values have content, the composable returns without drawing
        // anything. collectAsState recomposes when either value changes, so the grid appears once
        // both are filled.
        if (nextJieQi.isEmpty() || solarTermsList.isEmpty()) return

        val items = solarTermsList

        //3个一行
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxWidth(),
        ) {
            // The index is what the border rules in drawBehind use. With three fixed columns,
            // index % 3 is the column, so index 7 is in row 2, column 1.
            itemsIndexed(items) { index, item ->
                Column(
                    horizontalAlignment = Alignment.CenterHorizontally,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(
                            indication = null,
                            interactionSource = remember { MutableInteractionSource() }
                        ) {
                            // requireContext runs only when the click happens. That is after the
                            // fragment has composed this view.
                            UMengHelper.onUMEvent(requireContext(), "click_jieqi_item")
                            // The item's jieqiid is passed under the key "id" to the
                            // /mine/JieQiYangShengActivity route.
                            ARouter.getInstance()
                                .build("/mine/JieQiYangShengActivity")
                                .withInt("id", item.jieqiid)
                                .navigation()
                        }
                        .drawBehind {
                            //画边框
                            val gap = 1f.dp2px()
                            // right border except for the last column
                            if (index % 3 != 2) {
                                // This draws a right-edge line for columns 0 and 1 only. For
                                // example, index 4 gives 4 % 3 = 1, so the line is drawn, while
                                // index 5 gives 2, so it is skipped.
                                drawLine(
                                    color = Color(0xFFEFEFEF),
                                    start = Offset(size.width, 0f),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = gap
                                )
                            }
                            // bottom border except for the last row
                            if (index < 21) {
                                // The last-row cutoff is the fixed index 21, not the list size.
                                // With 24 items, indexes 0 to 20 get a bottom line and 21 to 23,
                                // the last row, do not.
                                drawLine(
                                    color = Color(0xFFEFEFEF),
                                    start = Offset(0f, size.height),
                                    end = Offset(size.width, size.height),
                                    strokeWidth = gap
                                )
                            }
                        },
                ) {
                    // The time and name are joined with a newline so that one centred Text shows
                    // them as two lines.
                    val dateStr = "${item.time}\n${item.name}"
                    Text(
                        text = dateStr,
                        style = TextStyle(
                            fontSize = 18.sp,
                            fontWeight = FontWeight(500),
                            color = Color(0xFF333333),
                            textAlign = TextAlign.Center,
                        ),
                        modifier = Modifier
                            .padding(vertical = 12.dp)
                            .fillMaxWidth()
                    )
                    // The badge is a fixed 42 by 20 dp pill. wrapContentSize centres the text
                    // inside it. The bottom padding comes before the background, so the 12 dp gap
                    // stays outside the coloured area.
                    Text(
                        text = "养生",
                        fontSize = 10.sp,
                        color = Color(0xFF915A1E),
                        textAlign = TextAlign.Center,
                        modifier = Modifier
                            .padding(bottom = 12.dp)
                            .width(42.dp)
                            .height(20.dp)
                            .background(Color(0xFFFFF0CC), RoundedCornerShape(20.dp))
                            .wrapContentSize(align = Alignment.Center)
                    )
                }
            }
        }
    }
}
