/*
 * Shows the result of an MBTI test as a Compose screen hosted in BaseComposeMvvmActivity with
 * MbtiTestResultViewModel. initView copies the "mode" and "type" intent extras into the view
 * model, and onGetData asks the view model for the result. ComposeRootView draws nothing until
 * viewModel.testResultBean holds a non-null bean. The bean's mbttType is mapped to a colour type
 * by MbtiTestResultHelper, and that colour type picks the page gradient, the tag gradients, the
 * section bar colour and the star icon. viewModel.type picks the title suffix and which group of
 * section cards follows the brief card. Each section card measures its text column and writes the
 * pixel height into a view-model state, so the next composition can give the card's coloured side
 * bar the same height.
 */
package com.selberen.module_mine.ui.activity.mbti.test_result

import android.os.Bundle
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.px2dp
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.MbtiTestResultBean
import com.selberen.module_mine.helper.MbtiTestResultHelper

/**
 * MBTI 测试结果
 */
class MbtiTestResultActivity : BaseComposeMvvmActivity<MbtiTestResultViewModel>() {

    /**
     * Returns true for this screen; what the flag does is decided by BaseComposeMvvmActivity.
     */
    override fun isNeedShowLoad(): Boolean = true

    /**
     * Values for the "type" extra. ComposeRootView compares viewModel.type against them to build
     * the title suffix and to choose XgtzView, ZyylView or GrfzView. Any other value gets an empty
     * suffix and only the brief card.
     */
    companion object {
        /** 性格特征 **/
        const val MBTI_TEST_RESULT_TYPE_XGTZ = 1
        /** 职业领域 **/
        const val MBTI_TEST_RESULT_TYPE_ZYLY = 2
        /** 个人发展 **/
        const val MBTI_TEST_RESULT_TYPE_GRFZ = 3
    }

    override fun isImmerseStatusBar(): Boolean = true

    /**
     * Shared line height for every content line in the section cards, so all cards space their
     * text the same way.
     */
    private val mContentLineHeight = 22.sp

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // intent is read only when present. A missing "mode" extra defaults to 1, and a missing
        // "type" extra defaults to MBTI_TEST_RESULT_TYPE_XGTZ.
        intent?.let {
            viewModel.mode = it.getIntExtra("mode", 1)
            viewModel.type = it.getIntExtra("type", MBTI_TEST_RESULT_TYPE_XGTZ)
        }
    }

    override fun onGetData() {
        // Starts the load; the screen reacts through viewModel.testResultBean, which
        // ComposeRootView collects.
        viewModel.getTestResult()
    }

    @Composable
    override fun ComposeRootView() {
        // collectAsState subscribes this composition to the view model's result, so a new value
        // recomposes the whole screen.
        val testResultBeanStatus = viewModel.testResultBean.collectAsState()
        // While the result is null the function returns early and composes nothing, so no
        // gradient, title or cards appear until data arrives.
        val testResultBean = testResultBeanStatus.value ?: return
        // The colour type is an Int derived from the MBTI type string. Only 1 to 4 are handled
        // below; any other value keeps all three colours Transparent.
        val testResultColorType = MbtiTestResultHelper.getResultColorType(testResultBean.mbttType)
        var gradientStartColor = Color.Transparent
        var gradientCenterColor = Color.Transparent
        var gradientEndColor = Color.Transparent
        // For colour type 3, the page background runs from 0xFFF0F2FC at the top to 0xFFEBEDFE at
        // the bottom, and 0xFF717FEC becomes the section bar colour.
        when (testResultColorType) {
            1 -> {
                gradientStartColor = Color(0xFFC194F3)
                gradientCenterColor = Color(0xFFE8E9FA)
                gradientEndColor = Color(0xFFECE0FD)
            }

            2 -> {
                gradientStartColor = Color(0xFF79D857)
                gradientCenterColor = Color(0xFFF2FCF0)
                gradientEndColor = Color(0xFFEEFEEB)
            }

            3 -> {
                gradientStartColor = Color(0xFF717FEC)
                gradientCenterColor = Color(0xFFF0F2FC)
                gradientEndColor = Color(0xFFEBEDFE)
            }

            4 -> {
                gradientStartColor = Color(0xFFFDD353)
                gradientCenterColor = Color(0xFFFEF8E7)
                gradientEndColor = Color(0xFFFDF3E0)
            }
        }
        // Only the center and end colours make the page gradient. The start colour is instead
        // passed on as the solid background of each section card's side bar.
        val gradientBrush =
            Brush.verticalGradient(colors = listOf(gradientCenterColor, gradientEndColor))
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(brush = gradientBrush),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title is mbttType followed by a suffix chosen by viewModel.type. With type
            // MBTI_TEST_RESULT_TYPE_ZYLY and an mbttType of X it reads X的职业领域, and an unknown type
            // leaves just the MBTI type.
            val title = "${testResultBean.mbttType}${
                when (viewModel.type) {
                    MBTI_TEST_RESULT_TYPE_XGTZ -> "的性格特征"
                    MBTI_TEST_RESULT_TYPE_ZYLY -> "的职业领域"
                    MBTI_TEST_RESULT_TYPE_GRFZ -> "的个人发展"
                    else -> ""
                }
            }"
            // The title is shown through a platform TextView via AndroidView. Its text is set
            // inside factory, which AndroidView calls when it creates the view, and no update
            // block is given.
            AndroidView(
                factory = { context ->
                    TextView(context).apply {
                        text = title
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )
            // Only this inner column scrolls, so the title stays fixed above the brief card and
            // the section cards. The scroll gives its children unbounded height, so the section
            // cards size their side bars from measured heights rather than from fillMaxHeight.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                ResultBriefView(testResultBean, testResultColorType)
                // A type outside the three constants draws no section cards, leaving only the
                // brief card.
                when (viewModel.type) {
                    MBTI_TEST_RESULT_TYPE_XGTZ -> {
                        XgtzView(testResultBean, gradientStartColor, testResultColorType)
                    }

                    MBTI_TEST_RESULT_TYPE_ZYLY -> {
                        ZyylView(testResultBean, gradientStartColor)
                    }

                    MBTI_TEST_RESULT_TYPE_GRFZ -> {
                        GrfzView(testResultBean, gradientStartColor)
                    }
                }
            }
        }
    }

    /** 结果简要 **/
    @Composable
    private fun ResultBriefView(testResultBean: MbtiTestResultBean.DataBean, colorType: Int) {
        // Tag gradients per colour type. An unmatched colour type leaves both Transparent, so the
        // tags show no fill over the card image.
        var resultTagGradientStartColor = Color.Transparent
        var resultTagGradientEndColor = Color.Transparent
        when (colorType) {
            1 -> {
                resultTagGradientStartColor = Color(0xFFBE8FF2)
                resultTagGradientEndColor = Color(0x33D8A5FC)
            }

            2 -> {
                resultTagGradientStartColor = Color(0xFF79D857)
                resultTagGradientEndColor = Color(0x33A5FCCC)
            }

            3 -> {
                resultTagGradientStartColor = Color(0xFF717FEC)
                resultTagGradientEndColor = Color(0x33A5D2FC)
            }

            4 -> {
                resultTagGradientStartColor = Color(0xFFFDD353)
                resultTagGradientEndColor = Color(0x33FCE7A5)
            }
        }
        // A fixed 208dp card inset 12dp on each side. The image fills it, and the Column declared
        // after the image layers the text and tags on top.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp, vertical = 0.dp)
                .fillMaxWidth()
                .height(208.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ComposeImage(
                modifier = Modifier.fillMaxSize(),
                resId = R.mipmap.mine_bg_mbti_test_result_oneword_card
            )
            Column(
                modifier = Modifier.fillMaxSize(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 34.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Text(
                        text = "您的测试结果是：",
                        modifier = Modifier.padding(start = 34.dp),
                        fontSize = 14.sp,
                        color = Color(0xFF313030),
                        fontWeight = FontWeight.Bold
                    )
                    // The weighted spacer takes all remaining width, pushing the tagTwo tag to the
                    // right edge with an 18dp gap after it.
                    Spacer(
                        modifier = Modifier.weight(1f),
                    )
                    ResultTagView(
                        resultTagGradientStartColor,
                        resultTagGradientEndColor,
                        testResultBean.tagTwo
                    )
                    Spacer(
                        modifier = Modifier.width(18.dp)
                    )
                }
                // SpaceBetween places the mbttType tag at the left padding and the tagOne tag at
                // the right padding, with the free width between them.
                Row(
                    modifier = Modifier
                        .padding(start = 18.dp, top = 10.dp, end = 18.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    ResultTagView(
                        resultTagGradientStartColor,
                        resultTagGradientEndColor,
                        testResultBean.mbttType
                    )
                    ResultTagView(
                        resultTagGradientStartColor,
                        resultTagGradientEndColor,
                        testResultBean.tagOne
                    )
                }
            }
        }
    }

    /** 结果标签 **/
    @Composable
    private fun ResultTagView(
        gradientStartColor: Color,
        gradientEndColor: Color,
        resultTagText: String
    ) {
        // Clipping comes before background, so the gradient is cut to the 14dp rounded corners.
        // The box is a fixed 144 by 64 dp whatever the length of the text.
        Box(
            modifier = Modifier
                .size(width = 144.dp, height = 64.dp)
                .clip(shape = RoundedCornerShape(14.dp))
                .background(
                    brush = Brush.verticalGradient(colors = listOf(gradientStartColor, gradientEndColor))
                ),
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = resultTagText,
                fontSize = 34.sp,
                color = Color(0xFF313030),
                fontWeight = FontWeight.Bold
            )
        }
    }

    /**
     * Draws one section card: a 48dp coloured side bar with a label, and a white content column
     * listing contentData line by line. The caller's modifier is applied to the side bar after
     * width and fillMaxHeight, and callers use it to give the bar its height. onUpdateHeight
     * receives the content column's measured height in pixels, and itemContent draws each line
     * given its index and text.
     */
    @Composable
    private fun ItemCardView(
        modifier: Modifier,
        bgBoxBgColor: Color,
        bgBoxContent: String,
        contentData: String,
        onUpdateHeight: (height: Int) -> Unit,
        itemContent: @Composable ((index: Int, item: String) -> Unit)
    ) {
        // Clipping the whole row to 24dp corners rounds the outer corners of the side bar and the
        // white column together.
        Row(
            modifier = Modifier
                .padding(start = 24.dp, top = 0.dp, end = 24.dp, bottom = 10.dp)
                .fillMaxWidth()
                .clip(shape = RoundedCornerShape(24.dp)),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start
        ) {
            // The bar's height comes from the caller's modifier. On the first pass that is
            // IntrinsicSize.Min; later it is the stored measured height of the content column.
            Box(
                modifier = Modifier
                    .width(48.dp)
                    .fillMaxHeight()
                    .then(modifier)
                    .background(color = bgBoxBgColor),
                contentAlignment = Alignment.Center
            ) {
                // An 18dp width on 18sp text leaves room for about one character per line at the
                // default font scale, so the label wraps into a vertical column.
                Text(
                    text = bgBoxContent,
                    modifier = Modifier.width(18.dp),
                    fontSize = 18.sp,
                    color = Color.White,
                    fontWeight = FontWeight.Bold
                )
            }
            // The white column takes all the width left of the bar. onSizeChanged reports its
            // height in pixels to onUpdateHeight when it is first measured and whenever it
            // changes.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .background(color = Color.White)
                    .onSizeChanged { onUpdateHeight(it.height) },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Spacer(modifier = Modifier.height(30.dp))
                // Lines are split only on \r\n. For example, "a\r\nb" gives index 0 "a" and index
                // 1 "b", a text using plain \n stays one item, and an empty string yields one
                // empty item.
                val contentDataArray = contentData.split("\r\n")
                for (index in contentDataArray.indices) {
                    Box(
                        modifier = Modifier
                            .padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 5.dp)
                            .fillMaxWidth(),
                        contentAlignment = Alignment.TopStart
                    ) {
                        itemContent(index, contentDataArray[index])
                    }
                }
                // The 30dp top spacer and the 25dp bottom spacer are inside the measured column,
                // so they count toward the height passed to onUpdateHeight.
                Spacer(modifier = Modifier.height(25.dp))
            }
        }
    }

    /** 性格特征 **/
    @Composable
    private fun XgtzView(
        testResultBean: MbtiTestResultBean.DataBean,
        bgBoxBgColor: Color,
        testResultColorType: Int
    ) {
        // Each card's measured height lives in its own view-model state, so the height outlasts
        // recomposition and feeds back into the side bar on the next pass.
        val xgtzHeightStatus = viewModel.xgtzHeight.collectAsState()
        val knczdmdHeightStatus = viewModel.knczdmdHeight.collectAsState()
        // Colour types 2 to 4 pick their own star, and every other value, 1 or unmatched, falls
        // back to star_1. This differs from the background colours, which stay Transparent when
        // unmatched.
        val itemStarIconDrawableId = when (testResultColorType) {
            2 -> R.mipmap.mine_icon_mbti_test_result_star_2
            3 -> R.mipmap.mine_icon_mbti_test_result_star_3
            4 -> R.mipmap.mine_icon_mbti_test_result_star_4
            else -> R.mipmap.mine_icon_mbti_test_result_star_1
        }
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val xgtzHeight = xgtzHeightStatus.value
            // A height of 0 means the card has not been measured yet, so the bar uses
            // IntrinsicSize.Min. Once onUpdateHeight stores a positive pixel height, px2dp
            // converts it and the bar is fixed to that dp height.
            val xgtzHeightModifier = if (xgtzHeight > 0) {
                Modifier.height(height = px2dp(xgtzHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // The card reports its height back into viewModel.xgtzHeight. The changed value causes
            // another composition, which applies the new height to this same card's bar.
            ItemCardView(
                modifier = xgtzHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "性格特征",
                contentData = testResultBean.characteristic,
                onUpdateHeight = { viewModel.xgtzHeight.value = it },
                itemContent = { _, itemData ->
                    Row {
                        // Each line is drawn as a Row: the colour-type star icon, then the line's
                        // text beside it.
                        ComposeImage(
                            modifier = Modifier,
                            resId = itemStarIconDrawableId
                        )
                        Text(
                            text = itemData,
                            color = Color(0xFF595858),
                            fontSize = 13.sp,
                            lineHeight = mContentLineHeight,
                        )
                    }
                }
            )
            val knczdmdHeight = knczdmdHeightStatus.value
            val knczdmdHeightModifier = if (knczdmdHeight > 0) {
                Modifier.height(height = px2dp(knczdmdHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // Same measure-and-feed-back pattern for the blindspot text. It has its own state,
            // knczdmdHeight, so the two cards never share a height.
            ItemCardView(
                modifier = knczdmdHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "可能存在的盲点",
                contentData = testResultBean.blindspot,
                onUpdateHeight = { viewModel.knczdmdHeight.value = it },
                itemContent = { _, itemData ->
                    Row {
                        ComposeImage(
                            modifier = Modifier,
                            resId = itemStarIconDrawableId
                        )
                        Text(
                            text = itemData,
                            color = Color(0xFF595858),
                            fontSize = 13.sp,
                            lineHeight = mContentLineHeight,
                        )
                    }
                }
            )
        }
    }

    /** 适合职业 **/
    @Composable
    private fun ZyylView(
        testResultBean: MbtiTestResultBean.DataBean,
        bgBoxBgColor: Color
    ) {
        // Three independent height states, one per card below. They follow the same pattern as
        // XgtzView, but the cards draw plain text lines with no star icon.
        val shgwtzHeightStatus = viewModel.shgwtzHeight.collectAsState()
        val shlyHeightStatus = viewModel.shlyHeight.collectAsState()
        val zyfzdHeightStatus = viewModel.zyfzdHeight.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val shgwtzHeight = shgwtzHeightStatus.value
            val shgwtzHeightModifier = if (shgwtzHeight > 0) {
                Modifier.height(height = px2dp(shgwtzHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // suitablePosition is split into lines by ItemCardView; the card's height is kept in
            // shgwtzHeight.
            ItemCardView(
                modifier = shgwtzHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "适合岗位特征",
                contentData = testResultBean.suitablePosition,
                onUpdateHeight = { viewModel.shgwtzHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
            val shlyHeight = shlyHeightStatus.value
            val shlyHeightModifier = if (shlyHeight > 0) {
                Modifier.height(height = px2dp(shlyHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // suitableField card, with its measured height kept in shlyHeight.
            ItemCardView(
                modifier = shlyHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "适合领域",
                contentData = testResultBean.suitableField,
                onUpdateHeight = { viewModel.shlyHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
            val zyfzdHeight = zyfzdHeightStatus.value
            val zyfzdHeightModifier = if (zyfzdHeight > 0) {
                Modifier.height(height = px2dp(zyfzdHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // careerDevelopment card, with its measured height kept in zyfzdHeight.
            ItemCardView(
                modifier = zyfzdHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "职业发展",
                contentData = testResultBean.careerDevelopment,
                onUpdateHeight = { viewModel.zyfzdHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
        }
    }

    /** 个人发展 **/
    @Composable
    private fun GrfzView(
        testResultBean: MbtiTestResultBean.DataBean,
        bgBoxBgColor: Color
    ) {
        // Four independent height states for the four cards below. Each is read, converted and
        // written back the same way as the cards in ZyylView.
        val ldfgHeightStatus = viewModel.ldfgHeight.collectAsState()
        val gzzdysHeightStatus = viewModel.gzzdysHeight.collectAsState()
        val gzzdlsHeightStatus = viewModel.gzzdlsHeight.collectAsState()
        val fzjyHeightStatus = viewModel.fzjyHeight.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            val ldfgHeight = ldfgHeightStatus.value
            val ldfgHeightModifier = if (ldfgHeight > 0) {
                Modifier.height(height = px2dp(ldfgHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // leadershipStyle card; a height of 0 in ldfgHeight gives its bar IntrinsicSize.Min
            // until the first measurement arrives.
            ItemCardView(
                modifier = ldfgHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "领导风格",
                contentData = testResultBean.leadershipStyle,
                onUpdateHeight = { viewModel.ldfgHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
            val gzzdysHeight = gzzdysHeightStatus.value
            val gzzdysHeightModifier = if (gzzdysHeight > 0) {
                Modifier.height(height = px2dp(gzzdysHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // workSuperiority card, with its measured height kept in gzzdysHeight.
            ItemCardView(
                modifier = gzzdysHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "工作中的优势",
                contentData = testResultBean.workSuperiority,
                onUpdateHeight = { viewModel.gzzdysHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
            val gzzdlsHeight = gzzdlsHeightStatus.value
            val gzzdlsHeightModifier = if (gzzdlsHeight > 0) {
                Modifier.height(height = px2dp(gzzdlsHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // workInferior card, with its measured height kept in gzzdlsHeight.
            ItemCardView(
                modifier = gzzdlsHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "工作中的劣势",
                contentData = testResultBean.workInferior,
                onUpdateHeight = { viewModel.gzzdlsHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
            val fzjyHeight = fzjyHeightStatus.value
            val fzjyHeightModifier = if (fzjyHeight > 0) {
                Modifier.height(height = px2dp(fzjyHeight).dp)
            } else {
                Modifier.height(IntrinsicSize.Min)
            }
            // Last card on this page. The 10dp bottom padding of ItemCardView is the only space
            // after it inside the scrolling column.
            ItemCardView(
                modifier = fzjyHeightModifier,
                bgBoxBgColor = bgBoxBgColor,
                bgBoxContent = "发展建议",
                contentData = testResultBean.developmentProposal,
                onUpdateHeight = { viewModel.fzjyHeight.value = it },
                itemContent = { _, itemData ->
                    Text(
                        text = itemData,
                        color = Color(0xFF595858),
                        fontSize = 13.sp,
                        lineHeight = mContentLineHeight,
                    )
                }
            )
        }
    }
}
