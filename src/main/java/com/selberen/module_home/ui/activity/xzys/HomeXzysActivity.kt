/*
 * Shows a three-column grid of twelve star-sign cells over a background image, under a header bar,
 * and reports the tapped sign back through the default EventBus. initView sets mXz before the
 * Compose tree reads it, and every cell whose "xz" value equals mXz gets a selected overlay. A tap
 * posts an XzSwitchEvent built from that cell's three map values and then closes the activity.
 */
package com.selberen.module_home.ui.activity.xzys

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeActivity
import com.selberen.library_business.util.XingZuoUtil
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R
import com.selberen.module_home.event.XzSwitchEvent
import org.greenrobot.eventbus.EventBus

class HomeXzysActivity : BaseComposeActivity() {

    /**
     * Each entry needs all three keys: xzName builds the cell's drawable name, xz is matched
     * against mXz, and all three go into the event. List order sets grid position, and the margin
     * rules below assume exactly twelve entries in four rows of three.
     */
    private val mXzList = mutableListOf(
        mapOf("xzName" to "baiyang","xz" to "白羊座", "xzDate" to "03.21-04.19"),
        mapOf("xzName" to "jinniu","xz" to "金牛座", "xzDate" to "04.20-05.20"),
        mapOf("xzName" to "shuangzi","xz" to "双子座", "xzDate" to "05.21-06.21"),
        mapOf("xzName" to "juxie","xz" to "巨蟹座", "xzDate" to "06.22-07.22"),
        mapOf("xzName" to "shizi","xz" to "狮子座", "xzDate" to "07.23-08.22"),
        mapOf("xzName" to "chunv","xz" to "处女座", "xzDate" to "08.23-09.22"),
        mapOf("xzName" to "tiancheng","xz" to "天秤座", "xzDate" to "09.23-10.23"),
        mapOf("xzName" to "tianxie","xz" to "天蝎座", "xzDate" to "10.24-11.22"),
        mapOf("xzName" to "sheshou","xz" to "射手座", "xzDate" to "11.23-12.21"),
        mapOf("xzName" to "mojie","xz" to "摩羯座", "xzDate" to "12.22-01.19"),
        mapOf("xzName" to "shuiping","xz" to "水瓶座", "xzDate" to "01.20-02.18"),
        mapOf("xzName" to "shuangyu","xz" to "双鱼座", "xzDate" to "02.19-03.20")
    )

    /**
     * Holds the display name to highlight; an empty string matches no entry, so no cell is marked.
     */
    private var mXz = ""

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Seeds the highlight from today's month and day before the intent extra is read below.
        mXz = XingZuoUtil.getXingZuo(DateUtil.getCurrentMonth(),DateUtil.getCurrentDay())
        intent?.run {
            mXz = getStringExtra("xz") ?: ""
        }
    }

    @Composable
    override fun ComposeRootView() {
        Column(
            modifier = Modifier.background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The factory runs once to create the header view; the background drawable is applied
            // there, not on recomposition.
            AndroidView(factory = {
                val headerBarView = HeaderBarView(
                    context = it,
                    title = "星座指数",
                    false,
                    dp2px(75),
                    null,
                    false,
                    3
                )
                headerBarView.setBackgroundResource(R.mipmap.home_bg_top_xzys)
                headerBarView
            }, modifier = Modifier.fillMaxWidth())
            // weight(1f) gives this box all the column height left below the header, so the
            // background image and grid fill the rest of the screen.
            Box(modifier = Modifier.fillMaxWidth().weight(1f),contentAlignment = Alignment.TopStart){
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    resId = R.mipmap.home_bg_xzys
                )
                // Three fixed columns with 5dp gaps lay the twelve entries out as four rows.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(3),
                    modifier = Modifier
                        .fillMaxWidth()
                        .fillMaxSize(1f),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    horizontalArrangement = Arrangement.spacedBy(5.dp)
                ) {
                    items(
                        count = mXzList.size
                    ) {
                        val xzInfo = mXzList[it]

                        // Outer margins depend on grid position: index 0 gets 7dp top and 10dp
                        // start, index 11 gets 24dp bottom and 10dp end, and index 4 gets none.
                        val topMargin = if (it < 3) 7.dp else 0.dp
                        val bottomMargin = if (it >= 9) 24.dp else 0.dp
                        val startMargin = if (it % 3 == 0) 10.dp else 0.dp
                        val endMargin = if (it % 3 == 2) 10.dp else 0.dp

                        // padding comes before height in the chain, so the cell image stays 154dp
                        // tall and the margins add to the slot around it.
                        Box(
                            modifier = Modifier
                                .padding(start = startMargin, end = endMargin, top = topMargin, bottom = bottomMargin)
                                .fillMaxWidth()
                                .height(154.dp)
                                .clickable(
                                    interactionSource = remember { MutableInteractionSource() },
                                    indication = null
                                ){
                                    // The event is posted before finish() so subscribers get the
                                    // new sign as this screen closes; the !! reads hold because
                                    // every map has all three keys.
                                    EventBus.getDefault().post(XzSwitchEvent(xzInfo["xz"]!!, xzInfo["xzName"]!!, xzInfo["xzDate"]!!))
                                    finish()
                                },
                            contentAlignment = Alignment.TopStart
                        ){
                            // The drawable is looked up by name in R.mipmap, e.g. xzName "baiyang"
                            // resolves "home_bg_item_xz_baiyang".
                            ComposeImage(modifier = Modifier.fillMaxSize(), resId = ResourceUtil.getResId("home_bg_item_xz_${xzInfo["xzName"]!!}", R.mipmap::class.java))
                            // The selected frame is drawn after the base image, so it sits on top
                            // of it, filling the same box.
                            if(xzInfo["xz"]!! == mXz) {
                                ComposeImage(modifier = Modifier.fillMaxSize(), resId = R.mipmap.home_bg_item_xz_selected)
                            }
                        }
                    }
                }
            }
        }
    }

}
