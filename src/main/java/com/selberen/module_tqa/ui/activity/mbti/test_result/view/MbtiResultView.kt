/*
 * Builds the Compose pieces of an MBTI test result screen: lock overlays, a sample report with a
 * pulsing unlock button, four result images, a radar chart with score rows, a pay explanation and
 * a retest button. The class holds no lock flags of its own. Each piece passes an Int (a price
 * type, an item position or an index) to the getIsFirstLock or getIsSecondLock callback and draws
 * or skips its content based on the answer. Report time, sample background index, price type,
 * prices and result data are read from the view model's flows and fields, so collected values
 * trigger recomposition when they change. The radar chart's native view is created once, handed to
 * onRadarMapView, and refilled through setRadarValues on later recompositions.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result.view

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultViewModel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import com.selberen.library_common.ui.view.compose.ComposeAsyncImage
import com.selberen.library_common.util.TimeUtil
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.StringUtil
import com.selberen.module_tqa.R
import androidx.annotation.DrawableRes
import android.view.ViewGroup
import com.selberen.library_common.util.dp2px
import androidx.compose.foundation.background
import androidx.compose.ui.graphics.Brush
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.draw.clip
import com.selberen.module_tqa.ui.dialog.TestReTestDialog
import com.selberen.module_tqa.ui.view.compose.TestPayExplainView

/**
 * Lock state, image lookup and retest actions come in as callbacks, so this view holds no lock
 * state of its own.
 *
 * Renders the four long result images; lock state, code-result mode and image URLs come from the
 * supplied callbacks, keyed by item position.
 *
 * Views of the MBTI test result screen: report header, locked items and the radar switch.
 *
 * Draws the test result from the view model, while the caller supplies whether the code item is
 * visible and how result data is applied to the radar chart.
 *
 * Holds no UI state of its own; every lock check, navigation and retest action is delegated to the
 * callbacks passed in, so the hosting screen decides the behaviour.
 */
class MbtiResultView(
    private val context: Context,
    private val viewModel: MbtiTestResultViewModel,
    private val getIsFirstLock: (Int) -> Boolean,
    private val getIsSecondLock: (Int) -> Boolean,
    private val onBtnUnlockClick: () -> Unit,
    val showRetentionDialog: () -> Unit,
    private val isShowCodeResultItem: () -> Boolean,
    private val getResImgByIdx: (String, Int) -> String,
    private val setRadarValues: (MbtiTestResultBean.DataBean?) -> Unit,
    val startReTest: () -> Unit,
    private val onRadarMapView: (RadarMapView) -> Unit,
){

    /**
     * 福袋浮窗按钮
     */
    @Composable
    fun FudaiFloatBtnView(modifier: Modifier) {
        // Collected as State so the composable recomposes, and may hide or show the button,
        // whenever the view model changes the price type.
        val curSpendPriceType = viewModel.curSpendPriceType.collectAsState()
        val isCloseRetentionDialog = viewModel.isCloseRetentionDialog.collectAsState()

        // Until the retention dialog is flagged as closed, the floating button is not drawn at
        // all.
        if (!isCloseRetentionDialog.value) return
        // Price types 1 and 2 fall through to the drawing code, while 3 and 4 return early. Any
        // other value, such as 0 or 5, also reaches AndroidView and gets a button.
        if (curSpendPriceType.value == 1 || curSpendPriceType.value == 2) {

        } else if (curSpendPriceType.value == 3) {
            return
        }else if (curSpendPriceType.value == 4) {
            return
        }

        // Hosts a plain ImageView at 72x76 dp, inset from the end and bottom. Passing indication =
        // null with a remembered interaction source makes taps give no ripple.
        AndroidView(
            modifier = modifier.then(Modifier
                .padding(end = 14.dp, bottom = 30.dp)
                .size(
                    width = 72.dp, height = 76.dp
                )
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null
                ) {
                    // What the tap does is left entirely to the callback supplied by the caller.
                    showRetentionDialog()
                }),
            factory = { viewContext -> ImageView(viewContext) }
        )
    }

    /**
     * 锁卡部分：长图
     */
    @Composable
    fun LockLongImgView(curSpendPriceType: Int) {
        // The lock callback receives the price type here, but a position or index in other
        // methods. It gets whatever Int the caller passes through.
        if (getIsFirstLock(curSpendPriceType)) {
            // Children of a Box are drawn in order, so the sample report is painted on top of the
            // mosaic background image.
            Box(contentAlignment = Alignment.TopStart) {
                //连续付活动:马赛克背景
                ImageItemView(
                    "https://assets.example/Applets/MBTI/MaskBackground/xinggeBG.png"
                )
                //实际看到的内容：省略用户关键信息；
                FakeBriefResultItemView2(curSpendPriceType)
            }
        }
    }

    /**
     * 锁卡部分：灰色渐变
     */
    @Composable
    fun LockLongImgView2(curSpendPriceType: Int) {
        // Same first-lock condition as LockLongImgView, but drawn as a separate piece with a 20 dp
        // top margin so the caller can place it elsewhere in the list.
        if (getIsFirstLock(curSpendPriceType)) {
            ImageItemView(
                "https://assets.example/Applets/MBTI/MaskBackground/Group1.png",
                20.dp
            )
        }
    }

    /**
     * 锁卡部分：锁图标
     */
    @Composable
    fun LockLongImgView3(curSpendPriceType: Int) {
        // The lock icon depends on the second lock, not the first, so it can still show after the
        // first part is unlocked.
        if (getIsSecondLock(curSpendPriceType)) {
            ImageItemView(
                "https://assets.example/Applets/MBTI/MaskBackground/Group2.png"
            )
        }
    }

    companion object


    /**
     * LockLongImgView4, 5 and 6 each add one more overlay image while the second lock holds for
     * the given index.
     */
    @Composable
    fun LockLongImgView4(index: Int) {
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group3.png")
        }
    }

    @Composable
    fun LockLongImgView5(index: Int) {
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group4.png")
        }
    }

    @Composable
    fun LockLongImgView6(index: Int) {
        if (getIsSecondLock(index)) {
            ImageItemView("https://assets.example/Applets/MBTI/MaskBackground/Group5.png")
        }
    }

    /**
     * Shared helper for every overlay and result image: a full-width async image with an optional
     * top margin, defaulting to 0 dp.
     */
    @Composable
    fun ImageItemView(url: String, marginTop: Dp = 0.dp) {
        ComposeAsyncImage(
            modifier = Modifier
                .padding(top = marginTop)
                .fillMaxWidth(),
            url = url
        )
    }

    @Composable
    fun FakeBriefResultItemView2(index: Int) {
        // Read through `by` delegation, so changes to the report time or the background index
        // recompose the sample report.
        val reportTime by viewModel.reportTime.collectAsState()
        val fakeResultBgIdx by viewModel.fakeResultBgIdx.collectAsState()

        // Sample MBTI type shown in the fake result, chosen by the background index
        val mbtiTypeText = when (fakeResultBgIdx) {
            // Example: a fakeResultBgIdx of 3 gives "ENTJ", so the image URL below ends in
            // ".../ENTJ/1.png". Values 0, 5 or any other unmatched index fall back to "INTJ", the
            // same as 1.
            1 -> {
                "INTJ"
            }

            2 -> {
                "INTP"
            }

            3 -> {
                "ENTJ"
            }

            4 -> {
                "ENTP"
            }

            else -> {
                "INTJ"
            }
        }

        // Applies 14 dp side insets so the header, image and button line up with the long images
        // drawn elsewhere.
        Box(
            modifier = Modifier
                .padding(
                    start = 14.dp,
                    top = 0.dp,
                    end = 14.dp,
                    bottom = 0.dp,
                )
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {

                Text(
                    text = "您的MBTI测试报告已生成",
                    modifier = Modifier.padding(top = 30.dp),
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                )
                // The report time is formatted with TimeUtil into year-month-day hour:minute.
                Text(
                    text = "生成于：${TimeUtil.formatTime(reportTime, "yyyy-MM-dd HH:mm")}",
                    modifier = Modifier.padding(top = 10.dp),
                    color = Color(0xFF333333),
                    fontSize = 11.sp,
                )

                // The image has a fixed height of 375 dp, and its URL path is built from the type
                // text chosen above.
                ComposeAsyncImage(
                    modifier = Modifier
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                        .height(375.dp),
                    url = "https://assets.example/Applets/MBTI/analysiImg/${mbtiTypeText}/1.png",
                )

                Spacer(modifier = Modifier.height(15.dp))

                // Gets the same Int that the caller used for the lock checks. BtnUnlockView draws
                // nothing unless the second lock holds for it.
                BtnUnlockView(index)

            }
        }
    }

    @Composable
    fun BtnUnlockView(
        curSpendPriceType: Int
    ) {
        // This returns before the infinite transition is remembered, so no animation runs while
        // the second lock is off.
        if (!getIsSecondLock(curSpendPriceType)) return

        // These are the base button size in dp. The outer box keeps this size, and the inner box
        // is scaled from it.
        val viewWidth = 240
        val viewHeight = 95

        // Pulses the button between full and 90% size
        val animatedScaleFactor = rememberInfiniteTransition().animateFloat(
            initialValue = 1f,
            targetValue = 0.9f,
            animationSpec = infiniteRepeatable(tween(500),RepeatMode.Reverse)
        )

        // Type 3 only pays the remainder after the first payment, type 4 is free
        val money = when(curSpendPriceType){
            // Example: with spendMoney 29.9 and spendFirstMoney 9.9, price type 3 shows 20.0. Type
            // 4 shows 0, and every other type shows the full spendMoney.
            3 -> viewModel.spendMoney - viewModel.spendFirstMoney
            4 -> 0f
            else -> viewModel.spendMoney
        }

        // The outer box stays a fixed 240x95 dp, so the surrounding layout does not move while the
        // inner box pulses.
        Box(
            modifier = Modifier
                .padding(top = 24.dp,bottom = 30.dp)
                .size(viewWidth.dp,viewHeight.dp),
            contentAlignment = Alignment.Center
        ){
            Box(
                modifier = Modifier
                    .size(viewWidth * animatedScaleFactor.value.dp,viewHeight * animatedScaleFactor.value.dp)
                    .clickable{
                        onBtnUnlockClick()
                    },
                contentAlignment = Alignment.Center
            ){
                // The button background image fills the scaled box, so it pulses along with it.
                ComposeImage(
                    modifier = Modifier.fillMaxSize(),
                    R.mipmap.tqa_bg_mbti_test_result_btn_unlock
                )

                Column(
                    modifier = Modifier.fillMaxSize(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Two equal-weight halves put the unlock count on the left and the discounted
                    // price on the right, at the top of the button.
                    Row(
                        modifier = Modifier
                            .padding(top = 4.dp)
                            .fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ){
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ){
                            Text(
                                text = "有${viewModel.payPersonCount}人解锁报告",
                                color = Color.White,
                                fontSize = 11.sp
                            )
                        }
                        Box(
                            modifier = Modifier.weight(1f),
                            contentAlignment = Alignment.Center
                        ){
                            Text(
                                text = "限时优惠：${StringUtil.float2PlainString(money)}元",
                                color = Color.White,
                                fontSize = 11.sp
                            )
                        }
                    }
                }
            }
            // This column is a sibling of the scaled box, not a child of it. The title and
            // subtitle therefore keep their size and are drawn over the pulsing background.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(top = 35.dp),
                    text = "解锁我的个人报告",
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                )

                Text(
                    modifier = Modifier
                        .padding(top = 2.dp),
                    text = "你的类型占比很低，仅占2.8%",
                    color = Color.White,
                    fontSize = 10.sp,
                )
            }
        }
    }

    /////////////////////////////////////////////// 4个Item //////////////////////////////////////////////

    // ----1------ 4个单独的长图，就是加了个限制
    @Composable
    fun ResultLongImgView(position: Int, bean: MbtiTestResultBean.DataBean?) {
        // With no result bean, nothing is drawn for this item.
        if (bean == null) return
        // In code-result mode this item draws nothing. Only the else branch renders the brief
        // result.
        if (isShowCodeResultItem()) {

        } else {
            // While the first lock holds, the whole item is skipped. The LockLongImgView pieces
            // cover that state instead.
            if (getIsFirstLock(position)) return
            // Evaluated once, then used both to pick the background image and to decide whether
            // the unlock button appears.
            val isSecondLock = getIsSecondLock(position)
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart
            ) {
                // Uses the xinggeBG background while the second lock holds, and xinggeBG1 once it
                // does not.
                ImageItemView(url = "https://images.example/Applets/MBTI/MaskBackground/" + (if (isSecondLock) "xinggeBG" else "xinggeBG1") + ".png")
                // Shows image index 0 of the bean's resImg, resolved by the caller's
                // getResImgByIdx. The position is passed on as the price type, which BtnUnlockView
                // later hands to getIsSecondLock.
                TrueBriefResultItemView2(position, getResImgByIdx(bean.resImg, 0), isSecondLock)
            }
        }
    }

    // Second long image, hidden while the first part is locked or the code result is shown
    @Composable
    fun ResultLongImgView2(position: Int, bean: MbtiTestResultBean.DataBean?) {
        // Skips the item when there is no result bean.
        if (bean == null) return
        if (!getIsFirstLock(position) && !isShowCodeResultItem()) {
            // Index 1 of resImg. Together with ResultLongImgView3 this shows once the first lock
            // is off, so images 0 to 2 can be visible while the second lock still hides image 3.
            ImageItemView(url = getResImgByIdx(bean.resImg, 1))
        }
    }

    // Third long image, hidden while the first part is locked or the code result is shown
    @Composable
    fun ResultLongImgView3(position: Int, bean: MbtiTestResultBean.DataBean?) {
        // Skips the item when there is no result bean.
        if (bean == null) return
        if (!getIsFirstLock(position) && !isShowCodeResultItem()) {
            // Index 2 of resImg, gated by the same first-lock and code-result checks as
            // ResultLongImgView2.
            ImageItemView(url = getResImgByIdx(bean.resImg, 2))
        }
    }

    // Fourth long image, hidden while the second part is locked or the code result is shown
    @Composable
    fun ResultLongImgView4(position: Int, bean: MbtiTestResultBean.DataBean?) {
        // Skips the item when there is no result bean.
        if (bean == null) return
        // Unlike images 1 and 2, this image is gated by the second lock, so it appears only after
        // both locks are off.
        if (!getIsSecondLock(position) && !isShowCodeResultItem()) {
            // Index 3 of resImg, resolved by the caller's getResImgByIdx.
            ImageItemView(url = getResImgByIdx(bean.resImg, 3))
        }
    }

    @Composable
    fun TrueBriefResultItemView2(
        curSpendPriceType: Int,
        url : String,
        isShowBtn: Boolean,
    ) {

        // Collected without delegation, so it is read as reportTime.value below. A change still
        // recomposes this composable.
        val reportTime = viewModel.reportTime.collectAsState()

        Box(
            Modifier.Companion
                .padding(start = 14.dp, top = 0.dp, end = 14.dp, bottom = 0.dp)
                .fillMaxWidth(),
            contentAlignment = Alignment.Companion.TopStart,
        ){
            Column(Modifier.fillMaxSize(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                Text(
                    modifier = Modifier.Companion.padding(top = 30.dp),
                    text = "您的MBTI测试报告已生成",
                    color = Color(0xFF333333),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Companion. Bold,
                )

                Text(
                    modifier = Modifier.Companion.padding(top = 10.dp),
                    text = "生成于：${TimeUtil.formatTime(reportTime.value, "yyyy-MM-dd HH:mm")}",
                    color = Color(0xFF333333),
                    fontSize = 11.sp,
                )

                ComposeAsyncImage(
                    modifier = Modifier.Companion
                        .padding(top = 15.dp)
                        .fillMaxWidth()
                        .height(375.dp),
                    url = url,
                )

                // isShowBtn is the second-lock result from ResultLongImgView. BtnUnlockView
                // repeats that check with the same Int, so both conditions must agree before the
                // button appears.
                if(isShowBtn){
                    Spacer(Modifier.Companion.height(15.dp))
                    BtnUnlockView(curSpendPriceType)
                }

            }
        }
    }


    @Composable
    fun ResultLockItemView(
        @DrawableRes resId: Int,
        marginTop: Dp,
        height: Dp = 100.dp,
    ) {
    }


    @Composable
    fun ResultDetailMbtiRadarView(curSpendPriceType: Int) {
        // While the first lock holds, the radar chart is replaced by ResultLockItemView with
        // resource 0 and a 20 dp margin.
        if (getIsFirstLock(curSpendPriceType)) {
            ResultLockItemView(
                0,
                20.dp,
            )
        } else {
            MbtiRadarView()
        }
    }

    /** Radar chart of the MBTI letter scores, with the per-dimension score rows below it. */
    @Composable
    private fun MbtiRadarView() {
        // Null until the view model publishes a result, and the early return below draws nothing
        // in that state.
        val data by viewModel.testResultBean.collectAsState()
        if (data == null) return
        // Runs on every recomposition with the current data, so an existing radar view can be
        // refilled without being recreated.
        setRadarValues.invoke(data)

        Box(
            modifier = Modifier
                .padding(top = if (isShowCodeResultItem.invoke()) 20.dp else 0.dp)
                .fillMaxWidth()
        ) {
            ImageItemView("https://static.example/Applets/MBTI/answer/leidaBG.png")

            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The factory runs only when the AndroidView is first created. It hands the new
                // view to onRadarMapView before calling setRadarValues, so the values are applied
                // after the caller has received this view.
                AndroidView(
                    modifier = Modifier
                        .padding(top = 60.dp)
                        .size(250.dp),
                    factory = { context ->
                        val radarView = RadarMapView(
                            context,
                            listOf(
                                "F情感",
                                "J判断", "I内向", "N直觉", "T思维", "P知觉", "E外向", "S感觉"
                            ),
                            true,
                            true,
                            true,
                            android.graphics.Color.parseColor("#E9E9E9"),
                            android.graphics.Color.parseColor("#5087EC"),
                            android.graphics.Color.parseColor("#7f0000ff"),
                            android.graphics.Color.parseColor("#99A0FC"),
                            dp2px(10f),
                            dp2px(1f),
                            10f
                        )
                        radarView.layoutParams = ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                        )
                        onRadarMapView.invoke(radarView)
                        setRadarValues.invoke(data)
                        radarView
                    }
                )

                Text(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 15.dp)
                        .fillMaxWidth(),
                    text = "得分明细",
                    fontSize = 15.sp,
                    color = Color(0xFF333333),
                    fontWeight = FontWeight.Bold
                )

                // Four equal-weight columns, one per dimension pair in the order E/I, S/N, T/F,
                // J/P.
                Row(
                    modifier = Modifier
                        .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "外向E",
                        "内向I",
                        data!!.letterFrequency.E,
                        data!!.letterFrequency.I,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "感觉S",
                        "直觉N",
                        data!!.letterFrequency.S,
                        data!!.letterFrequency.N,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "理性T",
                        "感性F",
                        data!!.letterFrequency.T,
                        data!!.letterFrequency.F,
                    )

                    RadarScoreItemView(
                        Modifier.weight(1f),
                        "判断J",
                        "感知P",
                        data!!.letterFrequency.J,
                        data!!.letterFrequency.P,
                    )
                }
            }
        }
    }

    // Draws one radar score item: two labelled scores, where the higher score
    // gets a gradient background and the other one stays transparent.
    @Composable
    private fun RadarScoreItemView(
        modifier: Modifier,
        text1: String,
        text2: String,
        score1: Int,
        score2: Int
    ) {
        // The gradient fades from transparent at both edges to solid in the middle, and it marks
        // the winning score of the pair.
        val highColor = Modifier.background(
            brush = Brush.horizontalGradient(
                colors = listOf(
                    Color(0x007169CE),
                    Color(0x997169CE),
                    Color(0xFF7169CE),
                    Color(0x997169CE),
                    Color(0x007169CE),
                )
            )
        )
        val noBackground = Modifier.background(Color.Transparent)

        // The 112 dp height is split by four weight(1f) rows into 28 dp each: label, score, label,
        // score.
        Column(
            modifier = Modifier
                .then(modifier)
                .height(112.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // 上方评分内容的第一项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFF6B63D3)),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    modifier = Modifier,
                    text = text1,
                    color = Color.White,
                    fontSize = 15.sp
                )
            }

            // 上方评分内容的第二项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFD8D4FF)),
                contentAlignment = Alignment.Center
            ) {

                Box(
                    modifier = Modifier
                        .size(45.dp, 18.dp)
                        .then(if (score1 > score2) highColor else noBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier,
                        text = score1.toString(),
                        color = Color.White,
                        fontSize = 15.sp
                    )
                }
            }

            // 下方评分内容的第一项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFF6B63D3)),
                contentAlignment = Alignment.Center
            ) {

                Text(
                    modifier = Modifier,
                    text = text2,
                    color = Color.White,
                    fontSize = 15.sp
                )
            }

            // 下方评分内容的第二项
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(Color(0xFFD8D4FF)),
                contentAlignment = Alignment.Center
            ) {

                Box(
                    modifier = Modifier
                        .size(45.dp, 18.dp)
                        .then(if (score2 > score1) highColor else noBackground),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier,
                        text = score2.toString(),
                        color = Color.White,
                        fontSize = 15.sp
                    )
                }
            }
        }
    }

    // The pay explanation is only shown while the second lock is active
    @Composable
    fun PayExplainView(curSpendPriceType: Int) {
        // Takes the price type and shows the pay explanation only while getIsSecondLock returns
        // true for it.
        if (getIsSecondLock(curSpendPriceType)) {
            TestPayExplainView()
        }
    }

    /**
     * "重新测一测"按钮，点击后弹出重新测试确认框；mode 为 4 时不显示
     */
    @Composable
    fun ReTestBtnView() {
        if (viewModel.mode == 4) {
            return
        }
        // clip comes before background and clickable, so both the gradient and the touch feedback
        // follow the 10 dp rounded corners.
        Box(
            modifier =
            Modifier
                .padding(top = 48.dp, bottom = 48.dp)
                .size(width = 230.dp, height = 40.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(
                    Brush.horizontalGradient(
                        listOf(
                            Color(0xFFC194F3),
                            Color(0xFFAD68FA)
                        )
                    )
                )
                .clickable {
                    //重新测一测弹框
                    TestReTestDialog(
                        context,
                        /**
                         * 点击重新测试
                         */
                        {
                            // startReTest runs only from the dialog's confirm lambda, not from the
                            // tap itself. A new TestReTestDialog is created on every click.
                            startReTest()
                        }
                    ).show()
                },

            contentAlignment = Alignment.Center
        ) {
            // The label is centered in the 230x40 dp gradient button, with 48 dp of space above
            // and below.
            Text(
                text = "重新测一测",
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }

}
