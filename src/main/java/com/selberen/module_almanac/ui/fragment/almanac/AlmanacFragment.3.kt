package com.selberen.module_almanac.ui.fragment.almanac

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.bean.almanac.AlmanacBean
import com.selberen.library_business.bean.almanac.JiXiongShiChenBean
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.handler.TextSpaceSplitHandler
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.JumpUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2dp
import com.selberen.library_common.util.sp2px
import com.selberen.library_common.util.StringUtil
import com.selberen.library_picker.pickerview.utils.LunarDateUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.bean.JiShenXiongShaBean
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import com.selberen.module_almanac.ui.activity.compass.CompassActivity

class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(), View.OnClickListener,
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    /**
     * This holds the advert container created inside the Compose AndroidView. It is null until
     * that factory runs, or when adverts are disabled.
     */
    private var mFlAdvert: FrameLayout? = null

    /**
     * Draws the almanac card for one date. Every value the caller does not supply shows "暂无数据"
     * instead of being hidden, so the card keeps the same layout whether or not data has arrived.
     * The exception is the hourly strip, which appears only when jsxs is present and the viewed
     * date is today.
     */
    @Composable
    fun DirectionCompassView(
        year: Int,
        lunarGanZhiYear: String, // 农历年天干地支
        lunarGanZhiMonth: String, // 农历月天干地支
        lunarGanZhiDay: String, // 农历日天干地支
        almanac: AlmanacBean.DataBean?,
        jxsc: List<JiXiongShiChenBean.DataBean.ShiChenBean>?,
        jsxs: JiShenXiongShaBean.DataBean?
    ) {

        // "xx时" stays on screen when the hourly list is null or empty. In that case hourIndex
        // stays 0, so the first column would be the one highlighted.
        var shichen = "xx时"
        var hourIndex = 0

        if (jxsc.isNullOrEmpty().not()) {
            val hour: Int = DateUtil.getCurrentHour()
            // One index serves two purposes. It picks the current hour's entry from jxsc, and it
            // highlights that column in the hourly strip. jxsc must hold at least hourIndex + 1
            // entries.
            hourIndex = LunarDateUtil.getLunarHourGanZhiIdx(hour)
            shichen = "${jxsc!![hourIndex].shizhu}时"
        }

        // These two heights hold the measured pixel heights of the 吉神宜趋 text and the 凶神宜忌 text.
        // Each box takes the taller of the two so both columns line up. Each onSizeChanged writes
        // its own value, which recomposes the card and resizes the other box. When the two heights
        // are equal, neither box gets a fixed height.
        var theHeight by remember { mutableStateOf(0) }
        var theHeight1 by remember { mutableStateOf(0) }

        // 处理冲
        var chongsha = ""
        // A null chongsha is treated as an empty string, so the length check below shows the
        // placeholder for it.
        if (almanac?.chongsha != null) {
            chongsha = almanac.chongsha
        }
        // The text is used only when it is longer than four characters. The first two characters
        // and the next two are joined with two spaces, and anything after the fourth character is
        // dropped. For example, "ABCDEF" becomes "AB  CD". A text of exactly four characters, or
        // an empty one, shows the placeholder.
        chongsha = if (chongsha.length > 4) {
            "${chongsha.substring(0, 2)}  ${chongsha.substring(2, 4)}"
        } else {
            "暂无数据"
        }

        // Each field below falls back to the same placeholder when its source bean or the field
        // itself is null. Non-null empty strings are shown as they are.
        var zhishen = "暂无数据"
        if (almanac?.zhishen != null) {
            zhishen = almanac.zhishen
        }

        var yjgx = "暂无数据"
        if (jsxs?.yjgx != null) {
            yjgx = jsxs.yjgx
        }

        var jsyq = "暂无数据"
        if (almanac?.jsyq != null) {
            jsyq = almanac.jsyq
        }

        var xsyj = "暂无数据"
        if (almanac?.xsyj != null) {
            xsyj = almanac.xsyj
        }

        var tszf = "暂无数据"
        if (almanac?.tszf != null) {
            tszf = almanac.tszf
        }

        var taisuiwei = "暂无数据"
        if (jsxs?.taisuiwei != null) {
            taisuiwei = jsxs.taisuiwei
        }

        var esbx = "暂无数据"
        if (jsxs?.esbx != null) {
            esbx = jsxs.esbx
        }

        val fontSize = 14.sp

        Box(modifier = Modifier
            .padding(start = 10.dp, top = 8.dp, end = 10.dp, bottom = 0.dp)
            .clip(
                RoundedCornerShape(
                    5.dp
                )
            )
            .border(0.5.dp, Color(0xFFE19898), RoundedCornerShape(5.dp))
            .background(Color(0xFFFDF8F4))) {

            Column(horizontalAlignment = Alignment.CenterHorizontally) {

                // 黄帝纪元年
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(38.dp)) {

                    Box(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 4.dp)
                    ) {
                        ComposeImage(
                            modifier = Modifier
                                .align(Alignment.CenterEnd)
                                .size(64.dp, 24.dp)
                                .clickable {
                                    // The compass page opens from the small button image; the "罗盘"
                                    // label drawn over it is not clickable itself.
                                    JumpUtil.toActivity(requireContext(), CompassActivity::class.java)
                                },
                            res = R.mipmap.almanac_btn_bg_compass
                        )
                        Text(
                            text = "罗盘",
                            modifier = Modifier.align(Alignment.Center),
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = "黄帝纪元" + LunarDateUtil.getChinaYearDate(year + 2697),
                        color = Color(0xFF404040),
                        fontSize = 14.sp
                    )
                }

                // The two dividers, one thin and one thick, form a double rule under the header. A
                // matching pair closes the card near the bottom.
                Divider(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 1.dp, color = Color(0xFFD9936D))
                Divider(modifier = Modifier.padding(12.dp, 4.dp, 12.dp, 0.dp), thickness = 2.dp, color = Color(0xFFD9936D))

                // The 64dp height includes 13dp of vertical padding, which leaves 38dp for the two
                // text lines.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(64.dp)
                        .padding(
                            horizontal = 0.dp,
                            vertical = 13.dp
                        ),
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // 易经卦象
                    Column(
                        modifier = Modifier.width(80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(text = "易经卦象", color = Color(0xFFC64343), fontSize = fontSize)
                        Text(text = yjgx, color = Color(0xFF404040), fontSize = fontSize)
                    }

                    // 方位
                    Box(modifier = Modifier.width(180.dp)) {
                        ComposeImage(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(32.dp),
                            res = R.mipmap.almanac_bg_fangwei_divider
                        )

                        // 值神
                        Row(
                            modifier = Modifier.fillMaxWidth()
                        ) {

                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "值神",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(text = zhishen, color = Color(0xFF404040), fontSize = fontSize)
                            }

                            // 冲煞
                            Column(
                                modifier = Modifier.weight(1f),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                Text(
                                    text = "冲煞",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(text = chongsha, color = Color(0xFF404040), fontSize = fontSize)
                            }
                        }
                    }

                    // 星宿
                    Column(
                        modifier = Modifier
                            .width(80.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = "星宿",
                            color = Color(0xFFC64343),
                            fontSize = fontSize
                        )
                        Text(text = esbx, color = Color(0xFF404040), fontSize = fontSize)
                    }
                }

                Divider(modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp, color = Color(0xFFE8C1AC))

                // 干支纪日
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(60.dp),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {

                    //　财神、喜神
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The two rows share the column height through weight. The divider between
                        // them sits in the leftover space.
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "财神", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.caishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                        Divider(
                            modifier = Modifier.padding(
                                start = 12.dp,
                                top = 2.dp,
                                end = 0.dp,
                                bottom = 2.dp
                            ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                        )
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "喜神", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.xishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                    }

                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = Color(0xFFE8C1AC)
                    )

                    //　天干、地支、时辰
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = lunarGanZhiYear, color = Color(0xFFC64343), fontSize = fontSize)
                            Text(
                                text = lunarGanZhiMonth,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFFC64343),
                                fontSize = fontSize
                            )
                        }
                        Row(
                            verticalAlignment = Alignment.Top
                        ) {
                            Text(text = lunarGanZhiDay, color = Color(0xFFC64343), fontSize = fontSize)
                            Text(
                                text = shichen,
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFFC64343),
                                fontSize = fontSize
                            )
                        }
                    }

                    Divider(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(0.5.dp),
                        color = Color(0xFFE8C1AC)
                    )

                    //　福神、阳贵
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .weight(1f),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "福神", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.fushen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                        Divider(
                            modifier = Modifier.padding(
                                start = 0.dp,
                                top = 2.dp,
                                end = 12.dp,
                                bottom = 2.dp
                            ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                        )
                        Row(
                            modifier = Modifier
                                .weight(1f),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(text = "阳贵", color = Color(0xFFBF833B), fontSize = fontSize)
                            Text(
                                text = jsxs?.yangguishen ?: "暂无数据",
                                modifier = Modifier.padding(start = 8.dp),
                                color = Color(0xFF404040),
                                fontSize = fontSize
                            )
                        }
                    }
                    
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFE8C1AC)
                )
                
                // 胎神、吉神或凶神、彭祖百忌、太岁位
                Box(modifier = Modifier.drawBehind {
                    // vertical separators between the three columns
                    val lineColor = Color(0xFFE8C1AC)
                    val strokeWidth = 0.5.dp.toPx()
                    val columnWidth = size.width / 3
                    drawLine(lineColor, Offset(columnWidth, 0f), Offset(columnWidth, size.height), strokeWidth)
                    drawLine(lineColor, Offset(columnWidth * 2, 0f), Offset(columnWidth * 2, size.height), strokeWidth)
                }){
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.SpaceEvenly,
                        verticalAlignment = Alignment.Top
                    ) {
                        // Only this column fills the Row's height. The other two centre or
                        // top-align their content within it.
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .weight(1f),
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // The fixed 58dp height matches the 太岁位 block, so the dividers in the
                            // outer columns line up.
                            Column(
                                modifier = Modifier
                                    .height(58.dp)
                                    .fillMaxWidth(),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "今日胎神",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(
                                    text = tszf,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }
                            Divider(
                                modifier = Modifier.padding(
                                    start = 12.dp,
                                    top = 2.dp,
                                    end = 0.dp,
                                    bottom = 2.dp
                                ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                            )

                            Column(
                                modifier = Modifier
                                    .fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally){
                                Text(
                                    text = "吉神宜趋",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )

                                val width = Modifier.width(100.dp)
                                // The box gets a fixed height only when the 凶神宜忌 text is taller.
                                // The value is converted from pixels to dp because onSizeChanged
                                // reports pixels. With equal heights the box keeps its natural
                                // size, so the two boxes settle instead of growing each other.
                                val theSignModifier = if (theHeight1 > theHeight) {
                                    val height = px2dp(theHeight1)
                                    width.then(Modifier.height(height.dp))
                                } else {
                                    width
                                }
                                Box(
                                    modifier = theSignModifier,
                                    contentAlignment = Alignment.Center) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged {
                                                // This records pixels, not dp. The 凶神宜忌 box compares
                                                // against this value and then converts it with
                                                // px2dp.
                                                theHeight = it.height
                                            },
                                        text = TextSpaceSplitHandler.handleTextSpaceWrap(jsyq, sp2px(fontSize.value), dp2px(100f)),
                                        color = Color(0xFF404040),
                                        fontSize = fontSize,
                                        textAlign = TextAlign.Center,
                                    )
                                }
                            }
                        }

                        // 彭祖百忌
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .align(alignment = Alignment.CenterVertically),
                            verticalArrangement = Arrangement.Center,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "彭祖百忌", color = Color(0xFFC64343), fontSize = fontSize)
                            var pengzu = ""
                            if (almanac?.pzbj != null) {
                                pengzu = almanac.pzbj
                            }
                            // The text must split on a single space into exactly two parts. Any
                            // other count shows the placeholder. Each part is then broken after
                            // its fourth character, giving four lines. For example, "AAAABBB
                            // CCCCDDD" becomes AAAA, BBB, CCCC, DDD. Each part needs at least four
                            // characters for the substring calls.
                            val arrPengzu = pengzu.split(" ")
                            pengzu = if (arrPengzu.size == 2) {
                                "${arrPengzu[0].substring(0, 4)}\n" +
                                        "${arrPengzu[0].substring(4, arrPengzu[0].length)}\n" +
                                        "${arrPengzu[1].substring(0, 4)}\n" +
                                        arrPengzu[1].substring(4, arrPengzu[1].length)
                            } else {
                                "暂无数据"
                            }
                            Box(
                                modifier = Modifier
                                    .padding(
                                        horizontal = 10.dp,
                                        vertical = 0.dp
                                    )
                                    .fillMaxWidth(),
                                contentAlignment = Alignment.Center
                            ) {
                                Text(
                                    text = pengzu,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }
                        }

                        // 凶神宜忌
                        Column(
                            modifier = Modifier
                                .fillMaxHeight()
                                .weight(1f),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            // 太岁位
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .height(58.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally) {
                                Text(
                                    text = "太岁位",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )
                                Text(
                                    text = taisuiwei,
                                    color = Color(0xFF404040),
                                    fontSize = fontSize
                                )
                            }

                            Divider(
                                modifier = Modifier.padding(
                                    start = 0.dp,
                                    top = 2.dp,
                                    end = 12.dp,
                                    bottom = 2.dp
                                ), thickness = 0.5.dp, color = Color(0xFFE8C1AC)
                            )

                            Column(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ){
                                Text(
                                    text = "凶神宜忌",
                                    color = Color(0xFFC64343),
                                    fontSize = fontSize
                                )

                                val width = Modifier.width(100.dp)
                                // This mirrors the 吉神宜趋 box: it takes the 吉神宜趋 text height only
                                // when that text is taller than this one.
                                val theSignModifier = if (theHeight > theHeight1) {
                                    val height = px2dp(theHeight)
                                    width.then(Modifier.height(height.dp))
                                } else {
                                    width
                                }
                                Box(
                                    modifier = theSignModifier,
                                    contentAlignment = Alignment.Center) {
                                    Text(
                                        modifier = Modifier
                                            .fillMaxWidth()
                                            .onSizeChanged {
                                                // This records pixels for the 吉神宜趋 box to compare
                                                // against.
                                                theHeight1 = it.height
                                            },
                                        text = TextSpaceSplitHandler.handleTextSpaceWrap(xsyj, sp2px(fontSize.value), dp2px(100f)),
                                        color = Color(0xFF404040),
                                        fontSize = fontSize,
                                        textAlign = TextAlign.Center
                                    )
                                }
                            }
                        }
                    }
                }

                Divider(
                    modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFE8C1AC)
                )

                // 时辰纪时
                if (jsxs != null) {
                    // The hourly strip depends on the current hour, so it is shown only for
                    // today's date even when jsxs is present.
                    if (getViewModel().currentDateIsToday()) {
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .height(58.dp),
                            verticalAlignment = Alignment.Top
                        ) {

                            // 时辰、宜忌
                            Column(
                                modifier = Modifier.fillMaxHeight().padding(start = 15.dp),
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.Start
                            ) {
                                Text(text = "时辰", color = Color(0xFFC64343), fontSize = fontSize)
                                Text(text = "宜忌", color = Color(0xFFC64343), fontSize = fontSize)
                            }

                            // 时间及宜忌
                            Row(
                                modifier = Modifier.fillMaxHeight().weight(1f).padding(horizontal = 18.dp, vertical = 0.dp),
                                verticalAlignment = Alignment.Top
                            ) {
                                // This uses jxsc without a null check, relying on jxsc being
                                // non-null whenever jsxs is non-null and the date is today.
                                jxsc!!.forEachIndexed { index, shichen ->
                                    val shichenGan = shichen.shizhu.substring(0, 1)
                                    val shichenZhi = shichen.shizhu.substring(1, 2)
                                    // Only the text between the parentheses of jixiong is shown
                                    // under each hour.
                                    val isJixiongStr = StringUtil.getStringMiddle(shichen.jixiong, "(", ")")
                                    Box(
                                        modifier = Modifier.weight(1f).fillMaxHeight(),
                                        contentAlignment = Alignment.Center
                                    ) {
                                        Text(
                                            text = "${shichenGan}\n${shichenZhi}\n${isJixiongStr}",
                                            color = if (index == hourIndex) Color(0xFFC64343) else Color(
                                                0xFF404040
                                            ),
                                            fontSize = fontSize
                                        )
                                    }
                                }
                            }
                        }

                        Divider(
                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 0.dp),
                            thickness = 2.dp, color = Color(0xFFD9936D)
                        )
                    }
                }

                // This thin divider closes the card whether or not the hourly strip was shown.
                Divider(modifier = Modifier.padding(12.dp, 4.dp, 12.dp, 0.dp), thickness = 1.dp, color = Color(0xFFD9936D))

                // The advert slot exists only when adverts are enabled. When they are off,
                // mFlAdvert stays null and loadAdvert does nothing.
                if (FunctionConfig.IS_ADVERT_ENABLED) {
                    AndroidView(
                        modifier = Modifier
                            .padding(
                                start = 10.dp,
                                top = 0.dp,
                                end = 10.dp,
                                bottom = 0.dp
                            )
                            .fillMaxWidth(),
                        factory = { context ->
                            mFlAdvert = FrameLayout(context)
                            val params = FrameLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT,
                            )
                            params.topMargin = dp2px(5)
                            mFlAdvert?.layoutParams = params
                            mFlAdvert?.post { loadAdvert() }
                            mFlAdvert!!
                        })
                }

                // 查看白话文
                val interactionSource = remember { MutableInteractionSource() }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(34.dp)
                        .clickable(
                            interactionSource = interactionSource,
                            indication = null) {
                            // The strings passed here are the already-formatted values, including
                            // any placeholders. For example, chongsha arrives with its two-space
                            // split or as "暂无数据".
                            toBhjx(
                                chongsha,
                                zhishen,
                                yjgx,
                                jsyq,
                                xsyj,
                                tszf,
                                taisuiwei,
                                esbx)
                        },
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ComposeImage(
                        modifier = Modifier.size(20.dp, 18.dp),
                        res = R.mipmap.almanac_icon_to_bhw )
                    Text(modifier = Modifier.padding(start = 3.dp), text = "查看白话文", color = Color(0xFFBF833B), fontSize = fontSize)
                }
            }
        }
    }

    /**
     * This loads the almanac feed advert into the container. It returns quietly when no container
     * has been created yet.
     */
    private fun loadAdvert() {
        if (mFlAdvert == null) {
            return
        }
        // The 40f value is passed through to the helper unchanged. The helper requires a live
        // activity, which requireActivity supplies.
        AdvertCoverHelper.loadAdvertByCoverXxl(
            requireActivity(),
            VarConfig.ADVERT_ALMANAC_XXL_INFO,
            mFlAdvert!!,
            40f
        )
    }

}
