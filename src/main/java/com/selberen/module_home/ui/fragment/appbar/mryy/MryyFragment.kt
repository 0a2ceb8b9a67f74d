/*
 * Shows one day's shared image with a praise heart and count in Compose, and draws nothing until
 * data has loaded. onGetData asks the view model to load today's entry. ComposeRootView collects
 * three StateFlows from that view model, so every value it publishes recomposes the screen.
 * Tapping the image opens another routed page. Tapping the heart asks the view model to praise the
 * entry; only after that request succeeds does the icon switch to liked and the count go up by
 * one.
 */
package com.selberen.module_home.ui.fragment.appbar.mryy

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_home.R

/**
 * Compose Mryy 页面：展示当日分享图片与点赞数.
 *
 * ComposeRootView 内部通过 StateFlow 收集最新状态，数据为空时不绘制内容。
 */
@Route(path = "/home/MryyFragment")
class MryyFragment : BaseComposeMvvmFragment<MryyViewModel>() {

    /**
     * Returns nothing: the loaded result reaches the UI only through the view model's StateFlows
     * collected in ComposeRootView.
     */
    override fun onGetData() {
        viewModel.getMryy()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState reads each flow's current value first and recomposes whenever a new one
        // is emitted.
        val mryyBean by viewModel.mryyBean.collectAsState()
        val praiseCount by viewModel.mryyPraiseCount.collectAsState()
        val isPraise by viewModel.isPraiseMryy.collectAsState()

        // Leaves the composable before any layout while the bean is still null, so a failed load
        // or a response without data shows an empty screen; the view model only ever assigns
        // non-null data here.
        val bean = mryyBean ?: return

        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Clips the container with the same 7dp radius as the image so the rounded corners
            // match.
            Box(
                modifier = Modifier
                    .padding(start = 14.dp, top = 10.dp, end = 14.dp)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(7.dp))
            ) {
                // 封面图片
                val coverModifier = Modifier
                    .fillMaxWidth()
                    .height(434.dp)
                    .clip(RoundedCornerShape(7.dp))
                    .clickable(onClick = { BusinessJumpUtil.toARouterActivity("/memo/MryyActivity") })

                // Draws the image from bean.fenxiangImg inside the clickable, rounded 434dp-high
                // modifier built just above.
                ComposeAsyncImage(
                    modifier = coverModifier,
                    url = bean.fenxiangImg
                )
            }

            // 点赞行
            Row(
                modifier = Modifier
                    .padding(start = 0.dp, end = 14.dp, bottom = 10.dp, top = 10.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The weighted spacer takes all free width, so the heart and the count sit at the
                // right, 14dp from the edge set by the row's end padding.
                Spacer(modifier = Modifier.weight(1f))

                // 点赞图标
                val heartResId = if (isPraise) R.mipmap.home_icon_mryy_like else R.mipmap.home_icon_mryy_unlike
                // The click only forwards to praiseMryy; the view model ignores it when there is
                // no data or the entry is already praised, so repeat taps after success change
                // nothing.
                ComposeImage(
                    modifier = Modifier
                        .size(19.dp)
                        .clickable(onClick = { viewModel.praiseMryy() }),
                    resId = heartResId
                )

                // 点赞数
                Text(
                    modifier = Modifier.padding(start = 5.dp),
                    text = praiseCount.toString(),
                    color = Color(0xCC333333),
                    fontSize = 16.sp
                )
            }
        }
    }
}
