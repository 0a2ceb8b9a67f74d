/*
 * Shows the detail page for one entry, in Compose, over a background image loaded into a plain
 * ImageView. initView stores the intent's id in the view model, onGetData loads the detail, and
 * ComposeRootView renders nothing until the view model's detail state is non-null. The
 * background's height is driven by the measured height of the content column stacked over it. The
 * share button in ShareView calls shareJqys, which needs both mShareView and mIvBg to have been
 * created by their AndroidView factories, so sharing only works after the page has composed.
 */
package com.selberen.module_mine.ui.activity.jqys

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.OnePageShareWxImageHelper
import com.selberen.library_business.ui.dialog.OnePageShareWxImageDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2dp
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.JieQiDetailBean

@Route(path = "/mine/JieQiYangShengActivity")
class JieQiYangShengActivity : BaseComposeMvvmActivity<JieQiYangShengViewModel>() {

    /**
     * Set inside the background AndroidView factory; read by the Glide callback and by shareJqys
     * when building the share bitmap.
     */
    private var mIvBg: ImageView? = null
    /**
     * The ComposeView hosting ShareView, kept so its header, name, time and two sections can be
     * drawn into the shared image.
     */
    private var mShareView: View? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.apply {
            // A missing extra yields 0, which sends onGetData down the getAllJieQi path.
            viewModel.id = getIntExtra("id",0)
        }
    }

    /**
     * With a positive id the detail is requested at once; otherwise getJieQiDetail is issued only
     * from the callback given to getAllJieQi, so it runs only if and when that call invokes it.
     */
    override fun onGetData() {
        if (viewModel.id > 0) {
            viewModel.getJieQiDetail()
        } else {
            viewModel.getAllJieQi {
                viewModel.getJieQiDetail()
            }
        }
    }

    override fun getLoadViewTopMargin(): Int {
        // 75 dp, the same height given to the HeaderBarView in ShareView.
        return dp2px(75)
    }

    @Composable
    override fun ComposeRootView() {
        val detail by viewModel.jieQiDetail.collectAsState()
        (detail ?: return).apply {
            val youlaiShowAll by viewModel.youlaiShowAll.collectAsState()
            val xisuShowAll by viewModel.xisuShowAll.collectAsState()
            // Pixel height written by the content column's onSizeChanged; 0 until the first
            // measurement.
            val bgImgHeight by viewModel.bgImgHeight.collectAsState()

            Column(modifier = Modifier.fillMaxWidth().background(Color.White)) {
                Column(modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())) {
                    Box(modifier = Modifier.fillMaxWidth()) {
                        AndroidView(
                            modifier = Modifier.fillMaxWidth().then(if (bgImgHeight > 0) {
                                Modifier.height(px2dp(bgImgHeight).dp)
                            } else {
                                Modifier.wrapContentHeight()
                            }
                            ),
                            factory = {
                                mIvBg = ImageView(it).apply {
                                    scaleType = ImageView.ScaleType.CENTER_CROP
                                    // Loaded at full screen width with disk caching turned off.
                                    GlideUtil.loadCustomImageView(
                                        this,
                                        back,
                                        ScreenUtil.getScreenWidth(),
                                        DiskCacheStrategy.NONE,
                                        { w, h -> android.view.ViewGroup.LayoutParams(w, h) },
                                        { _ ->
                                            // relayout the background once the content height is known
                                            if (bgImgHeight > 0) {
                                                // bgImgHeight is a delegated local, so each read
                                                // here calls the State's getValue and sees the
                                                // current height, not the one at factory time.
                                                mIvBg?.requestLayout()
                                            }
                                        }
                                    )
                                }
                                mIvBg!!
                            }
                        )
                    // The content column reports its measured pixel height here, and that value
                    // sets the height of the background image behind it, so the image's height
                    // follows the content's height.
                    Column(modifier = Modifier.onSizeChanged {
                            // The Box stacks this column over the background image, so the image
                            // fills the area behind the content.
                            viewModel.bgImgHeight.value = it.height
                        }) {
                        AndroidView(
                            modifier = Modifier.fillMaxWidth(),
                            factory = {
                                ComposeView(it).apply {
                                    // Captured here because shareJqys needs this exact view
                                    // instance.
                                    mShareView = this
                                    setContent {
                                        ShareView(detail!!)
                                    }
                                }
                            }
                        )
                        // Each section only expands: the flag is set to true and nothing sets it
                        // back to false.
                        TabItemView(title = "由来") {
                            TabItemContentView(youlai, youlaiShowAll, block = {
                                viewModel.youlaiShowAll.value = true
                            })
                        }
                        TabItemView(title = "习俗") {
                            TabItemContentView(xisu, xisuShowAll, block = {
                                viewModel.xisuShowAll.value = true
                            })
                        }
                    }
                    }
                }
            }
        }
    }

    /**
     * 分享
     */
    private fun shareJqys() {
        // Returns silently when the share feature is off, so the share button does nothing.
        if (!FunctionConfig.IS_WX_SHARE_ENABLED) {
            return
        }
        // Both views come from AndroidView factories; the non-null assertions hold once the page
        // has composed.
        val bitmap = OnePageShareWxImageHelper.shareViewAddBg(context,
            mShareView!!, mIvBg!!)
        // The bitmap and a file name are handed to the dialog, which is shown through the fragment
        // manager.
        val sharePicDialog = OnePageShareWxImageDialog(bitmap, "jqys.png")
        sharePicDialog.show(supportFragmentManager)
    }

    /**
     * The top part of the page, also the view that becomes the shared image: a header with a share
     * button, the name with a switch icon, the formatted time, and the intro and health sections.
     */
    @Composable
    fun ShareView(bean: JieQiDetailBean.DataBean) {
        val jianjieShowAll by viewModel.jianjieShowAll.collectAsState()

        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    HeaderBarView(it, "", false, dp2px(75), 0, false).apply {
                        addImageButton(
                            com.selberen.library_business.R.mipmap.business_icon_share,
                            dp2px(30),
                            dp2px(30),
                            dp2px(10)
                        ) {
                            shareJqys()
                        }
                    }
                }
            )
            Row(modifier = Modifier.padding(start = 25.dp, top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
                // 34 + 4 gives 38 sp.
                Text(bean.name, color = Color.White, fontSize = (34+4).sp)
                ComposeImage(
                    modifier = Modifier.padding(start = 12.dp).size(24.dp).clickable {
                        // The switch icon closes this activity, returning to the screen that
                        // opened it.
                        finish()
                    },
                    resId = R.mipmap.mine_icon_switch_jieqi
                )
            }
            // Only the first element of list supplies the time: its date string is parsed to a
            // timestamp, then formatted as month, day, hour and minute.
            Text(TimeUtil.formatTime(TimeUtil.dateString2Stamp(bean.list[0].time), "MM月dd日 HH:mm"),
                modifier = Modifier.padding(start = 27.dp, top = 0.dp), color = Color.White, fontSize = 20.sp)
            Spacer(modifier = Modifier.height(35.dp))
            TabItemView(title = "简介") {
                TabItemContentView(bean.jianjie, jianjieShowAll, block = {
                    viewModel.jianjieShowAll.value = true
                })
            }
            TabItemView(title = "养生") {
                // showAll true plus isShowShowAllView false means this text is never truncated and
                // has no expand link.
                TabItemContentView(bean.yangsheng, true, false, block = {})
            }
        }

    }

    /**
     * 内容
     */
    @Composable
    private fun TabItemContentView(content: String, showAll: Boolean, isShowShowAllView: Boolean = true, block: () -> Unit) {
        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // 13 + 7 gives a 20 sp line height.
            Text(content, color = Color.White, fontSize = 13.sp, lineHeight = (13+7).sp,
                overflow = TextOverflow.Ellipsis, maxLines = if(isShowShowAllView && !showAll) 3 else Int.MAX_VALUE)
            if (isShowShowAllView) {
                if (!showAll) {
                    ShowAllView(block = block)
                }
            }
        }
    }

    @Composable
    private fun ShowAllView(block: () -> Unit) {
        Row(modifier = Modifier.padding(top = 12.dp).clickable { block() }, verticalAlignment = Alignment.CenterVertically) {
            Text("展开全部", color = Color.White, fontSize = 13.sp)
            ComposeImage(modifier = Modifier.padding(start = 5.dp).size(14.dp),
                resId = R.mipmap.mine_icon_jieqi_show_all)
        }
    }

    /**
     * 标题
     */
    @Composable
    private fun TabItemView(title: String, content: @Composable () -> Unit) {
        Column(
            modifier = Modifier
                .padding(start = 14.dp, end = 14.dp, bottom = 10.dp)
                .fillMaxSize()
                .clip(RoundedCornerShape(10.dp))
                .background(Color(0x991A1A19))
        ) {
            Text(title, modifier = Modifier.padding(start = 16.dp, top = 14.dp), color = Color.White, fontSize = 18.sp)
            Box(modifier = Modifier.padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 14.dp).fillMaxWidth()) {
                content()
            }
        }
    }

    /**
     * Lets the content draw under the status bar, so the background image reaches the top of the
     * screen.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Asks the base class to show its loading view, placed below the 75 dp top margin.
     */
    override fun isNeedShowLoad(): Boolean {
        return true
    }

}
