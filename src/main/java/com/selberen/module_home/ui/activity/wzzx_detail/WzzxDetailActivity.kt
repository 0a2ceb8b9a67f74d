/*
 * Shows one article's detail screen. It reads a type id and an id from the launching intent into
 * the view model, asks the view model for the detail and the recommendation list from
 * onRootViewPost, and fills the title, content and image each time the observed detail changes.
 * The recommendation row is drawn with Compose inside a host view and collects the view model's
 * list state, so it redraws when that state changes. Tapping a card starts a new instance of this
 * same screen with that card's ids, so one detail screen stacks per opened article.
 */
package com.selberen.module_home.ui.activity.wzzx_detail

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_home.R
import com.selberen.module_home.bean.WzzxListBean
import com.selberen.module_home.databinding.HomeActivityWzzxDetailBinding

class WzzxDetailActivity :
    BaseMvvmActivity<WzzxDetailViewModel, HomeActivityWzzxDetailBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.home_activity_wzzx_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent.apply {
            // The ids are stored on the view model before this class makes any data request; an
            // intent without these extras leaves both at 0.
            viewModel.typeId = getIntExtra("type_id", 0)
            viewModel.id = getIntExtra("id", 0)
        }

        // Compose content is set only once here; later list updates reach it through the collected
        // state rather than another setContent call.
        databinding.homeCpv.setContent {
            WzzxRecommendView()
        }

        //自定义标题样式
        val titleView = databinding.homeHbv.getTitleView()
        // The shared title bar's title is restyled to dark grey, 16 sp, non-bold text for this
        // screen.
        titleView.setTextColor(
            android.graphics.Color.parseColor("#333333")
        )
        titleView.textSize = 16F
        titleView.setTypeface(null, Typeface.NORMAL)

        // The advert is loaded during view setup, separately from the article data requests in
        // onRootViewPost.
        loadAdvert()
    }

    override fun onRootViewPost() {
        viewModel.getData()
        viewModel.getWzzxList()
    }

    override fun initObserver() {
        viewModel.wzzxDetail.observe(
            this
        ) {
            // A null detail is ignored, so whatever the views already show stays in place.
            if (it == null) return@observe

            initWzzx(it)
        }
    }

    override fun onClick(v: View) {
        when (v.id) {

            R.id.home_ll_more -> {
            }
        }
    }

    private fun initWzzx(data: WzzxListBean.DataBean) {
        // Each field is written only when non-null, so a missing title or content leaves the
        // layout's existing text untouched.
        data.title?.let {
            databinding.homeTvTitle.setText(it)
        }

        data.content?.let {
            databinding.homeTvContent.setText(it)
        }

        data.contentImg?.let {
            // An empty image URL is skipped as well as a null one, so no load is started for it.
            if (it.isNotEmpty()) {
                // The image is requested at the screen width minus 28 dp with disk caching off,
                // and the lambda builds FrameLayout params from the width and height it is given.
                GlideUtil.loadCustomImageView(
                    databinding.homeIv,
                    it,
                    ScreenUtil.getScreenWidth() - dp2px(28),
                    DiskCacheStrategy.NONE,
                    { width, height ->
                    FrameLayout.LayoutParams(
                        width,
                        height
                    )
                })
            }
        }
    }

    private fun initHtml(htmlText: String) {
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }


    private fun loadAdvert() {
        // Returning early puts nothing into homeFlAdvert while adverts are switched off.
        if (!FunctionConfig.IS_ADVERT_ENABLED) {
            return
        }
        AdvertCoverHelper.loadAdvertByCoverXxl(
            this,
            VarConfig.ADVERT_WZZX_XXL_INFO,
            databinding.homeFlAdvert,
            24F
        )
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * 推荐列表
     */
    @Composable
    private fun WzzxRecommendView() {
        val goodsDataList = viewModel.wzzxListState.collectAsState()
        // An empty list draws nothing, so the host view stays blank until the list state holds
        // items.
        if (goodsDataList.value.isEmpty()) {
            return
        }
        Row(
            modifier = Modifier
                .padding(horizontal = 14.dp, vertical = 0.dp)
                .fillMaxWidth()
                .horizontalScroll(rememberScrollState())
        ) {
            // Every card except the last gets 12 dp of end padding. With three cards the first two
            // get 12 dp and the third gets 0, so the row ends flush with its own 14 dp side
            // padding.
            goodsDataList.value.forEachIndexed { index, data ->
                WzzxRecommendItemView(
                    data,
                    if (index < goodsDataList.value.size - 1) 12.dp else 0.dp
                )
            }
        }
    }

    /**
     * 推荐列表项
     */
    @Composable
    private fun WzzxRecommendItemView(data: WzzxListBean.DataBean, marginRight: Dp) {
        Box(
            modifier = Modifier
                .padding(end = marginRight)
                .size(146.dp, 218.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .clickable {
                    // This opens another copy of this activity for the tapped article, passing the
                    // same extra keys that initView reads back.
                    val intent = Intent(this@WzzxDetailActivity, WzzxDetailActivity::class.java)
                    intent.putExtra("type_id", data.articleTypeId)
                    intent.putExtra("id", data.id)
                    startActivity(intent)
                }
        ) {
            // The column fills the card's full 218 dp height, which gives the weighted spacer
            // below its room.
            Column(
                modifier = Modifier.fillMaxHeight()
            ) {
                ComposeAsyncImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(128.dp),
                    url = data.img
                )

                Text(
                    modifier = Modifier
                        .padding(10.dp, 10.dp, 10.dp, 0.dp)
                        .fillMaxWidth(),
                    text = data.title,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF333333),
                    lineHeight = 22.sp,
                    maxLines = 2,
                    overflow = TextOverflow.Ellipsis,
                )

                // The weighted spacer takes the leftover height, pinning the view-count row to the
                // bottom of the card whether the title uses one line or two.
                Spacer(
                    modifier = Modifier
                        .weight(1F)
                )

                Row(
                    modifier = Modifier
                        .padding(start = 10.dp, bottom = 5.dp)
                        .height(22.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComposeImage(
                        modifier = Modifier
                            .size(14.dp),
                        resId = com.selberen.library_business.R.mipmap.business_icon_wzxz_watch
                    )

                    Text(
                        modifier = Modifier
                            .padding(start = 8.dp),
                        text = data.haveSeen.toString(),
                        fontSize = 11.sp,
                        color = Color(0xFF666666),
                    )
                }
            }
        }
    }
}
