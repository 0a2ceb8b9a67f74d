/*
 * Shows a scrolling list of test cards in a Compose fragment backed by DailyTestChildViewModel.
 * initView stores the "position" argument on the view model, and onGetData asks it to load the
 * daily test list. ComposeRootView collects that list as state. When position is 0 it adds up to
 * two fixed tool cards, each gated by a FunctionConfig flag, ahead of the loaded items. Every card
 * is drawn by TestItemView, whose click passes an integer type code to onDailyTestItemClick, which
 * picks the navigation target.
 */
package com.selberen.module_tqa.ui.fragment.daily_test_child

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmFragment
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_tqa.R

class DailyTestChildFragment : BaseComposeMvvmFragment<DailyTestChildViewModel>() {

    /**
     * Both a null arguments bundle and a missing "position" key give 0, so by default the fixed
     * tool cards are shown.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        viewModel.position = arguments?.getInt("position") ?: 0
    }

    /**
     * Only starts the load; the results reach the UI through dailyTestList, which ComposeRootView
     * collects.
     */
    override fun onGetData() {
        viewModel.getDailyTestList()
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    @Composable
    override fun ComposeRootView() {
        // Collecting the flow as state makes the LazyColumn recompose whenever the view model
        // publishes a new list.
        val dailyTestList by viewModel.dailyTestList.collectAsState()
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(id = com.selberen.library_common.R.color.page_background)),
            content = {
                if (viewModel.position == 0) {
                    // Fixed cards use type codes 1 and 2 with an empty version and isFree false,
                    // so they always show the hot badge rather than the free label. When both
                    // flags are off, only the loaded items appear.
                    if (FunctionConfig.IS_TOOL_MBTI_ENABLED) {
                        item { TestItemView(1, "", false, com.selberen.library_business.R.mipmap.business_icon_tool_mbti, null, "MBTI测试", "全面测试\n精准推断人格类型") }
                    }
                    if (FunctionConfig.IS_TOOL_ZYTZ_ENABLED) {
                        item { TestItemView(2, "", false, com.selberen.library_business.R.mipmap.business_icon_tool_zytz, null, "中医体质测试", "全面测试\n精准推断人格类型") }
                    }
                }
                itemsIndexed(dailyTestList) { _, item ->
                    TestItemView(3, item.version, item.isFree, null, item.img, item.title, "${item.introduce}\n${item.introduceInfo}")
                }
            }
        )
    }

    /**
     * Type is not drawn; it is only forwarded on click. Loaded items pass type 3, which
     * onDailyTestItemClick handles in its else branch. Each card is 86dp tall and clipped, so text
     * that runs past that height is cut off.
     */
    @Composable
    fun TestItemView(type: Int, version: String, isFree: Boolean, imgResId: Int? = null, imgUrl: String? = null, title: String, desc: String) {
        Box(
            modifier = Modifier
                .padding(start = 20.dp, end = 20.dp, top = 0.dp, bottom = 10.dp)
                .fillMaxWidth()
                .height(86.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(color = Color.White)
                .clickable {
                    // Forwards only type, version and title. Image, price and description are not
                    // needed for navigation.
                    this@DailyTestChildFragment.onDailyTestItemClick(type, version, title)
                }
        ) {
            Row(modifier = Modifier.fillMaxWidth()) {
                // A resource id wins over a URL when both are given. When neither is given, the
                // async image gets an empty URL.
                if (imgResId != null) {
                    ComposeImage(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 7.dp)
                            .size(width = 78.dp, height = 72.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        resId = imgResId
                    )
                } else {
                    ComposeAsyncImage(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 7.dp)
                            .size(width = 78.dp, height = 72.dp)
                            .clip(RoundedCornerShape(10.dp)),
                        url = imgUrl ?: ""
                    )
                }
                // The title is limited to one ellipsized line. The description has no line limit
                // and contains a newline (for example introduce + "\n" + introduceInfo), so it
                // takes at least two lines.
                Column(modifier = Modifier.padding(start = 14.dp)) {
                    Text(
                        modifier = Modifier.padding(top = 16.dp),
                        text = title,
                        overflow = TextOverflow.Ellipsis,
                        fontSize = 14.sp,
                        color = Color(0xFF121212),
                        maxLines = 1
                    )
                    Text(
                        modifier = Modifier.padding(top = 12.dp),
                        text = desc,
                        lineHeight = 15.sp,
                        color = Color(0xFF787676),
                        fontSize = 10.sp
                    )
                }
            }

            // This column is a second child of the Box, aligned bottom-end, so it overlays the
            // right side of the Row instead of sitting beside it.
            Column(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(end = 24.dp, bottom = 10.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Free items show a red text label. All others show the hot badge image, which has
                // a larger bottom padding (15dp vs 4dp) above the button.
                if (isFree) {
                    Text(
                        modifier = Modifier.padding(bottom = 4.dp),
                        text = "免费",
                        color = Color(0xFFF4656C),
                        fontSize = 12.sp
                    )
                } else {
                    ComposeImage(
                        modifier = Modifier
                            .padding(bottom = 15.dp)
                            .size(width = 50.dp, height = 25.dp),
                        resId = R.mipmap.tqa_icon_tab_item_hot
                    )
                }
                Box(
                    modifier = Modifier
                        .size(width = 58.dp, height = 20.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0xFFF4656C)),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "去测试",
                        color = Color.White,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

    /**
     * Type 1 opens the MBTI route and type 2 opens the ZYTZ route, neither recording an event. Any
     * other value, including the 3 used for loaded items, records the "click_daily_test" event and
     * starts the question activity with this item's version and title. The remaining
     * TQAArgumentBean fields are the same for every item.
     */
    private fun onDailyTestItemClick(type: Int, version: String, title: String) {
        when (type) {
            1 -> {   //MBTI
                BusinessJumpUtil.toARouterActivity("/tqa/MbtiTestSelectActivity")
            }

            2 -> {   //中医体质
                BusinessJumpUtil.toARouterActivity("/tqa/ZytzTestTipActivity")
            }

            else -> {
                //统计
                UMengHelper.onUMEvent(requireContext(), "click_daily_test")
                //跳转
                TestActivityHelper.startTestQuestionActivity_ARouter(
                    TQAArgumentBean(5, version, 0, "", 0, 0, 0f, 0f, 0, title)
                )
            }
        }
    }

}
