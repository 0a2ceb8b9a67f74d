/*
 * Shows the detail screen for one zodiac sign, built with Compose inside an MVVM activity.
 * initView copies the sign, its name key and a normalized date range from the intent into the view
 * model, and onGetData asks the view model to load data. ComposeRootView collects three view-model
 * state flows and draws nothing until both beans are present. A column of five period tabs writes
 * the chosen index back into the view model, which drives which fields XzysView shows. The detail
 * content sits in a nested ComposeView that is kept in a field so shareXzys can turn it into a
 * bitmap, and the classic RatingView widgets are also held in fields so later compositions can
 * push new scores into them.
 */
package com.selberen.module_home.ui.activity.xzys_detail

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.platform.ComposeView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.permission.SaveStoragePermissionHelper
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.RatingView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R
import com.selberen.module_home.bean.XzysBean

/**
 * Activity whose state (sign, date text, period index, loaded beans) lives in
 * HomeXzysDetailViewModel; the activity only reads it and writes the period index.
 */
class HomeXzysDetailActivity : BaseComposeMvvmActivity<HomeXzysDetailViewModel>() {

    /**
     * Set from the AndroidView factory in XzysView and null until that factory has run, which is
     * why every write to these four goes through a safe call.
     */
    private var mZsRating: RatingView? = null
    private var mAqRating: RatingView? = null
    private var mSyRating: RatingView? = null
    private var mCfRating: RatingView? = null
    /**
     * Assigned inside the AndroidView factory in ComposeRootView; shareXzys reads it, so calling
     * that before the content is first composed throws UninitializedPropertyAccessException.
     */
    private lateinit var mXzysView: ComposeView

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Each missing extra falls back to a fixed default, so the view model always gets a
        // non-null sign, name key and date range.
        val intent = intent
        if (intent != null) {
            viewModel.xz = intent.getStringExtra("xz") ?: "白羊座"
            viewModel.xzName = intent.getStringExtra("xz_name") ?: "baiyang"
            val xzDate = intent.getStringExtra("xz_date") ?: "03.21-04.19"
            val xzDateArr = xzDate.split("-")
            // A range without exactly one "-" skips normalization and leaves viewModel.xzDate as
            // it was.
            if (xzDateArr.size == 2) {
                val date1Arr = xzDateArr[0].split(".")
                val date2Arr = xzDateArr[1].split(".")
                // Zero-pads each month and day to two digits, e.g. "3.21-4.19" becomes
                // "03.21-04.19"; a side without a "." or a non-numeric part makes toInt or the
                // index access throw.
                viewModel.xzDate =
                    "%s.%s-%s.%s".format(
                        "%02d".format(date1Arr[0].toInt()),
                        "%02d".format(date1Arr[1].toInt()),
                        "%02d".format(date2Arr[0].toInt()),
                        "%02d".format(date2Arr[1].toInt())
                    )

            }
        }
    }

    override fun onGetData() {
        viewModel.getXzys()
    }

    @Composable
    override fun ComposeRootView() {
        // These three `by` delegates read State objects, so changes to the period index or either
        // bean recompose this function.
        val curYsIndex by viewModel.curYsIndex.collectAsState()
        val xzysBean by viewModel.xzysBean.collectAsState()
        val xzysDetailBean by viewModel.xzysDetailBean.collectAsState()

        // Both nested lets must pass; while either bean is null the screen renders nothing at all.
        xzysBean?.let {
            xzysDetailBean?.let {
                Column(
                    Modifier.background(Color.White),
                    Arrangement.Top,
                    Alignment.CenterHorizontally
                ) {
                    // The header is a classic View wrapped in AndroidView; its factory runs once,
                    // so the background and share button are set only at creation.
                    AndroidView(
                        factory = { context ->
                            HeaderBarView(
                                context,
                                "星座指数",
                                false,
                                dp2px(75),
                                null,
                                false,
                                3
                            ).apply {
                                setBackgroundResource(R.mipmap.home_bg_top_xzys)
                                // The share button is added only when the feature flag is on, and
                                // shareXzys checks the same flag again.
                                if (FunctionConfig.IS_WX_SHARE_ENABLED) {
                                    addImageButton(
                                        com.selberen.library_business.R.mipmap.business_icon_share,
                                        dp2px(30),
                                        dp2px(30),
                                        dp2px(15)
                                    ) {
                                        shareXzys()
                                    }
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth()
                    )
                    // weight(1f) gives this Box all height left under the header, so the detail
                    // content scrolls inside it while the header stays fixed.
                    Box(Modifier.fillMaxWidth().weight(1f)) {
                        Column(
                            Modifier
                                .fillMaxWidth()
                                .verticalScroll(rememberScrollState())
                        ) {
                            // The factory runs once, so only one ComposeView is created and
                            // mXzysView always points at the view holding the detail content.
                            AndroidView(
                                factory = { context ->
                                    ComposeView(context).apply {
                                        mXzysView = this
                                        setBackgroundColor(Color.White.toArgb())
                                        setContent {
                                            XzysView(xzysDetailBean!!, curYsIndex)
                                        }
                                    }
                                },
                                modifier = Modifier.fillMaxWidth()
                            )
                        }
                        // Aligned to the top end and pushed 140dp down, this tab column overlays
                        // the scrolling content instead of taking its own space.
                        Column(
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(start = 0.dp, top = 140.dp, end = 5.dp, bottom = 10.dp)
                                .verticalScroll(rememberScrollState())
                        ) {
                            // Each label has a newline so it stacks vertically in the narrow tab;
                            // the list position 0 to 4 is the value stored in curYsIndex, where 4
                            // switches XzysView to index-based stars and 0 or 1 show the
                            // lucky-info block.
                            listOf("今\n日", "明\n日", "本\n周", "本\n月", "今\n年")
                                .forEachIndexed { index, label ->
                                    IndexItemBoxView(
                                        curYsIndex, index, label
                                    )
                                }
                        }
                    }
                }
            }
        }
    }

    @Composable
    fun XzysView(bean: XzysBean.DataBean.DetailBean, curYsIndex: Int) {
        // Reads the theme color once per composition for the highlighted values in the lucky-info
        // rows.
        val primaryColor = colorResource(com.selberen.library_common.R.color.primary)
        var summary_star = bean.summary_star
        var love_star = bean.love_star
        var work_star = bean.work_star
        var money_star = bean.money_star
        // For the last tab, star counts come from the percentage-style index strings: the suffix
        // is removed and the number divided by 20, so "85分" gives 85 / 20 = 4 and "100分" gives 5;
        // a value that is not numeric after removal throws.
        if (curYsIndex == 4) {
            summary_star = bean.general_index.replace("分", "").toInt() / 20
            love_star = bean.love_index.replace("分", "").toInt() / 20
            work_star = bean.work_index.replace("分", "").toInt() / 20
            money_star = bean.money_index.replace("分", "").toInt() / 20
        }
        // The RatingView factories below run only once, so their constructor score applies only to
        // the first composition; every later recomposition pushes the current stars into the
        // existing views through these setters.
        mZsRating?.score = summary_star
        mAqRating?.score = love_star
        mSyRating?.score = work_star
        mCfRating?.score = money_star

        Column(Modifier.fillMaxWidth(), Arrangement.Top, Alignment.Start) {
            Row(
                Modifier.padding(start = 15.dp, top = 16.dp),
                Arrangement.Start,
                Alignment.Top
            ) {
                // The image resource is looked up by a name built from the sign key, e.g.
                // "home_bg_item_xz_baiyang" for the default key.
                ComposeImage(
                    modifier = Modifier.size(110.dp, 154.dp),
                    resId = ResourceUtil.getResId(
                        "home_bg_item_xz_${viewModel.xzName}",
                        R.mipmap::class.java
                    )
                )
                Column(
                    Modifier.padding(start = 24.dp),
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    Row(
                        Modifier.padding(top = 12.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        // Both texts use alignByBaseline so the 24sp name and the 15sp date share
                        // one baseline despite their sizes.
                        Text(
                            text = viewModel.xz,
                            modifier = Modifier.alignByBaseline(),
                            color = Color(0xFF404040),
                            fontSize = 24.sp
                        )
                        Text(
                            text = viewModel.xzDate,
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .alignByBaseline(),
                            color = Color(0xFF404040),
                            fontSize = 15.sp
                        )
                    }

                    Row(
                        Modifier.padding(top = 6.dp),
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        Text(
                            text = "综合指数",
                            color = Color(0xFF404040),
                            fontSize = 15.sp
                        )
                        // The star value passed here is only the initial score; later updates come
                        // from the mZsRating write above.
                        AndroidView(
                            factory = { context ->
                                RatingView(
                                    context,
                                    dp2px(14.0f),
                                    summary_star,
                                    true
                                ).apply {
                                    // Keeps this instance so the next composition can update its
                                    // score without recreating the view.
                                    mZsRating = this
                                }
                            },
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }
                    Row(
                        Modifier,
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        Text(
                            text = "爱情指数",
                            color = Color(0xFF404040),
                            fontSize = 15.sp
                        )
                        AndroidView(
                            factory = { context ->
                                RatingView(
                                    context,
                                    dp2px(14.0f),
                                    love_star,
                                    true
                                ).apply {
                                    // Same capture for the love rating, updated through mAqRating.
                                    mAqRating = this
                                }
                            },
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }
                    Row(
                        Modifier,
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        Text(
                            text = "事业指数",
                            color = Color(0xFF404040),
                            fontSize = 15.sp
                        )
                        AndroidView(
                            factory = { context ->
                                RatingView(
                                    context,
                                    dp2px(14.0f),
                                    work_star,
                                    true
                                ).apply {
                                    // Same capture for the work rating, updated through mSyRating.
                                    mSyRating = this
                                }
                            },
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }
                    Row(
                        Modifier,
                        Arrangement.Start,
                        Alignment.CenterVertically
                    ) {
                        Text(
                            text = "财富指数",
                            color = Color(0xFF404040),
                            fontSize = 15.sp
                        )
                        AndroidView(
                            factory = { context ->
                                RatingView(
                                    context,
                                    dp2px(14.0f),
                                    money_star,
                                    true
                                ).apply {
                                    // Same capture for the money rating, updated through
                                    // mCfRating.
                                    mCfRating = this
                                }
                            },
                            modifier = Modifier.padding(start = 10.dp)
                        )
                    }
                }
            }
            // Lucky color, direction, time, number and helper sign are shown only for tab indices
            // 0 and 1; the other periods skip this block.
            if (curYsIndex <= 1) {
                Column(
                    Modifier,
                    Arrangement.Top,
                    Alignment.Start
                ) {
                    Row(
                        Modifier.padding(start = 18.dp, top = 25.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Text(
                            text = "幸运颜色：",
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                        )
                        // A null field shows as an empty string so the row keeps its layout.
                        Text(
                            text = bean.lucky_color ?: "",
                            modifier = Modifier.padding(start = 5.dp),
                            color = primaryColor,
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        Modifier.padding(start = 18.dp, top = 5.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Text(
                            text = "吉时方位：",
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                        )
                        // Fixed widths on the value texts line up the second label of each row at
                        // the same x position across rows.
                        Text(
                            text = bean.lucky_direction ?: "",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .width(85.dp),
                            color = primaryColor,
                            fontSize = 12.sp
                        )
                        Text(
                            text = "吉时：",
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                        )
                        Text(
                            text = bean.lucky_time ?: "",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .width(100.dp),
                            color = primaryColor,
                            fontSize = 12.sp
                        )
                    }
                    Row(
                        Modifier.padding(start = 18.dp, top = 5.dp),
                        Arrangement.Start,
                        Alignment.Top
                    ) {
                        Text(
                            text = "幸运数字：",
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                        )
                        Text(
                            text = bean.lucky_num.toString(),
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .width(85.dp),
                            color = primaryColor,
                            fontSize = 12.sp
                        )
                        Text(
                            text = "贵人星座：",
                            color = Color(0xFF404040),
                            fontSize = 12.sp,
                        )
                        Text(
                            text = bean.grxz ?: "",
                            modifier = Modifier
                                .padding(start = 5.dp)
                                .width(100.dp),
                            color = primaryColor,
                            fontSize = 12.sp
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(10.dp))
            // These four text sections are shown for every tab; only their content changes with
            // the bean.
            YSItemView(
                "综合指数",
                R.mipmap.home_bg_xzys_zhys,
                bean.general_txt
            )
            YSItemView(
                "爱情指数",
                R.mipmap.home_bg_xzys_aqys,
                bean.love_txt
            )
            YSItemView(
                "事业学业",
                R.mipmap.home_bg_xzys_syxy,
                bean.work_txt
            )
            YSItemView(
                "财富指数",
                R.mipmap.home_bg_xzys_cfys,
                bean.money_txt
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }

    @Composable
    private fun IndexItemBoxView(
        curJieXiIndex: Int,
        index: Int,
        title: String
    ) {
        // The tab is highlighted only when its position equals the view model's current index.
        val isSelected = curJieXiIndex == index
        // indication = null turns off the press ripple; the interaction source is remembered so it
        // is not recreated on each recomposition.
        Box(
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
            ) {
                // Writing the index recomposes both this tab column and the detail content, since
                // both read curYsIndex; setDetailBean is then called on the view model.
                viewModel.curYsIndex.value = index
                viewModel.setDetailBean()
            },
            contentAlignment = Alignment.Center
        ) {
            // The background image and the white label are stacked in the Box, with the label
            // centered on top of the image.
            ComposeImage(
                modifier = Modifier
                    .size(22.dp, 60.dp)
                    .padding(top = 2.dp),
                resId = if (isSelected) R.mipmap.home_bg_xzys_index_selected
                else R.mipmap.home_bg_xzys_index_normal
            )
            Text(
                text = title,
                color = Color.White,
                fontSize = 12.sp
            )
        }
    }

    @Composable
    private fun YSItemView(
        title: String,
        resId: Int,
        content: String
    ) {
        // The end padding is wider than the start so long paragraph text keeps clear of the tab
        // column that overlays the right edge.
        Column(
            Modifier.padding(start = 15.dp, top = 15.dp, end = 30.dp),
            Arrangement.Top,
            Alignment.Start
        ) {
            // A fixed-size badge: the image fills the Box and the title is centered over it.
            Box(
                Modifier.size(70.dp, 25.dp),
                contentAlignment = Alignment.Center
            ) {
                ComposeImage(modifier = Modifier.fillMaxSize(), resId = resId)
                Text(
                    text = title,
                    color = Color.White,
                    fontSize = 12.sp
                )
            }
            // A 20sp line height on 12sp text spaces out the multi-line paragraphs.
            Text(
                text = content,
                modifier = Modifier.padding(top = 10.dp),
                color = Color(0xFF404040),
                fontSize = 12.sp,
                lineHeight = 20.sp
            )
        }
    }

    // 分享星座
    private fun shareXzys() {
        // The share button is only added when this flag is on, so this check only matters if the
        // method is reached another way.
        if (!FunctionConfig.IS_WX_SHARE_ENABLED) return
        // Only the nested detail ComposeView is captured, so the header bar and the period tabs
        // are not part of the shared image.
        val bitmap = BitmapUtil.view2Bitmap(mXzysView)
        // The bitmap is handed to the share dialog with a fixed file name and shown through the
        // activity's fragment manager.
        val shareDialog = OnePageShareWxImageDialog(bitmap, "xzys.png")
        shareDialog.show(supportFragmentManager)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The storage-permission helper is released together with the activity.
        SaveStoragePermissionHelper.destroy()
    }

    /**
     * 是否需要沉浸式状态栏
     */
    override fun isImmerseStatusBar(): Boolean {
        // Always true, so this screen always uses the immersive status bar.
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        // Always true, so the base class shows its loading indicator on this screen.
        return true
    }
}
