/*
 * Shows the zodiac fortune screen for a single sign, chosen by the "sx" intent extra, as a Compose
 * layout under an Android header view. initView reads the sign key and its display character,
 * onGetData asks the view model for that sign's data, and ComposeRootView collects the view
 * model's dayIdx and sxysBean flows to redraw. The three tabs only change dayIdx through the view
 * model, which picks which detail record (day, tomorrow or month) feeds the date block, the three
 * rated sections and the lucky-item grid. LuckyItem draws one labelled cell, and getSxStr turns
 * the key into its character.
 */
package com.selberen.module_mine.ui.activity.sxys_detail

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.helper.AlmanacLunarHelper
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.RatingView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.ResourceUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.SxysBean

class ShengXiaoYunShiDetailActivity : BaseComposeMvvmActivity<ShengXiaoYunShiDetailViewModel>() {

    /**
     * Sign key sent to the view model and used to build the sign icon's resource name; stays "shu"
     * when there is no intent or the extra is missing.
     */
    private var mSx = "shu"
    /**
     * Display character used in the header and section titles; it is only ever set from getSxStr,
     * so it stays matched to mSx.
     */
    private var mSxStr = "鼠"

    /**
     * Sets mSx before mSxStr because getSxStr reads mSx; if the intent is null both fields keep
     * their defaults, which already match each other.
     */
    override fun initView(savedInstanceState:Bundle?) {
        super.initView(savedInstanceState)
        val intent = intent
        if (intent != null) {
            mSx = intent.getStringExtra("sx") ?: "shu"
            mSxStr = getSxStr()
        }
    }

    /**
     * Loads data for whatever mSx holds at call time; the result arrives through
     * viewModel.sxysBean, which ComposeRootView collects.
     */
    override fun onGetData() {
        viewModel.getSxys(mSx)
    }

    /**
     * Recomposes whenever dayIdx or sxysBean emits; the header is always drawn, while the rest
     * appears only once sxysBean is non-null.
     */
    @Composable
    override fun ComposeRootView() {
        val dayIdx by viewModel.dayIdx.collectAsState()
        val sxysBean by viewModel.sxysBean.collectAsState()
        Column(Modifier.background(color = Color(0xFFDBC09C))) {
            //TitleBar
            AndroidView (
                factory = { context ->
                    HeaderBarView(context, "属${mSxStr}生肖运势", false, dp2px(75),
                        ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary),false,3)
                },
                modifier = Modifier.fillMaxWidth(),
            )
            // Until data arrives only the header shows; this early exit also guarantees that the
            // sxysBean!! reads below cannot fail on null.
            if(sxysBean == null) return@Column
            // currentBean is assigned only for dayIdx 0, 1 or 2; any other value leaves it
            // uninitialised, and the first read below would throw, so dayIdx must stay in that
            // range.
            lateinit var currentBean: SxysBean.DataBean.SxysDetailBean
            when(dayIdx) {
                0 -> currentBean = sxysBean!!.data.day
                1 -> currentBean = sxysBean!!.data.tomorrow
                2 -> currentBean = sxysBean!!.data.month
            }
            // Tab order matches the dayIdx cases above: index 0 is today (data.day), 1 is tomorrow
            // and 2 is month, and dateTabList[dayIdx] is read further down.
            val dateTabList = mutableListOf("今日", "明日", "本月")
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                //今日运势
                Box(
                    modifier = Modifier.width(336.dp).clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFF5EFE5)),
                ) {
                    Column(
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        //Tab切换
                        Row (
                            modifier = Modifier.padding(start = 10.dp, top = 10.dp, end = 10.dp, bottom = 7.dp).fillMaxWidth(),
                            verticalAlignment = Alignment.Top,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ){
                            // Each tab's click only calls viewModel.setDayIdx(i); the new dayIdx
                            // emission recomposes this screen, selects a different currentBean and
                            // restyles the tabs.
                            for(i in dateTabList.indices){
                                val selected = dayIdx == i
                                // The selected tab gets a filled background with no border and
                                // white text; the others stay transparent with a 0.5dp border and
                                // coloured text.
                                ComposeButton(
                                    modifier = Modifier.size(86.dp, 36.dp).clip(RoundedCornerShape(5.dp))
                                        .background(if (selected) {
                                            Color(0xFFDC8555)
                                        } else {
                                            Color.Transparent
                                        }).border(if (selected) 0.dp else 0.5.dp, Color(0xFFDC8555), RoundedCornerShape(5.dp))
                                        .clickable { viewModel.setDayIdx(i) },
                                    Alignment.Center
                                ) {
                                    Text(
                                        text = dateTabList[i],
                                        color = if (selected) Color.White else Color(0xFFDC8555),
                                        fontSize = 14.sp
                                    )
                                }
                            }
                        }
                        Box(modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 10.dp)
                            .fillMaxWidth().border(1.dp, Color(0xFFD5B582), RoundedCornerShape(5.dp))
                        ) {
                            // A six-character time value gets "01" appended so it parses as an
                            // eight-character year-month-day string pointing at the first day.
                            var dateStr = currentBean.time
                            if(dateStr.length == 6) dateStr += "01"
                            // If parsing yields null, this non-local return leaves ComposeRootView
                            // for the current pass, so nothing below the tab row is drawn.
                            val calendar = DateUtil.yearMonthDayStr2Calendar(dateStr)?:return
                            val year = DateUtil.getYear(calendar)
                            val month = DateUtil.getMonth(calendar)
                            val day = DateUtil.getDay(calendar)
                            // Zero-pads the Gregorian line, for example month 5 becomes "05" and
                            // day 12 stays "12"; the unpadded year, month and day are what go to
                            // the lunar lookup.
                            val month2 = if(month < 10) "0$month" else "$month"
                            val day2 = if(day < 10) "0$day" else "$day"
                            // The code reads indices 1 to 5 of the returned array, so it assumes
                            // at least six entries; index 0 is not used here.
                            val lunar = AlmanacLunarHelper.getLunarInfo(year, month, day)
                            val lunarStr = lunar[1]
                            val lunarDayStr = lunar[2]
                            val ganZhiYear = lunar[3]
                            val ganZhiMonth = lunar[4]
                            val ganZhiDay = lunar[5]
                            // The date block shows the tab-specific heading, then a Gregorian
                            // line, a lunar line (year text from LunarDateUtil.getChinaYear plus
                            // the two lunar strings) and a gan-zhi line made of three values.
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Box(
                                    modifier = Modifier.fillMaxWidth().padding(horizontal = 0.dp, vertical = 15.dp),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Text(
                                        dateTabList[dayIdx] + "生肖运势榜单",
                                        color = Color(0xFF444241),
                                        fontWeight = FontWeight.Bold,
                                        fontSize = 13.sp
                                    )
                                }
                                Text(
                                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 5.dp),
                                    text = "阳历：${year}年${month2}月${day2}日",
                                    color = Color(0xFF444241),
                                    fontSize = 13.sp
                                )
                                Text(
                                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 5.dp),
                                    text = "农历：${LunarDateUtil.getChinaYear(year)} $lunarStr  $lunarDayStr",
                                    color = Color(0xFF444241),
                                    fontSize = 13.sp
                                )
                                Text(
                                    modifier = Modifier.padding(start = 24.dp, top = 0.dp, end = 0.dp, bottom = 12.dp),
                                    text = "干支：${ganZhiYear}  ${ganZhiMonth}  $ganZhiDay",
                                    color = Color(0xFF444241),
                                    fontSize = 13.sp
                                )
                                // The divider and the highlighted row appear only when lucky_noble
                                // is non-null and exactly four characters long; a null, empty or
                                // any other length shows nothing here.
                                currentBean.lucky_noble?.let {
                                    if(it.isEmpty()) return@let
                                    if(it.length == 4) {
                                        // Shows only the second character, for example "abcd"
                                        // shows "b"; the full string is shown unchanged in the
                                        // lucky grid below.
                                        val splitArr = it.substring(1, 2)
                                        Divider(
                                            thickness = 1.dp,
                                            color = Color(0xFFD5B582))
                                        Row (
                                            modifier = Modifier.height(56.dp).padding(start = 24.dp, end = 70.dp).fillMaxWidth(),
                                            verticalAlignment = Alignment.CenterVertically,
                                            horizontalArrangement = Arrangement.SpaceBetween
                                        ){
                                            // Centres the label text over a 98x36dp background
                                            // image, so the text sits on top of the picture.
                                            Box(contentAlignment = Alignment.Center) {
                                                ComposeImage(
                                                    modifier = Modifier.size(98.dp, 36.dp),
                                                    resId = R.mipmap.mine_icon_jrsx,
                                                )
                                                Text(
                                                    text = "今日特吉生肖",
                                                    color = Color.White,
                                                    fontSize = 14.sp
                                                )
                                            }
                                            Text(
                                                splitArr,
                                                fontSize = 17.sp,
                                                color = colorResource(id = com.selberen.library_common.R.color.primary),
                                            )
                                        }
                                    }
                                }
                            }

                        }
                    }
                }
                //今日指数分析详情
                Box(
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 0.dp)
                        .fillMaxWidth().clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFF5EFE5)),
                ) {
                    // Orange title bar followed by a bordered panel that holds the sign badge and
                    // the three rated fortune sections.
                    Column {
                        Row (
                            modifier = Modifier.fillMaxWidth().background(Color(0xFFDC8555)).padding(start = 12.dp).height(34.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ){
                            Text(
                                text = "属${mSxStr}今日指数分析详情",
                                color = Color(0xFF373535),
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        }
                        //事业运势｜财运运势｜爱情运势
                        Box(
                            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp)
                                .fillMaxWidth().border(1.dp, Color(0xFFD5B582), RoundedCornerShape(5.dp))
                        ) {
                            // Each of the three sections follows the same order: a label on a
                            // background image, a star rating, and a description prefixed with
                            // eight spaces as a first-line indent.
                            Column(
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                //生肖
                                val iconId = ResourceUtil.getResId("mine_icon_sx_$mSx", R.mipmap::class.java)
                                // Draws the 42dp sign icon centred inside the 60dp ring image that
                                // sits behind it.
                                Box(modifier = Modifier.padding(top = 18.dp, bottom = 12.dp), contentAlignment = Alignment.Center){
                                    ComposeImage(
                                        modifier = Modifier.size(60.dp),
                                        resId = R.mipmap.mine_icon_sxys_ring,
                                    )
                                    ComposeImage(
                                        modifier = Modifier.size(42.dp),
                                        resId = iconId,
                                    )
                                }
                                // Uses mSxStr, the same character shown in the header and section
                                // titles.
                                Text(
                                    text = "生肖$mSxStr",
                                    fontSize = 16.sp,
                                    color = colorResource(id = com.selberen.library_common.R.color.primary),
                                )
                                //事业运势
                                Box(modifier = Modifier.padding(top = 12.dp, bottom = 8.dp), contentAlignment = Alignment.Center){
                                    // Background for the career label; the text on top is lifted
                                    // by 5dp bottom padding.
                                    ComposeImage(
                                        modifier = Modifier.size(98.dp, 36.dp),
                                        resId = R.mipmap.mine_bg_sxys_ys,
                                    )
                                    Text(
                                        text = "事业运势",
                                        fontSize = 14.sp,
                                        color = Color.White,
                                        modifier = Modifier.padding(bottom = 5.dp),
                                    )
                                }
                                //星星
                                key(currentBean) {
                                // AndroidView runs its factory only once, so the surrounding
                                // key(currentBean) forces a new RatingView with career_star
                                // whenever the tab switches to a different record.
                                AndroidView (
                                    factory = {
                                        RatingView(this@ShengXiaoYunShiDetailActivity, dp2px(12f), currentBean.career_star, true)
                                    },
                                )
                                }
                                //描述
                                Text(
                                    modifier = Modifier.padding(start = 28.dp, top = 15.dp, end = 28.dp, bottom = 20.dp),
                                    text = "        " + currentBean.career_txt,
                                    color = Color(0xFF4F4C4C),
                                    fontSize = 12.sp,
                                    lineHeight = 20.sp
                                )
                                //财运运势
                                Box(modifier = Modifier.padding(bottom = 8.dp), contentAlignment = Alignment.Center){
                                    ComposeImage(
                                        modifier = Modifier.size(98.dp, 36.dp),
                                        resId = R.mipmap.mine_bg_sxys_ys,
                                    )
                                    Text(
                                        text = "财运运势",
                                        fontSize = 14.sp,
                                        color = Color.White,
                                        modifier = Modifier.padding(bottom = 5.dp),
                                    )
                                }
                                //星星
                                key(currentBean) {
                                // Keyed on currentBean for the same reason, so money_star is
                                // redrawn after a tab switch.
                                AndroidView (
                                    factory = {
                                        RatingView(this@ShengXiaoYunShiDetailActivity, dp2px(12f), currentBean.money_star, true)
                                    },
                                )
                                }
                                //描述
                                Text(
                                    modifier = Modifier.padding(start = 28.dp, top = 15.dp, end = 28.dp, bottom = 20.dp),
                                    text = "        " + currentBean.money_txt,
                                    color = Color(0xFF4F4C4C),
                                    fontSize = 12.sp,
                                    lineHeight = 20.sp
                                )
                                //爱情运势
                                Box(modifier = Modifier.padding(bottom = 8.dp), contentAlignment = Alignment.Center){
                                    ComposeImage(
                                        modifier = Modifier.size(98.dp, 36.dp),
                                        resId = R.mipmap.mine_bg_sxys_ys,
                                    )
                                    Text(
                                        text = "爱情运势",
                                        fontSize = 14.sp,
                                        color = Color.White,
                                        modifier = Modifier.padding(bottom = 5.dp),
                                    )
                                }
                                //星星
                                key(currentBean) {
                                // Keyed on currentBean as well, so love_star is rebuilt whenever
                                // the selected record changes.
                                AndroidView (
                                    factory = {
                                        RatingView(this@ShengXiaoYunShiDetailActivity, dp2px(12f), currentBean.love_star, true)
                                    },
                                )
                                }
                                //描述
                                Text(
                                    modifier = Modifier.padding(start = 28.dp, top = 15.dp, end = 28.dp, bottom = 20.dp),
                                    text = "        " + currentBean.love_txt,
                                    color = Color(0xFF4F4C4C),
                                    fontSize = 12.sp,
                                    lineHeight = 20.sp
                                )
                            }
                        }
                    }
                }
                // 开运分析
                Box(
                    modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 0.dp)
                        .fillMaxWidth().height(258.dp).clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFF5EFE5)),
                ) {
                    // The box above fixes the height at 258dp; fillMaxSize lets this column and
                    // its weighted panel share that height.
                    Column(
                        modifier = Modifier.fillMaxSize()
                    ) {
                        // Same orange title bar style as the index section, titled with mSxStr.
                        Row (
                            modifier = Modifier.fillMaxWidth().background(Color(0xFFDC8555)).padding(start = 12.dp).height(34.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.Start
                        ) {
                            Text(
                                text = "属${mSxStr}开运分析",
                                color = Color(0xFF373535),
                                fontWeight = FontWeight.Bold,
                                fontSize = 12.sp
                            )
                        }
                        // weight(1f) gives the bordered panel all of the 258dp left after the 34dp
                        // title bar, minus its own padding.
                        Box(
                            modifier = Modifier.padding(start = 10.dp, top = 5.dp, end = 10.dp, bottom = 10.dp)
                                .fillMaxWidth().weight(1f).border(1.dp, Color(0xFFD5B582), RoundedCornerShape(5.dp))
                        ) {
                            Column(
                                modifier = Modifier.fillMaxWidth(),
                            ) {
                                Row(
                                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp, bottom = 0.dp).fillMaxWidth(),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    // lucky_num is turned into a string here, so a value of 0
                                    // becomes "0", which LuckyItem then shows as "无".
                                    LuckyItem("【幸运颜色】", currentBean.lucky_color)
                                    LuckyItem("【幸运数字】", currentBean.lucky_num.toString())
                                }
                                Row(
                                    modifier = Modifier.padding(start = 20.dp, top = 14.dp, end = 20.dp, bottom = 0.dp).fillMaxWidth(),
                                    verticalAlignment = Alignment.Top,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ){
                                    // Passes lucky_noble whole, unlike the date block above, which
                                    // shows only its second character when it has exactly four
                                    // characters.
                                    LuckyItem("【事业贵人】", currentBean.lucky_noble)
                                    LuckyItem("【开运方向】", currentBean.lucky_direction)
                                }
                            }
                        }
                    }

                }
            }
        }
    }

    /**
     * Draws one fixed 125x72dp cell with the title above the content; the border is drawn before
     * the clip and the background is drawn after it.
     */
    @Composable
    private fun LuckyItem(title:String, content:String?){
        Box(
            modifier = Modifier.width(125.dp).height(72.dp).border(0.5.dp,
                Color(0xFFE3D2B5), RoundedCornerShape(5.dp))
                .clip(RoundedCornerShape(5.dp)).background(Color(0xFFFAF7F3)),
            contentAlignment = Alignment.Center
        ) {
            // Title and value are stacked and centred, with a 12dp gap between them.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = title,
                    color = Color(0xFF91521F),
                    fontSize = 12.sp
                )
                Spacer(modifier = Modifier.height(12.dp))
                // Shows "无" when content is null or exactly "0"; any other string, including an
                // empty one, is shown as it is.
                Text(
                    content?.let {
                        if(content == "0") "无" else it
                    } ?: "无",
                    color = colorResource(id = com.selberen.library_common.R.color.primary),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Turns each of the twelve accepted keys into its single display character; any other key,
     * including an empty string, falls back to the same character as "shu".
     */
    private fun getSxStr() : String {
        return when (mSx) {
            "shu" -> "鼠"
            "niu" -> "牛"
            "hu" -> "虎"
            "tu" -> "兔"
            "long" -> "龙"
            "she" -> "蛇"
            "ma" -> "马"
            "yang" -> "羊"
            "hou" -> "猴"
            "ji" -> "鸡"
            "gou" -> "狗"
            "zhu" -> "猪"
            else -> "鼠"
        }
    }
    /**
     * Returns true for the base class's immersive status bar option on this screen.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
