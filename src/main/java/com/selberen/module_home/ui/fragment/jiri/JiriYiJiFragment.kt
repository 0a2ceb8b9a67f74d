/*
 * Renders a list, grouped into sections, as a scrolling Compose column and opens a detail screen
 * when an entry is tapped. The fragment's position argument is stored on the view model at
 * startup, and onGetData asks the view model to load the list. The list is collected as Compose
 * state, so the column is drawn again whenever the view model emits a new value. Each list element
 * is drawn either as a section header with an icon (type 1) or as a grid of buttons, three per
 * row. Tapping a button sends the button's title and a "yi" or "ji" flag, taken from the stored
 * position, to YiJiDetailActivity.
 */
package com.selberen.module_home.ui.fragment.jiri

import android.content.Intent
import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_home.R
import com.selberen.module_home.ui.activity.yiji_detail.YiJiDetailActivity
import kotlin.math.ceil

class JiriYiJiFragment : BaseComposeMvvmFragment<JiriYiJiViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // When there are no arguments the position falls back to 0, so the tap handler later sends
        // "yi".
        viewModel.position = arguments?.getInt("position") ?:0
    }

    override fun onGetData() {
        viewModel.getJiriYiJiType()
    }

    @Composable
    override fun ComposeRootView() {
        val jiriYiJiMultiList = viewModel.jiriYiJiMultiList.collectAsState()
        // Nothing is drawn while the loaded data is still null; the composable runs again once the
        // state emits a list.
        if(jiriYiJiMultiList.value!!.data == null){ return }
        LazyColumn(
            modifier = Modifier
                .background(Color(0xFFF6F5EC))
        ) {
            itemsIndexed(jiriYiJiMultiList.value!!.data) { index, item ->
                if(item.type == 1){
                    // The icon is picked by exact match on the section name; any name outside the
                    // six listed gets the generic star icon.
                    val icon = when(item.name){
                        "商务" ->R.mipmap.home_icon_jiri_gs
                        "婚姻" ->R.mipmap.home_icon_jiri_jh
                        "建筑" ->R.mipmap.home_icon_jiri_jz
                        "生活" ->R.mipmap.home_icon_jiri_sh
                        "祭祀" ->R.mipmap.home_icon_jiri_js
                        "大事不宜" ->R.mipmap.home_icon_jiri_dsby
                        else ->R.mipmap.home_icon_jiri_star
                    }
                    Row(
                        modifier = Modifier
                            .padding(start = 0.dp, top = 16.dp, end = 0.dp, bottom = 16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        ComposeImage(
                            Modifier
                                .padding(start = 14.dp,end = 8.dp)
                                .size(14.dp),
                            icon,
                        )
                        Text(
                            text = item.name,
                            color= Color(0xFFC39759),
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Bold
                        )

                    }
                }else{
                    // The number of rows is rounded up so a partly filled last row is still drawn,
                    // e.g. 7 entries gives 7/3 = 2.33, which rounds up to 3 rows.
                    val rowCount = ceil(item.list.size*1.0f/3)
                    // 渲染三列
                    for (row in 0 until rowCount.toInt()){
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                        ) {
                            for (col in 0..2){
                                // Maps the grid cell to a flat list index; with 7 entries, row 2
                                // gives indices 6, 7 and 8.
                                val itemIndex = row * 3 + col
                                // Cells past the end of the list are skipped, so in the 7-entry
                                // example only index 6 is drawn in the last row and columns 1 and
                                // 2 stay empty.
                                if(item.list.size > itemIndex){
                                    val title = item.list[itemIndex].name

                                    // The first column gets a 14dp left margin and the other
                                    // columns a 22dp gap before them.
                                    val start = when(col){
                                        0 -> 14.dp
                                        1 -> 22.dp
                                        2 -> 22.dp
                                        else -> 0.dp
                                    }
                                    // Only the third column gets a 14dp right margin, which
                                    // balances the first column's left margin across the row.
                                    val end = when(col){
                                        0 -> 0.dp
                                        1 -> 0.dp
                                        2 -> 14.dp
                                        else -> 0.dp
                                    }
                                    val bottom = 5.dp

                                    val shape = RoundedCornerShape(5.dp)
                                    // One interaction source is remembered for each button's place
                                    // in the composition; passing it with a null indication
                                    // removes the press ripple.
                                    val interactionSource = remember {
                                        MutableInteractionSource()
                                    }
                                    ComposeButton(
                                        modifier = Modifier
                                            .padding(start = start, top = 0.dp, end = end, bottom = bottom)
                                            .size(96.dp, 30.dp)
                                            .border(width = 1.dp,
                                                color = Color(0xFFDECBB1),
                                                shape = shape)
                                            .clip(RoundedCornerShape(5.dp))
                                            .background(Color(0xFFEBE4DA))
                                            .clickable(
                                            interactionSource = interactionSource,
                                            indication = null,
                                        ) {
                                            val mIntent = Intent(requireContext(), YiJiDetailActivity::class.java)
                                            // Position 0 sends "yi" and any other position sends
                                            // "ji", so one fragment class serves both tabs.
                                            mIntent.putExtra("type", if(viewModel.position == 0) "yi" else "ji")
                                            // The title is captured from the list entry for this
                                            // cell, so each button opens the detail screen for its
                                            // own entry.
                                            mIntent.putExtra("title", title)
                                            startActivity(mIntent)
                                        },
                                    ) {
                                        Text(
                                            text =title,
                                            color= Color(0xFFB48542),
                                            fontSize = 14.sp,
                                            overflow = TextOverflow.Ellipsis,
                                            softWrap = false,
                                            maxLines = 1
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns true to the base class's loading check for this screen.
     */
    override fun isNeedShowLoad(): Boolean {
        return true
    }
}
