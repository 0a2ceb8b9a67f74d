/*
 * Shows a daily ranking screen that waits for the view model's rankBean flow to hold data with a
 * non-empty rankingList. It then stacks a native header bar, a scrolling ranking list over a
 * background image, and, if present, the viewer's own row pinned at the bottom. onGetData only
 * asks the view model to load, and ComposeRootView redraws whenever rankBean changes. RankListView
 * draws the first three entries as a podium through Rank123View and every later entry as a row
 * through RankItemView, which the pinned row reuses with a gradient background. Both views format
 * the todayMeritsVirtues count through getGongDeCountStr.
 */
package com.selberen.module_memo.ui.activity.qmy_rank

import android.view.ViewGroup
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_memo.R
import com.selberen.module_memo.bean.wooden_fish.QmyRankBean

class QmyRankActivity : BaseComposeMvvmActivity<QmyRankViewModel>() {
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * Only starts the request; the result reaches the screen through viewModel.rankBean, which
     * ComposeRootView collects.
     */
    override fun onGetData() {
        viewModel.getQmyRankList()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState recomposes this root each time the flow emits a new rankBean.
        val rankBean by viewModel.rankBean.collectAsState()

        // While the bean is null, or its rankingList is empty, the root draws nothing at all: no
        // header bar, no background and no pinned myRanking row.
        rankBean?.let { dataBean ->
            if (dataBean.rankingList.isNotEmpty()) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // HeaderBarView is a classic View and so is wrapped in AndroidView; the
                    // factory runs only when the view is created, so the title and colour are
                    // fixed at that point.
                    AndroidView(
                        factory = {
                            HeaderBarView(
                                it,
                                "今日排行榜",
                                false,
                                dp2px(75),
                                android.graphics.Color.parseColor("#251C15"),
                                false,
                                3
                            )
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // weight(1f) gives this Box all height left after the header and the optional
                    // pinned row, so the pinned row stays at the bottom while only the list inside
                    // scrolls.
                    Box(modifier = Modifier
                        .weight(1f)
                        .fillMaxWidth()) {
                        // Declared before RankListView in the same Box, so the background is drawn
                        // behind the list.
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            R.mipmap.memo_bg_qmy_rank
                        )
                        RankListView(dataBean)
                    }
                    // The pinned row appears only when myRanking is non-null, and its label comes
                    // from myRank.ranking instead of a list position.
                    dataBean.myRanking?.let { myRank ->
                        RankItemView(
                            modifier = Modifier.background(
                                Brush.horizontalGradient(
                                    colors = listOf(
                                        Color(0xFF5C361B),
                                        Color(0xFF603617)
                                    )
                                )
                            ),
                            myRank.ranking,
                            myRank
                        )
                    }
                }
            }
        }

    }

    /**
     * Counts below 10000 are shown whole, and negative counts also take this branch; from 10000 up
     * the count is divided by 10000 as a Float and given a w suffix, e.g. 25000 becomes 2.5f
     * before float2PlainString formats it. A Float holds integers exactly only up to 16777216, so
     * larger counts may be rounded first.
     */
    private fun getGongDeCountStr(gongde: Int): String {
        val str = if (gongde < 10000) {
            "${gongde}功德"
        } else {
            "${StringUtil.float2PlainString(gongde * 1.0f / 10000)}w功德"
        }
        return str
    }

    @Composable
    private fun RankListView(bean: QmyRankBean.DataBean) {
        // The podium is the first item of the same LazyColumn as the rows, so it scrolls away
        // together with the list.
        LazyColumn(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            item {
                // The fixed 240dp height bounds the podium; the three entries and the base image
                // are positioned against this Box and may overlap.
                Box(
                    modifier = Modifier
                        .padding(start = 45.dp, top = 10.dp, end = 45.dp, bottom = 0.dp)
                        .height(240.dp),
                ) {
                    // The podium is laid out left-to-right as second, first, third: index 1 sits
                    // left and lower, index 0 centred at the top, index 2 right and lower. The
                    // icons follow position, not rank, so memo_icon_qmy_rank1 goes with
                    // rankingList[1]. A place with no entry is left empty.
                    bean.rankingList.getOrNull(1)?.let { Rank123View(
                        modifier = Modifier
                            .width(90.dp)
                            .padding(start = 5.dp, top = 35.dp),
                        resId = R.mipmap.memo_icon_qmy_rank1,
                        bean = it,
                    ) }
                    // This entry has no top padding and is aligned TopCenter, so it sits 35dp
                    // above the two side entries.
                    bean.rankingList.getOrNull(0)?.let { Rank123View(
                        modifier = Modifier
                            .width(90.dp)
                            .align(Alignment.TopCenter),
                        resId = R.mipmap.memo_icon_qmy_rank2,
                        bean = it,
                    ) }
                    bean.rankingList.getOrNull(2)?.let { Rank123View(
                        modifier = Modifier
                            .width(90.dp)
                            .padding(top = 35.dp, end = 5.dp)
                            .align(Alignment.TopEnd),
                        resId = R.mipmap.memo_icon_qmy_rank3,
                        bean = it,
                    ) }
                    // Declared after the three entries, so the base image at BottomCenter is drawn
                    // on top wherever it overlaps them.
                    ComposeImage(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(94.dp)
                            .align(Alignment.BottomCenter),
                        resId = R.mipmap.memo_bg_qmy_rank_rank,
                    )
                }
            }
            // drop(3) is empty with three entries or fewer, so only the podium shows.
            bean.rankingList.drop(3).let { list ->
                itemsIndexed(list) { index, rankBean ->
                    // The top three are shown above, so list ranks start at 4
                    RankItemView(
                        modifier = Modifier.background(Color.Transparent),
                        s = (index + 4).toString(),
                        bean = rankBean
                    )
                }
            }
        }
    }

    /**
     * Stacks a 76dp avatar frame, the nick and the formatted count; the caller's modifier sets the
     * width and the position on the podium.
     */
    @Composable
    fun Rank123View(modifier: Modifier, resId: Int, bean: QmyRankBean.DataBean.RankBean) {
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Box(
                modifier = Modifier.size(76.dp)
            ) {
                // The 8dp padding leaves a 60dp square, and clipping it with 30dp corners turns
                // the avatar into a circle inside the frame.
                AndroidView(
                    factory = {
                        ImageView(it).apply {
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            // Glide is called inside the factory, so the image loads only when the
                            // view is created and not on recomposition; DiskCacheStrategy.NONE
                            // keeps it out of Glide's disk cache.
                            GlideUtil.loadNetImage(
                                this, bean.avatar,
                                diskCacheStrategy = DiskCacheStrategy.NONE
                            )
                        }
                    },
                    modifier = Modifier
                        .padding(8.dp)
                        .fillMaxSize()
                        .align(Alignment.Center)
                        .clip(RoundedCornerShape(30.dp))
                )
                // Declared after the avatar, so the frame image from resId is drawn over it.
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    resId = resId,
                )
            }

            // A null nick shows as an empty line, and a long nick is cut to one line with an
            // ellipsis within the 90dp width given by RankListView.
            Text(
                text = bean.userNick ?: "",
                modifier = Modifier
                    .padding(top = 2.dp)
                    .fillMaxWidth(),
                color = Color(0xFFFCBA63),
                fontSize = 12.sp,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Text(
                text = getGongDeCountStr(bean.todayMeritsVirtues),
                modifier = Modifier.padding(top = 5.dp),
                color = Color(0xFFFCBA63),
                fontSize = 12.sp
            )
        }
    }

    @Composable
    fun RankItemView(modifier: Modifier, s: String, bean: QmyRankBean.DataBean.RankBean) {
        // The caller's modifier is chained after the fixed size, so a background it carries, such
        // as the pinned row's gradient, covers the whole 58dp row.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(58.dp)
                .then(modifier),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rank is right-aligned in a fixed 45dp slot, so one-digit and two-digit ranks end
            // at the same x position.
            Text(
                text = s,
                modifier = Modifier.width(45.dp),
                color = Color.White,
                fontSize = 15.sp,
                textAlign = TextAlign.End
            )
            // Clipping the 40dp Box with 20dp corners makes the avatar slot a circle.
            Box(
                modifier = Modifier
                    .padding(start = 20.dp)
                    .size(40.dp)
                    .clip(RoundedCornerShape(20.dp))
            ) {
                AndroidView(
                    factory = {
                        ImageView(it).apply {
                            layoutParams =
                                ViewGroup.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )
                            scaleType = ImageView.ScaleType.CENTER_CROP
                            // Like Rank123View, the image is loaded only once, when the view is
                            // created, and is not written to the disk cache.
                            GlideUtil.loadNetImage(
                                this, bean.avatar,
                                diskCacheStrategy = DiskCacheStrategy.NONE
                            )
                        }
                    }
                )
            }
            // weight(1f) lets the nick take the width that remains, which pushes the count to the
            // right edge, 46dp in from the end.
            Text(
                text = bean.userNick ?: "",
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 0.dp)
                    .weight(1f),
                color = Color(0xFFFCBA63),
                fontSize = 12.sp
            )
            Text(
                text = getGongDeCountStr(bean.todayMeritsVirtues),
                modifier = Modifier.padding(end = 46.dp),
                color = Color(0xFFFCBA63),
                fontSize = 12.sp
            )
        }
    }
}
