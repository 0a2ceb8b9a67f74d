/*
 * A results section for Jetpack Compose, written as a class that implements a composable function
 * type, so the caller creates an instance and invokes it inside a composition. It lays out four
 * parts in one centered column: a 230dp box holding a classic Android View made by
 * CjwtfxItemViewFactory, a short note, a bordered table, and a rounded note box. The View factory
 * and the table share the testResultBean State. The ten index fields pick entries of
 * changjianwentiDtoList for both the View factory and the table rows. The table dereferences the
 * state with !!, so its value must be non-null before this content is composed.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_result

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.module_tqa.bean.Scl90ResultBean

/**
 * Private at top level, so it can be used only from this file. Each Idx field is a position in
 * changjianwentiDtoList; the table uses it to read that entry's two scores. The same ten indices
 * are passed to the View factory, and every one must be inside the list's bounds.
 */
private class CjwtfxItemViewContent(
    private val borderWidth: Dp,
    private val borderColor: Color,
    private val testResultBean: State<Scl90ResultBean.DataBean?>,
    private val pzswIdx: Int,
    private val qxcdIdx: Int,
    private val rjmgIdx: Int,
    private val kbzzIdx: Int,
    private val jlqxIdx: Int,
    private val yyqxIdx: Int,
    private val qpzzIdx: Int,
    private val stbsIdx: Int,
    private val shbsIdx: Int,
    private val swycIdx: Int,
    private val itemHeight: Dp,
) : @Composable (() -> Unit) {

    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.Companion.fillMaxWidth(1f),
            horizontalAlignment = Alignment.Companion.CenterHorizontally
        ) {
            // The 230dp box is larger than the 200dp view it holds. Because the view is aligned to
            // Center, it sits inset by (230 - 200) / 2 = 15dp on every side, and the box's
            // TopStart default has no effect on it.
            Box(
                modifier = Modifier.Companion
                    .padding()
                    .size(230.dp),
                contentAlignment = Alignment.Companion.TopStart
            ) {
                // The keys are the State object itself, not its value. A new value inside
                // testResultBean therefore yields the same remembered factory, while a different
                // State instance or a changed index yields a new one. The State is passed on
                // unread, so the factory can read the value itself.
                val factory = remember(
                    testResultBean,
                    pzswIdx,
                    qxcdIdx,
                    rjmgIdx,
                    kbzzIdx,
                    jlqxIdx,
                    yyqxIdx,
                    qpzzIdx,
                    stbsIdx,
                    shbsIdx,
                    swycIdx,
                ) {
                    CjwtfxItemViewFactory(
                        pzswIdx,
                        qxcdIdx,
                        rjmgIdx,
                        kbzzIdx,
                        jlqxIdx,
                        yyqxIdx,
                        qpzzIdx,
                        stbsIdx,
                        shbsIdx,
                        swycIdx,
                        testResultBean
                    )
                }
                // AndroidView runs its factory only when it creates the view, and no update block
                // is given. Recompositions caused by a new result value do not push that value
                // into the existing view.
                AndroidView(
                    factory = factory, modifier = Modifier.Companion
                        .padding()
                        .size(200.dp)
                        .align(Alignment.Companion.Center)
                )
            }

            // A small grey caption between the chart and the table.
            Text(
                text = "注:数值越大，请说明状态越差", modifier = Modifier.Companion.padding(), color = Color(0xFF666666), fontSize = 10.sp
            )

            // The padding comes before the border, so the border is drawn around the area left
            // after the 30dp side margins and the 18dp top margin, not at the column's outer edge.
            Column(
                modifier = Modifier.Companion
                    .padding(start = 30.dp, top = 18.dp, end = 30.dp)
                    .fillMaxWidth(1f)
                    .border(width = borderWidth, color = borderColor),
                horizontalAlignment = Alignment.Companion.Start
            ) {
                // The header row has the same itemHeight as the data rows, so the columns line up.
                // The green fill makes the header stand apart from the body.
                Row(
                    modifier = Modifier.Companion
                        .fillMaxWidth(1f)
                        .height(height = itemHeight)
                        .background(color = Color(0xFF03B098)),
                    verticalAlignment = Alignment.Companion.CenterVertically
                ) {
                    // The three cells each have weight 1f, so they split the width left after the
                    // two fixed-width dividers. For example, a 300dp row with a 1dp borderWidth
                    // gives each cell (300 - 2) / 3 ≈ 99.3dp.
                    Box(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .fillMaxHeight(1f),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        Text(text = "维度", color = Color.Companion.White, fontSize = 12.sp)
                    }
                    // A vertical divider: a box as wide as the border, filling the row height and
                    // colored with borderColor. With it the column lines match the outer border.
                    Box(
                        modifier = Modifier.Companion
                            .width(borderWidth)
                            .fillMaxHeight(1f)
                            .background(borderColor),
                    )
                    Box(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .fillMaxHeight(1f),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        Text(text = "单项均分", color = Color.Companion.White, fontSize = 12.sp)
                    }
                    Box(
                        modifier = Modifier.Companion
                            .width(borderWidth)
                            .fillMaxHeight(1f)
                            .background(borderColor)
                    )
                    Box(
                        modifier = Modifier.Companion
                            .weight(1f)
                            .fillMaxHeight(1f),
                        contentAlignment = Alignment.Companion.Center
                    ) {
                        Text(text = "总得分", color = Color.Companion.White, fontSize = 12.sp)
                    }
                }

                // This local name shadows the field. Reading .value here subscribes this scope to
                // the State, so a new value recomposes the rows. A null value makes !! throw
                // NullPointerException.
                val testResultBean = this@CjwtfxItemViewContent.testResultBean.value!!
                // The rows follow a fixed display order that differs from the constructor's
                // parameter order. Each row reads both scores from the same list entry, chosen by
                // its own index.
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "生活不适",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[shbsIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[shbsIdx].zongdefen,
                )

                // Same pattern as the row above: the label is constant, and the two scores come
                // from the entry at stbsIdx.
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "身体不适",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[stbsIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[stbsIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "强迫症状",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[qpzzIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[qpzzIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "抑郁情绪",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[yyqxIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[yyqxIdx].zongdefen,
                )
                // An index past the end of changjianwentiDtoList throws IndexOutOfBoundsException
                // here, as it does for every row.
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "焦虑情绪",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[jlqxIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[jlqxIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "恐怖症状",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[kbzzIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[kbzzIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "人际敏感",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[rjmgIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[rjmgIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "情绪冲动",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[qxcdIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[qxcdIdx].zongdefen,
                )
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "偏执思维",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[pzswIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[pzswIdx].zongdefen,
                )
                // The last row. Ten rows in all, one for each index field.
                CjwtfxItemViewTableItemView(
                    itemHeight = itemHeight,
                    borderWidth = borderWidth,
                    borderColor = borderColor,
                    factorName = "思维异常",
                    danxiangjunfen = testResultBean.changjianwentiDtoList[swycIdx].danxiangjunfen,
                    zongdefen = testResultBean.changjianwentiDtoList[swycIdx].zongdefen,
                )
            }
            // clip comes before background, so the fill is drawn with the 8dp rounded corners. The
            // height is fixed at 72dp and does not grow with the text. The side padding is uneven:
            // 10dp at the start and 0dp at the end.
            Box(
                modifier = Modifier.Companion
                    .padding(start = 10.dp, top = 17.dp, end = 0.dp, bottom = 14.dp)
                    .fillMaxWidth(1f)
                    .height(height = 72.dp)
                    .clip(RoundedCornerShape(8.dp))
                    .background(color = Color(0xFFC2F8F1)),
                contentAlignment = Alignment.Companion.Center
            ) {
                // The text fills the box width minus 12dp of padding on each side. Because
                // lineHeight is set, the line spacing stays fixed at 17sp for the 11sp text.
                Text(
                    text = "注:按中国常模结果，单个维度均分超过2分，就应做进一步检查，单个维度均分2.5-3.5为轻度，3.5-4.5为中度，4.5及以上为重度。",
                    modifier = Modifier.Companion
                        .padding(start = 12.dp, top = 0.dp, end = 12.dp, bottom = 0.dp)
                        .fillMaxWidth(1f),
                    color = Color(0xFF666666),
                    fontSize = 11.sp,
                    lineHeight = 17.sp,
                )
            }
        }
    }
}
