/*
 * Loads a list of SxysBean.DataBean items and shows them as a two-column grid of cards, with a
 * header bar on top. onGetData asks the view model to load the list. ComposeRootView collects
 * viewModel.sxysList as Compose state, so the grid is rebuilt whenever a new list is emitted. Each
 * card is drawn by ShenXiaoItem. Tapping a card starts ShengXiaoYunShiDetailActivity and passes
 * the card's sx value. The header bar, star ratings and body text are classic Android views placed
 * inside Compose through AndroidView.
 */
package com.selberen.module_mine.ui.activity.sxys

import com.alibaba.android.arouter.facade.annotation.Route
import android.content.Intent
import android.graphics.Color as AndroidColor
import android.text.TextUtils
import android.widget.TextView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.RatingView
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.SxysBean
import com.selberen.module_mine.ui.activity.sxys_detail.ShengXiaoYunShiDetailActivity

/**
 * The ARouter path lets other modules open this screen by its path string instead of by class
 * reference.
 */
@Route(path = "/mine/ShengXiaoYunShiActivity")
class ShengXiaoYunShiActivity : BaseComposeMvvmActivity<ShengXiaoYunShiViewModel>() {

    /**
     * Only starts the load and returns nothing. The result reaches the UI through
     * viewModel.sxysList, which ComposeRootView observes.
     */
    override fun onGetData() {
        viewModel.getAllSxys()
    }

    @Composable
    override fun ComposeRootView() {
        // The flow is read from the view model on every recomposition. collectAsState keeps the
        // subscription for as long as this composable stays in the composition.
        val sxysListFlow = viewModel.sxysList
        val sxysList = sxysListFlow.collectAsState()

        //页面布局
        Column(
            modifier = Modifier.background(color = Color(0xFFF7F5EE)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //标题栏
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    HeaderBarView(
                        it,
                        "生肖运势",
                        false,
                        dp2px(75),
                        ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary),
                        false,
                        3
                    )
                }
            )

            //生肖运势列表
            if (!sxysList.value.isNullOrEmpty()) {
                // The non-null assertion depends on the isNullOrEmpty check just above. A null or
                // empty list shows only the header bar and no grid.
                val itemsList = sxysList.value!!
                Spacer(modifier = Modifier.height(10.dp))
                // weight(1f) gives the grid all the Column height left after the header and
                // spacer. That bounded height is what lets the lazy grid scroll instead of
                // measuring without a height limit.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // The index parity chooses the outer margin. An even index is in the left
                    // column and gets 12dp at the start; an odd index is in the right column and
                    // gets 12dp at the end. For example, index 3 gets start 0dp and end 12dp. The
                    // padding is applied before the background, so the white fill stays inside the
                    // margin and the page colour shows around it.
                    itemsIndexed(itemsList) { index: Int, item: SxysBean.DataBean ->
                        ShenXiaoItem(
                            modifier = Modifier
                                .height(185.dp)
                                .padding(
                                    start = if (index % 2 == 0) 12.dp else 0.dp,
                                    end = if (index % 2 == 1) 12.dp else 0.dp
                                )
                                .background(Color.White),
                            index = index,
                            item
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds one card. Its height and outer padding come from the caller's modifier, and clickable
     * is added on top of that modifier.
     */
    @Composable
    fun ShenXiaoItem(
        modifier: Modifier,
        index: Int,
        item: SxysBean.DataBean
    ) {
        //根布局
        Box(
            modifier = modifier.clickable {
                // The only data passed to the detail screen is item.sx, under the extra key "sx".
                // The receiving side must use the same key.
                context.startActivity(Intent(context, ShengXiaoYunShiDetailActivity::class.java).apply {
                    putExtra("sx", item.sx)
                })
            },
            contentAlignment = Alignment.TopStart
        ) {
            //内容布局
            Column(horizontalAlignment = Alignment.Start) {
                // This is the card's title strip. SpaceBetween puts the title at the left edge and
                // the date at the right edge, over a gradient between two fixed colours.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(24.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFFFEEFAA),
                                    Color(0xFFF7CFAB)
                                )
                            )
                        )
                        .padding(horizontal = 16.dp, vertical = 0.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    //生肖标题
                    Text(
                        text = "${item.shenxiao}今日指数",
                        color = Color(0xFF403F3F),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Bold
                    )
                    //日期
                    Text(
                        text = if (item.date != null && item.date.isNotEmpty()) {
                            // Takes the characters at index 4 and 5, adds a dash, then adds
                            // everything from index 6 onward. For example, "abcdefgh" becomes
                            // "ef-gh". The string must have at least six characters. A null or
                            // empty date shows an empty label.
                            val date = item.date
                            date.substring(4, 6) + "-" + date.substring(6, date.length)
                        } else {
                            ""
                        },
                        color = Color(0xFFAD6927),
                        fontSize = 12.sp
                    )
                }

                //生肖图标以及星级
                Row(
                    modifier = Modifier
                        .height(70.dp)
                        .padding(horizontal = 6.dp, vertical = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    //生肖图标
                    val shengXiaoResId = ResourceUtil.getResId(
                        "mine_icon_sx_${item.sx}",
                        com.selberen.module_mine.R.mipmap::class.java
                    )
                    // The drawable id is looked up by name: "mine_icon_sx_" followed by item.sx,
                    // searched in the module's mipmap class. painterResource needs that lookup to
                    // give a valid resource id.
                    Image(
                        painter = painterResource(id = shengXiaoResId),
                        contentDescription = null,
                        modifier = Modifier.size(42.dp),
                        contentScale = ContentScale.Crop
                    )
                    //星级
                    Column(
                        modifier = Modifier.padding(start = 8.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Each of the three rows pairs a label with a RatingView. This row uses
                        // item.day.career_star.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(text = "事业指数:", color = Color(0xFF403F3F), fontSize = 12.sp)
                            // The factory runs only when the view is created, and no update block
                            // is given. The star value is therefore read once per view instance
                            // and is not pushed again on recomposition.
                            AndroidView(
                                modifier = Modifier.padding(start = 2.dp),
                                factory = {
                                    RatingView(
                                        this@ShengXiaoYunShiActivity,
                                        dp2px(8f),
                                        item.day.career_star,
                                        true
                                    )
                                })
                        }
                        // This row works the same way but shows item.day.money_star.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(text = "财运指数:", color = Color(0xFF403F3F), fontSize = 12.sp)
                            AndroidView(
                                modifier = Modifier.padding(start = 2.dp),
                                factory = {
                                    RatingView(
                                        this@ShengXiaoYunShiActivity,
                                        dp2px(8f),
                                        item.day.money_star,
                                        true
                                    )
                                })
                        }
                        // This row shows item.day.love_star. It uses the same 8f size and the same
                        // final true argument as the two rows above.
                        Row(
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            Text(text = "爱情指数:", color = Color(0xFF403F3F), fontSize = 12.sp)
                            AndroidView(
                                modifier = Modifier.padding(start = 2.dp),
                                factory = {
                                    RatingView(
                                        this@ShengXiaoYunShiActivity,
                                        dp2px(8f),
                                        item.day.love_star,
                                        true
                                    )
                                })
                        }
                    }
                }
                // A thin line separates the icon and rating area from the text body below it.
                Divider(
                    thickness = 0.5.dp,
                    color = Color(0xFFE5E1E1)
                )
                //运势内容
                AndroidView(factory = { it ->
                    TextView(it).apply {
                        // The four leading spaces indent the first line. Only career_txt appears
                        // on the card, even though three star values are shown above it.
                        text = "    ${item.day.career_txt}"
                        // maxLines together with ellipsize END cuts longer text after four lines
                        // and ends it with an ellipsis. This keeps the body inside the fixed card
                        // height.
                        maxLines = 4
                        // The single-argument setTextSize treats the value as sp.
                        textSize = 10F
                        setTextColor(AndroidColor.parseColor("#403F3F"))
                        // The first argument adds 5 pixels between lines and the multiplier of 1
                        // leaves the normal line height unchanged.
                        setLineSpacing(5f, 1f)
                        ellipsize = TextUtils.TruncateAt.END
                    }
                }, modifier = Modifier.padding(start = 7.dp, top = 10.dp, end = 5.dp, bottom = 2.dp))

                //点击查看更多
                Text(
                    text = "【点击查看更多】",
                    modifier = Modifier.padding(top = 0.dp),
                    color = colorResource(id = com.selberen.library_common.R.color.primary),
                    fontSize = 10.sp
                )
            }
        }
    }

    /**
     * Both flags are plain answers to switches defined by BaseComposeMvvmActivity. This screen
     * adds no logic of its own for them.
     */
    override fun isImmerseStatusBar(): Boolean = true

    override fun isNeedShowLoad(): Boolean = true
}
