/*
 * Builds a Jetpack Compose result screen for a body-constitution test on top of
 * BaseComposeMvvmActivity. ComposeRootView stacks a vertical gradient, a full-size background
 * image and a column whose scrolling part holds three white rounded cards in a fixed order.
 * BriefView shows fixed intro text, a fixed type heading and a gradient button. LxtzView and
 * KxysView both draw a 44dp gradient header band and then list titled sections through the shared
 * ContentItemView. LxtzView hosts its list in a nested ComposeView that is created inside an
 * AndroidView factory and kept in mCpvLxtz, so that field stays null until the card is first
 * composed.
 */
package com.selberen.module_mine.ui.activity.zytz.test_result

import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_mine.R

/**
 * Every screen element is produced by Compose functions called from ComposeRootView, and the
 * strings shown are fixed literals in this class.
 */
class ZytzTestResultActivity : BaseComposeMvvmActivity<ZytzTestResultViewModel>() {

    /**
     * Assigned only inside the AndroidView factory in LxtzView and returned from that factory, so
     * it points at the view Compose is hosting. It is null before that card is composed, and it is
     * replaced whenever a new AndroidView instance runs its factory.
     */
    private var mCpvLxtz: ComposeView? = null
    private var mIvLxtz: ImageView? = null

    /**
     * Returns a constant true to the base activity, so this screen always takes the base class's
     * immersive status bar path.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    /**
     * Constant true, so the base activity's loading display is always enabled for this screen.
     */
    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * Box children are drawn in call order. The gradient is the Box's own background, the image is
     * painted over it, and the content column is painted on top.
     */
    @Composable
    override fun ComposeRootView() {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        listOf(
                            Color(0xFFFBE5D2),
                            Color(0xFFF5E6D8),
                        )
                    )
                )

        ) {

            // Fills the whole Box, so it covers the gradient wherever the image is opaque.
            ComposeImage(
                modifier = Modifier.fillMaxSize(),
                resId = R.mipmap.mine_bg_zytz_test_result,
            )

            // Only the width is filled here. Height comes from the Box's bounds, which is what
            // gives the inner scrolling column a finite viewport.
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // An empty platform View across the full width. It lies outside the scrolling
                // column, so it stays fixed while the cards scroll.
                AndroidView(factory = { context -> View(context) }, modifier = Modifier.fillMaxWidth())

                // rememberScrollState keeps the scroll offset across recompositions. Only the
                // three cards below scroll.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The cards are laid out top to bottom in exactly this order.
                    BriefView()

                    LxtzView()

                    KxysView()

                }

            }
        }
    }

    /**
     * Padding comes before clip and background, so the 14dp acts as an outer margin and the white
     * rounded card is drawn inside it. There is no bottom margin here because the next card's top
     * padding supplies the gap.
     */
    @Composable
    private fun BriefView() {
        Box(
            modifier = Modifier
                .padding(14.dp, 14.dp,14.dp, 0.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // 34dp start and end padding inside the card narrows the text column, and the 20sp
                // line height spaces the 13sp text.
                Text(
                    modifier = Modifier
                        .padding(start = 34.dp, top = 24.dp, end = 34.dp)
                        .fillMaxWidth(),
                    text = "中医根据不同人的身体状况，把人体分为九种 体质，这九种体质分别为【平和体质】【阳虚 体质】【阴虚体质】【痰湿体质】【湿热体质 】【气郁体质】【气虚体质】【血瘀体质】【 特禀体质】，不同的体质分别有不同的养生方 法。",
                    fontSize = 13.sp,
                    lineHeight = 20.sp,
                    color = Color(0xFF6B4639),
                )

                // Fixed 238x28dp size, centered by the parent column.
                ComposeImage(
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .size(width = 238.dp, height = 28.dp),
                    resId = R.mipmap.mine_bg_zytz_test_result_brief
                )

                // A fixed heading string; nothing in this class changes it.
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    text = "特禀质",
                    fontSize = 23.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xFF6B4639),
                )

                // clip precedes background and clickable. That way the horizontal gradient and the
                // press indication both stay inside the 5dp rounded corners of the 240x68dp box.
                Box(
                    modifier = Modifier
                        .padding(top = 15.dp, bottom = 24.dp)
                        .size(width = 240.dp, height = 68.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFD6AB6D),
                                    Color(0xFFD0A17A),
                                )
                            )
                        )
                        .clickable (
                            onClick = { }
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // Two white lines are stacked and centered within the button box.
                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Text(
                            text = "解锁我的结果报告",
                            fontSize = 20.sp,
                            color = Color.White,
                        )

                        Text(
                            modifier = Modifier.padding(top = 4.dp),
                            text = "限时优惠：990福币",
                            fontSize = 12.sp,
                            color = Color.White,
                        )
                    }
                }

            }
        }
    }

    /**
     * A white card made of a header band followed by a list hosted in a separate ComposeView.
     */
    @Composable
    private fun LxtzView() {
        Box(
            modifier = Modifier
                .padding(14.dp, 14.dp,14.dp, 0.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // The band is 44dp tall with centered content. Because the title inside fills the
                // width, centering only affects the vertical position, and the text reads
                // left-aligned with a 14dp start inset.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFD0A17B),
                                    Color(0xFFD6AA6D),
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .fillMaxWidth(),
                        text = "类型特征",
                        fontSize = 18.sp,
                        color = Color.White,
                    )
                }

                // Hosts the feature list in a separate ComposeView kept in mCpvLxtz
                AndroidView(
                    factory = { ctx ->
                        mCpvLxtz = ComposeView(ctx)
                        mCpvLxtz!!.setContent {
                            // Runs in the nested ComposeView's own composition rather than in the
                            // surrounding one, so the list is composed as a child of that view.
                            LxtzAndroidView()
                        }
                        mCpvLxtz!!.post {

                        }
                        mCpvLxtz!!
                    },
                    modifier = Modifier.fillMaxWidth(),
                )

            }
        }
    }

    /**
     * This is the last card, so its 20dp bottom padding is the final space at the end of the
     * scrolled content.
     */
    @Composable
    private fun KxysView() {
        Box(
            modifier = Modifier
                .padding(14.dp, 14.dp,14.dp,20.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start,
            ) {
                // Same 44dp gradient header layout as in LxtzView, with a different title.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFD0A17B),
                                    Color(0xFFD6AA6D),
                                )
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .fillMaxWidth(),
                        text = "科学养生",
                        fontSize = 18.sp,
                        color = Color.White,
                    )
                }

                // Three titled sections followed by a 20dp Spacer. ContentItemView adds no bottom
                // padding, so the Spacer is what separates the last item from the card's bottom
                // edge.
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalAlignment = Alignment.Start,
                ) {
                    ContentItemView(title = "饮食调节", "111")

                    ContentItemView(title = "药膳调理", "111")

                    ContentItemView(title = "运动健身", "111")

                    Spacer(Modifier.height(20.dp))

                }
            }
        }
    }


    /**
     * Not private, unlike the other card functions. It lists six titled sections in a fixed order
     * and ends with a 20dp Spacer.
     */
    @Composable
    fun LxtzAndroidView() {

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { },
            horizontalAlignment = Alignment.Start,
        ) {


            ContentItemView(title = "总体特征", "111")

            ContentItemView(title = "形体特征", "111")

            ContentItemView(title = "常见表现", "111")

            ContentItemView(title = "心理特征", "111")

            ContentItemView(title = "发病倾向", "111")

            ContentItemView(title = "对外界环境适应能力", "111")

            Spacer(Modifier.height(20.dp))
        }
    }

    /**
     * Renders a title over a body with 14dp side insets and an 18dp top gap. With no bottom
     * padding, consecutive items are separated only by the next item's top gap.
     */
    @Composable
    private fun ContentItemView(
        title: String,
        content: String,
    ) {
        Column(
            modifier = Modifier.padding(start = 14.dp, top = 18.dp, end = 14.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 18.sp,
                color = Color(0xFF6B4639)
            )

            // The 4dp top padding sets the gap under the title. The 20sp line height applies to
            // wrapped lines of the 14sp body text.
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = content,
                fontSize = 14.sp,
                lineHeight = 20.sp,
                color = Color(0xFF6B4639)
            )
        }
    }

}
