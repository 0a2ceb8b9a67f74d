package com.selberen.module_mine.ui.activity.xzpd

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_common.ui.view.RatingView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.XzpdBean

class XingZuoPeiDuiActivity : BaseComposeMvvmActivity<XingZuoPeiDuiViewModel>() {

    /**
     * Draws the whole result page from one `DataBean`. The page has four cards: the match index,
     * love suggestions, fate analysis and points of attention. Each lock flag decides whether its
     * section shows the unlock prompt.
     */
    @Composable
    private fun XzpdResultView(
        bean: XzpdBean.DataBean,
        isSuggestionLock: Boolean,
        isAttentionLock: Boolean
    ) {
        Box(
            modifier = Modifier,
            contentAlignment = Alignment.TopStart
        ) {
            // Placed first in the Box, so it draws beneath the scrolling content. It fills the
            // width and height the Box gives it.
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                resourceId = R.mipmap.mine_bg_xzpd
            )
            // Wraps all four cards so the screen can scroll when the text runs longer than the
            // display.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                /**配对指数**/
                Box(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 24.dp, end = 14.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x20D9A0F9)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Row(
                            modifier = Modifier.padding(
                                start = 26.dp,
                                top = 10.dp,
                                end = 26.dp,
                                bottom = 6.dp
                            ),
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Box(
                                modifier = Modifier.size(86.dp, 82.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resourceId = R.mipmap.mine_icon_xzpd_male
                                )
                                // A Box draws its children in order, so the bubble is painted over
                                // the avatar. Both fill the same 86x82 dp area.
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resourceId = R.mipmap.mine_icon_xzpd_bubble
                                )
                            }
                            Box(contentAlignment = Alignment.Center) {
                                ComposeImage(
                                    modifier = Modifier.size(110.dp, 75.dp),
                                    resourceId = R.mipmap.mine_icon_xzpd_love2
                                )
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = "配对指数",
                                        color = Color.White,
                                        fontSize = 10.sp
                                    )
                                    // Drops the last character of `match` and shows the rest, e.g.
                                    // "85%" becomes "85". `match` must hold at least one
                                    // character, or `substring` throws.
                                    Text(
                                        text = bean.match.substring(0,bean.match.length - 1),
                                        color = Color.White,
                                        fontSize = 16.sp
                                    )
                                }
                            }
                            Box(
                                modifier = Modifier.size(86.dp, 82.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resourceId = R.mipmap.mine_icon_xzpd_female
                                )
                                // Same layering as on the left: the bubble sits on top of the
                                // avatar.
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resourceId = R.mipmap.mine_icon_xzpd_bubble
                                )
                            }
                        }
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = bean.grxz1 + "&" + bean.grxz2,
                                color = Color.White,
                                fontSize = 14.sp
                            )
                        }
                        Row(
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 16.dp,
                                end = 22.dp,
                                bottom = 0.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "爱情指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // The AndroidView factory runs once, when the view is first created.
                            // The rating passed in, `bean.love`, is read only at that moment.
                            // There is no update block here, so later changes to `bean` do not
                            // reach this view.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.love,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })
                            // Takes up all the leftover width in the row. This pushes the second
                            // label and its rating to the right edge, so each row shows two
                            // ratings in columns.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "相悦指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // Built the same way as the love rating, from `bean.lqxy`. It is
                            // likewise read only when the view is created.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.lqxy,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })

                        }
                        Row(
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 10.dp,
                                end = 22.dp,
                                bottom = 0.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "婚姻指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // Built the same way, from `bean.married`.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.married,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "长久指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // Built the same way, from `bean.forever`.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.forever,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })
                        }
                        Row(
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 10.dp,
                                end = 22.dp,
                                bottom = 0.dp
                            ),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "亲情指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // Built the same way, from `bean.affection`.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.affection,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "友情指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
                            // Built the same way, from `bean.friendship`.
                            AndroidView(factory = {
                                RatingView(
                                    this@XingZuoPeiDuiActivity,
                                    dp2px(12f),
                                    bean.friendship,
                                ).apply {
                                    setImageRes(
                                        R.mipmap.mine_icon_xzpd_star,
                                        R.mipmap.mine_icon_xzpd_unstar,
                                    )
                                }
                            })
                        }
                        Text(
                            text = "星座配对比重：" + bean.proportion,
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                        Text(
                            text = "星座速配点评：" + bean.review,
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 10.dp,
                                end = 0.dp,
                                bottom = 18.dp
                            ),
                            color = Color.White,
                            fontSize = 12.sp,
                        )
                    }
                }
                /**恋爱建议**/
                Box(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x20D9A0F9)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "恋爱建议：",
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 20.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        // Remembered with `bean` and the lock flag as keys. A new factory is built
                        // only when one of them changes, not on every recomposition.
                        val warningView = remember(bean,isSuggestionLock) {
                            XzpdSuggestionLockFactory(
                                bean,isSuggestionLock
                            )
                        }
                        // Hosts the view that the factory above creates. The padding lines it up
                        // with the body text of the other cards.
                        AndroidView(
                            factory = warningView, modifier = Modifier.padding(
                                start = 30.dp, top = 12.dp, end = 12.dp, bottom = 8.dp
                            )
                        )

                        // The unlock prompt appears only when three things are all true: ads are
                        // enabled, the reward advert type is non-zero, and the suggestion section
                        // is locked. If any of them is false, only the view above is shown.
                        if (FunctionConfig.IS_ADVERT_ENABLED && VarConfig.ADVERT_XZPD_REWARD_INFO.type != 0 && isSuggestionLock){
                            Box(
                                modifier = Modifier
                                    .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .fillMaxWidth()
                                    .height(96.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                ComposeImage(modifier = Modifier.matchParentSize(),resourceId = R.mipmap.mine_bg_xzpd_advert)
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(text = "观看视频后解锁更多内容", color = Color.White, fontSize = 12.sp)
                                    ComposeButton(modifier = Modifier
                                        .padding(top = 12.dp)
                                        .size(110.dp, 20.dp)
                                        .clip(RoundedCornerShape(10.dp))
                                        .background(
                                            Brush.horizontalGradient(
                                                colors = listOf(
                                                    Color(0xFFF97070), Color(0xFFE54E5D)
                                                )
                                            )
                                        )
                                        .clickable {
                                            // Starts a cover-style reward advert. The callback
                                            // built here is handed to the advert listener as the
                                            // action to run.
                                            loadRewardAdvert(XzpdRewardClick(this@XingZuoPeiDuiActivity))
                                         }) {
                                        Text(text = "免费看视频", color = Color.White, fontSize = 10.sp)
                                    }
                                }
                            }
                        }
                    }
                }
                /**缘分分析**/
                Box(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x20D9A0F9)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "缘分分析：",
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 20.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        Text(
                            text = bean.predestination,
                            modifier = Modifier.padding(
                                start = 30.dp,
                                top = 12.dp,
                                end = 12.dp,
                                bottom = 8.dp
                            ),
                            color = Color.White,
                            fontSize = 12.sp,
                            lineHeight = 20.sp
                        )
                    }
                }
                /**注意事项**/
                Box(
                    modifier = Modifier
                        .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 72.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(10.dp))
                        .background(Color(0x20D9A0F9)),
                    contentAlignment = Alignment.Center
                ) {
                    Column(
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(
                            text = "注意事项：",
                            modifier = Modifier.padding(
                                start = 22.dp,
                                top = 20.dp,
                                end = 0.dp,
                                bottom = 0.dp
                            ),
                            color = Color.White,
                            fontSize = 14.sp
                        )
                        // Remembered with `bean` and the same lock flag used for the suggestion
                        // section as keys.
                        val warningView = remember(bean,isSuggestionLock)  {
                            XzpdAttentionLockFactory(
                                bean,isSuggestionLock
                            )
                        }
                        AndroidView(
                            factory = warningView, modifier = Modifier.padding(
                                start = 30.dp, top = 12.dp, end = 12.dp, bottom = 8.dp
                            )
                        )
                        // Shown only when ads are enabled, the task reward type is non-zero, and
                        // the attention section is locked.
                        if (FunctionConfig.IS_ADVERT_ENABLED && VarConfig.ADVERT_TASK_REWARD_INFO.type != 0 && isAttentionLock){
                            Box(
                                modifier = Modifier.fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Box(
                                    modifier = Modifier
                                        .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
                                        .clip(RoundedCornerShape(5.dp))
                                        .fillMaxWidth()
                                        .height(96.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    ComposeImage(modifier = Modifier.matchParentSize(),resourceId = R.mipmap.mine_bg_xzpd_advert)
                                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                        Text(text = "观看视频后解锁更多内容", color = Color.White, fontSize = 12.sp)
                                        ComposeButton(modifier = Modifier
                                            .padding(top = 12.dp)
                                            .size(110.dp, 20.dp)
                                            .clip(RoundedCornerShape(10.dp))
                                            .background(
                                                Brush.horizontalGradient(
                                                    colors = listOf(
                                                        Color(0xFFF97070), Color(0xFFE54E5D)
                                                    )
                                                )
                                            )
                                            .clickable {
                                                // Goes through the same `loadRewardAdvert` path as
                                                // the suggestion prompt. It therefore uses the same
                                                // reward advert config.
                                                loadRewardAdvert(XzpdRewardClick(this@XingZuoPeiDuiActivity))
                                             }) {
                                            Text(text = "免费看视频", color = Color.White, fontSize = 10.sp)
                                        }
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
     * Every reward advert started from this screen uses `VarConfig.ADVERT_XZPD_REWARD_INFO`,
     * whichever section's button was tapped. `block` is wrapped in an `XzpdAdvertListener`.
     */
    private fun loadRewardAdvert(block : ()->Unit){
        AdvertCoverHelper.loadAdvertByCoverReward(this@XingZuoPeiDuiActivity,VarConfig.ADVERT_XZPD_REWARD_INFO,
            XzpdAdvertListener(block)
        )
    }

    /**
     * Calls the base teardown first, then releases the advert state held by `AdvertHelper`.
     */
    override fun onDestroy() {
        super.onDestroy()
        AdvertHelper.destroy()
    }

    /**
     * Lets the content draw under the status bar.
     */
    override fun isImmerseStatusBar(): Boolean = true

    /**
     * Tells the base activity to show its loading dialog while this screen waits for data.
     */
    override val isNeedShowLoadingDialog: Boolean = true

}
