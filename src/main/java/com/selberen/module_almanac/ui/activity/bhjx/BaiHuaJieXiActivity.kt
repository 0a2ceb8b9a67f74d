/*
 * Shows a scrollable page of almanac explanation cards with a vertical tab strip on the right
 * edge. Eight text values arrive as intent extras in initView and sit in plain fields that the
 * cards print above fixed explanatory text. The LazyColumn's first visible item index is written
 * into viewModel.curJieXiIndex, and the collected value picks the highlighted tab. Tapping a tab
 * animates the list to that item and then stores the tab's index. Tab positions in listItems must
 * match the order of the item calls, because one shared index drives both.
 */
package com.selberen.module_almanac.ui.activity.bhjx

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.lifecycleScope
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.dp2px
import com.selberen.module_almanac.R
import kotlinx.coroutines.launch

/**
 * The eight fields are plain vars, not Compose state, so the cards read whatever they hold when
 * they compose; changing a field later does not by itself trigger recomposition.
 */
class BaiHuaJieXiActivity : BaseComposeMvvmActivity<BaiHuaJieXiViewModel>() {
    /**
     * Each field defaults to an empty string, so a card whose extra is missing shows an empty red
     * line or badge rather than failing.
     */
    var chongsha: String = ""
    var zhishen: String = ""
    var yijing: String = ""
    var jishen: String = ""
    var xiongshen: String = ""
    var taishen: String = ""
    var taisui: String = ""
    var xingxiu: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Every getStringExtra result goes through ?: "", so an absent extra becomes an empty
        // string, and a null intent leaves all eight defaults untouched.
        intent?.let {
            chongsha = it.getStringExtra("chongsha") ?: ""
            zhishen = it.getStringExtra("zhishen") ?: ""
            yijing = it.getStringExtra("yijing") ?: ""
            jishen = it.getStringExtra("jishen") ?: ""
            xiongshen = it.getStringExtra("xiongshen") ?: ""
            taishen = it.getStringExtra("taishen") ?: ""
            taisui = it.getStringExtra("taisui") ?: ""
            xingxiu = it.getStringExtra("xingxiu") ?: ""
        }

    }

    @Composable
    override fun ComposeRootView() {
        // Collecting the view model's index here makes the tab strip recompose whenever either the
        // scroll effect below or a tab tap writes a new value.
        val curJieXiIndex by viewModel.curJieXiIndex.collectAsState()

        val listState = rememberLazyListState()
        val scrollState = rememberScrollState()

        // Each label holds two characters split by \n, so a tab reads vertically in its narrow
        // image. The eleven entries line up one to one with the eleven item calls below; for
        // example, index 3 "干\n支" scrolls to BranchItemView.
        val listItems = mutableListOf(
            "黄\n帝", "宜\n忌", "冲\n煞", "干\n支", "值\n神", "易\n经",
            "吉\n神", "凶\n神", "胎\n神", "太\n岁", "星\n宿"
        )

        // White page with the header bar on top and the content-plus-tabs Box under it.
        Column(
            modifier = Modifier.background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The header bar (back button, no title), full width, at the top of the column.
            AndroidView(
                factory = { context -> HeaderBarView(context, "", false, dp2px(75), 0, true, 3) },
                modifier = Modifier.fillMaxWidth()
            )

            // Keyed on listState.layoutInfo, so the effect restarts each time the list lays out
            // anew, as on every scroll step. It copies firstVisibleItemIndex into the view model.
            // For example, with 冲煞 scrolled just above the top and 干支 partly showing, the index
            // becomes 3 and the 干支 tab lights up. Any value set by a tab tap holds only until the
            // next layout change rewrites it.
            LaunchedEffect(listState.layoutInfo) {
                // 确保 layoutInfo 发生变化时触发
                viewModel.curJieXiIndex.value = listState.firstVisibleItemIndex
                // Uses the last visible item rather than the first to decide whether the bottom of
                // the list has been reached.
                val layoutInfo = listState.layoutInfo
                // With no visible items, lastOrNull gives null and the index falls back to 0.
                val currentIndex = layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
                // With eleven items this is 10. An empty list gives -1, which never equals the
                // fallback 0, so no tab scroll happens.
                val lastItemIndex = layoutInfo.totalItemsCount - 1
                // Once the 星宿 card is on screen, the tab column is pushed to its maximum offset so
                // the bottom tabs stay in view. scrollTo is a suspend call, which LaunchedEffect's
                // coroutine allows.
                if (currentIndex == lastItemIndex) {
                    // 最后一个 item 可见时，进行滚动
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
            // 使用 Box 来叠加 内容区域 和 右侧导航
            Box {
                // 使用 LazyColumn 来显示内容
                LazyColumn(
                    modifier = Modifier.fillMaxWidth(),
                    state = listState
                ) {
                    // Item order defines the indices that the tabs and the scroll effect rely on;
                    // inserting or reordering an item here needs the same change in listItems.
                    item { HuangDiJiYuanItemView() }
                    item { YiJiItemView() }
                    item { ChongShaItemView() }
                    item { BranchItemView() }
                    item { ZhiShenItemView() }
                    item { YiJingItemView() }
                    item { JiShenItemView() }
                    item { XiongShenItemView() }
                    item { TaiShenItemView() }
                    item { TaiSuiItemView() }
                    item { XingXiuItemView() }
                }

                // 垂直滚动 Column，按钮可以在这里进行滚动操作
                Column(
                    modifier = Modifier
                        .align(Alignment.TopEnd) // 放置在页面最右侧
                        .padding(top = 40.dp, bottom = 40.dp, start = 0.dp, end = 5.dp) // 添加内边距，防止按钮贴边
                        .verticalScroll(scrollState), // 设置垂直滚动
                    horizontalAlignment = Alignment.Start // 水平对齐方式，通常选择起始（左侧）
                ) {
                    // Each tab gets its list position as the index it scrolls to and compares with
                    // the selected index.
                    listItems.forEachIndexed { index, title ->
                        ScrollItemBoxView(listState, curJieXiIndex, index, title)
                    }
                }
            }
        }
    }

    /**
     * Shared card shell: a 50dp banner image with an icon and an orange title drawn over it, then
     * a thin gold-bordered box that hosts the caller's content. Every card on the page goes
     * through it.
     */
    @Composable
    private fun BaiHuaJieXiItemBoxView(
        title: String,
        content: @Composable () -> Unit
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 14.dp, end = 14.dp, top = 4.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // Box draws its children in order, so the title Row is painted on top of the banner
            // image. CenterStart centers the row vertically on the 50dp banner.
            Box(
                contentAlignment = Alignment.CenterStart
            ) {
                // 背景
                ComposeImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(50.dp),
                    resId = R.mipmap.almanac_bg_bhjx_top
                )

                // The 44dp start padding places the icon and title past the left part of the
                // banner artwork.
                Row(
                    modifier = Modifier.padding(start = 44.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // 图标
                    ComposeImage(
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .size(16.dp),
                        resId = R.mipmap.almanac_icon_bhjx_top
                    )
                    // 标题
                    Text(
                        text = title,
                        fontSize = 16.sp,
                        color = Color(0xFFED9935)
                    )
                }
            }

            // The border is drawn around whatever height the content takes. Only the 冲煞 card fixes
            // that height.
            Box(
                modifier = Modifier.fillMaxWidth().border(
                    width = 0.5.dp,
                    color = Color(0xFFE4B976)
                ),
                contentAlignment = Alignment.TopStart
            ) {
                content()
            }
        }
    }

    /**
     * List index 0, so the 黄帝 tab and index math depend on it; its body is the header card of
     * HuangDiJiYuanItemBody.
     */
    @Composable
    fun HuangDiJiYuanItemView() {
        BaiHuaJieXiItemBoxView("黄帝纪元") {
            HuangDiJiYuanItemBody()
        }
    }

    @Composable
    fun YiJiItemView() {
        // Static text with no intent data: term and meaning pairs, one per \n line, laid out as a
        // single Text block.
        val desc = "开光：神佛像塑成后、供奉上位之事\n祈福：祈求神明降福或设醮还愿之事\n安葬：举行埋葬等仪式\n开市：开业,开工之意。年初开始营业，以及新店开业。\n立碑：竖立墓碑或纪念碑\n入宅：即迁入新宅、所谓 【新居落成典礼】也\n安床：指安置睡床卧铺之意\n求嗣：指向神明祈求后嗣 (子孙) 之意\n作灶：安修厨灶、厨炉移位\n起基：建筑时、起地基\n安门：房屋装设门户等工事\n置产：置办产业\n出行：指外出旅行、观光游览\n修坟：修理坟墓等事\n祭祀：指祠堂之祭祀、即拜祭祖先或庙寺的祭拜、拜神明等事 \n动土：建筑时、动起锄头挖土\n嫁娶：男娶女嫁，举行结婚大典的吉日"
        BaiHuaJieXiItemBoxView("宜忌") {
            Text(
                text = desc,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 14.dp),
                fontSize = 12.sp,
                color = Color(0xFF6A5F58),
                lineHeight = 20.sp,
            )
        }
    }

    @Composable
    fun ChongShaItemView() {
        // Unlike the other cards, this body has a fixed 140dp height instead of wrapping its text.
        BaiHuaJieXiItemBoxView("冲煞") {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(140.dp),
                horizontalAlignment = Alignment.Start
            ) {
                // The badge has a fixed 66x22dp size with a rounded tinted background, so a long
                // chongsha value is still bounded by that box.
                Box(
                    modifier = Modifier
                        .padding(start = 16.dp, top = 10.dp)
                        .size(width = 66.dp, height = 22.dp)
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color(0xFFF3D3BC)),
                    contentAlignment = Alignment.Center
                ) {
                    // replace removes each non-overlapping pair of spaces. For example, "冲牛  煞西"
                    // becomes "冲牛煞西", while a run of three spaces leaves one behind.
                    Text(
                        text = chongsha.replace("  ", ""),
                        fontSize = 12.sp,
                        color = Color(0xFFC12929)
                    )
                }
                Text(
                    text = "    在黄历的律法里，五行相生相克的观念，犹如自然界的协调，有一定的规律，当两者发生冲、煞的情况时，基于趋吉避凶的心态，人们往往也会听从古法的建议，明哲保身。",
                    modifier = Modifier.padding(
                        start = 5.dp,
                        end = 16.dp,
                        top = 14.dp,
                        bottom = 0.dp
                    ),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun BranchItemView() {
        // Static text only; this card shows no intent value.
        val desc = "    农历又称阴历、夏历，是一种阴阳合历。农历中的干支纪年和属相均以春节为分界点，民间和官方属相均以农历为准，2017年已颁布农历国家标准干支纪年和属相均已春节为准。干支历又称节气历、中国阳历，以二十四节气为分界点，以立春为岁首。干支历中干支纪年和属相以立春为分界点，在命理学中均已干支历为准排八字四柱。万年历根据民众的习惯结合两种历法，所以干支使用干支历属相则依旧保持以农历为准。"
        BaiHuaJieXiItemBoxView("干支") {
            Text(
                text = desc,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp, top = 14.dp, bottom = 14.dp),
                fontSize = 12.sp,
                color = Color(0xFF6A5F58),
                lineHeight = 20.sp,
            )
        }
    }

    /**
     * Same layout as the 易经 through 星宿 cards: the intent value in red at 16dp start, then grey
     * explanatory text at 5dp start, with 14dp bottom padding on the column.
     */
    @Composable
    fun ZhiShenItemView() {
        val desc = "    古人认为每天都有一个星神值日,如果遇到青龙、明堂、金匮、天德、玉堂、司命六个吉神值日,诸事皆宜,称为黄道吉日。如果遇到天刑、朱雀、白虎、天牢、玄武、勾陈六个凶神当道或遇到天象异常如日食、月食、日中黑子、彗星见、变星见、陨石坠落等,这一天就是不吉利的,称为黑道凶日。 "
        BaiHuaJieXiItemBoxView("值神") {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                // Shows the zhishen extra verbatim, with no trimming, unlike the 冲煞 badge.
                Text(
                    text = zhishen,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun YiJingItemView() {
        val desc = "    易经六十四卦是透过六十四卦的组合，去反应六十四种不同的事务、情境、现象、特定环境下的人生哲理、以及大自然的运作法则。\n分宫卦象次序歌乾为天，天风姤，天山遁，天地否，风地观，山地剥，火地晋，火天大有。\n坎为水，水泽节，水雷屯，水火既济，泽火革，雷火丰，地火明夷，地水师。\n艮为山，山火贲，山天大畜，山泽损，火泽睽，天泽履，风泽中孚，风山渐。\n震为雷，雷地豫，雷水解，雷风恒；地风升，水风井，泽风大过，泽雷随。\n巽为风，风天小畜，风火家人，风雷益，天雷无妄，火雷噬嗑，山雷颐，山风蛊。\n离为火，火山旅，火风鼎，火水未济，山水蒙，风水涣，天水讼，天火同人。\n坤为地，地雷复，地泽临，地天泰，雷天大壮，泽天夬，水天需，水地比。\n兑为泽，泽水困，泽地萃，泽山咸，水山蹇，地山谦，雷山小过，雷泽归妹。"
        // The card title 易经卦象 is longer than its tab label 易经. Tabs come from listItems, not from
        // these titles.
        BaiHuaJieXiItemBoxView("易经卦象") {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                // Shows the yijing extra as delivered. An empty string still takes the 10dp top
                // padding, so the gap stays.
                Text(
                    text = yijing,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun JiShenItemView() {
        val desc = "    宜接近,会有吉利的神明,吉神或凶神通称为神煞,一般代表的是天干地支特殊组合的关系,有年、月、日、时四类神煞。"
        // Shows the jishen value above a short shared description of 神煞.
        BaiHuaJieXiItemBoxView("吉神") {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                Text(
                    text = jishen,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun XiongShenItemView() {
        val desc = "    应远离,会有冲犯不好的事发生的神明,吉神或凶神通称为神煞,一般代表的是天干地支特殊组合的关系,有年、月、日、时四类神煞。"
        // Mirrors the 吉神 card and differs only in its field and its text.
        BaiHuaJieXiItemBoxView("凶神") {
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                Text(
                    text = xiongshen,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun TaiShenItemView() {
        val desc = "    古老的传说中,一直有所谓的胎神存在,黄历上可见胎神的项目,胎神是保护胎儿的神明,与胎儿的成长安危息息相关,因此胎神每日的位置所在,就不可以随意敲打或者移动物件,会让胎神不高兴使得胎儿不利,甚至造成胎儿流产。"
        // Reads taishen, filled from the "taishen" extra in initView.
        BaiHuaJieXiItemBoxView("胎神") {
            // 胎神内容
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                Text(
                    text = taishen,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun TaiSuiItemView() {
        val desc = "    太岁方位就是当值太岁值年的方位，道教六十值年太岁每年都会有一位太岁当值，其方位随年份变化而变化。而与值年太岁对冲的方位就是岁破方。《续文献通考》上也有记载:“太岁者，十二辰之神。木星一岁行一次，历十二辰而一周天，若步然也。自子至巳为阳，自午至亥为阴，所谓太岁十二神也。”古人将周天分成十二段，每段对应一个地支，称为一次。而木星每十二年绕太阳一周，大致上就是每岁行一次。"
        // The title 太岁位 differs from the tab label 太岁. The body shows the taisui extra.
        BaiHuaJieXiItemBoxView("太岁位") {
            // 太岁位
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                Text(
                    text = taisui,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    @Composable
    fun XingXiuItemView() {
        val desc = "    二十八星宿又名二十八舍或二十八星，它把南中天的恒星分为二十八群，且其沿黄道或天球赤道(地球赤道延伸到天上)所分布的一圈星宿。它分为四组，又称为四象、四兽、四维、四方神，每组各有七个星宿，其起源至今尚不完全清楚。"
        // The last list item, index 10. Its visibility triggers the tab-strip scroll in
        // ComposeRootView.
        BaiHuaJieXiItemBoxView("二十八星宿") {
            // 二十八星宿
            Column(modifier = Modifier.fillMaxWidth().padding(bottom = 14.dp)) {
                Text(
                    text = xingxiu,
                    modifier = Modifier.padding(start = 16.dp, top = 10.dp),
                    fontSize = 12.sp,
                    color = Color(0xFFC12929)
                )
                Text(
                    text = desc,
                    modifier = Modifier.padding(start = 5.dp, end = 16.dp, top = 14.dp),
                    fontSize = 12.sp,
                    color = Color(0xFF6A5F58),
                    lineHeight = 20.sp,
                )
            }
        }
    }

    /**
     * One tab in the right-hand strip: a background image swapped by selection, with the white
     * two-line label centered over it.
     */
    @Composable
    private fun ScrollItemBoxView(
        listState: LazyListState,
        curJieXiIndex: Int,
        index: Int,
        title: String
    ) {
        // Selection compares the collected view-model index with this tab's position, so exactly
        // one tab lights up when the index is in range 0 to 10.
        val isSelected = curJieXiIndex == index
        val scope = rememberCoroutineScope()

        // With indication null, a tap shows no ripple. The explicitly remembered
        // MutableInteractionSource is what this clickable overload requires.
        Box(
            modifier = Modifier.clickable(
                indication = null,
                interactionSource = remember { MutableInteractionSource() }
            ) {
                // Runs in this tab's composition scope, which provides the frame clock the
                // animation needs; the scroll is cancelled if this tab leaves composition.
                scope.launch {
                    // 滚动到对应解析项并更新选中项
                    listState.animateScrollToItem(index)
                    // The index is stored only after animateScrollToItem returns, so a cancelled
                    // animation leaves the previous selection in place.
                    viewModel.curJieXiIndex.value = index
                }
            }, contentAlignment = Alignment.Center
        ) {
            // The 22x60dp size fits the two stacked characters. The 2dp top padding shifts the
            // image inside that size.
            ComposeImage(
                modifier = Modifier
                    .size(width = 22.dp, height = 60.dp)
                    .padding(top = 2.dp),
                resId = if (isSelected) {
                    // Used when this tab's index equals the current one; every other tab gets the
                    // normal image.
                    R.mipmap.almanac_bg_bhjx_scroll_selected
                } else {
                    R.mipmap.almanac_bg_bhjx_scroll_normal
                }
            )

            Text(
                text = title,
                fontSize = 12.sp,
                color = Color.White
            )
        }
    }

    /**
     * Returns true to the base activity's isImmerseStatusBar hook for this screen.
     */
    override fun isImmerseStatusBar(): Boolean = true
}
