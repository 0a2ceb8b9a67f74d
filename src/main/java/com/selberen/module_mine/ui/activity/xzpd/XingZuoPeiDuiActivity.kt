/*
 * Lets the user pick a sign for a boy and a girl, then shows the pairing result for the pair, all
 * in one Compose activity. The view model's state flows hold the whole screen state: the two
 * gender flags, the active gender, the two chosen sign keys, the result bean and two section lock
 * flags. ComposeRootView collects these flows and shows the form while the result is null, and the
 * result view once the result flow holds a bean. Taps in the form write straight to those flows,
 * and the query button calls viewModel.xzpd() once both keys are set. A back press first clears a
 * shown result and only then closes the screen, while locked result sections offer a reward advert
 * whose action object is built with this activity.
 */
package com.selberen.module_mine.ui.activity.xzpd

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.remember
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_business.config.FunctionConfig
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.library_common.ui.view.RatingView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R
import com.selberen.module_mine.bean.XzpdBean

/**
 * Registers the activity with ARouter under this path, so other modules can open it by the path
 * string instead of by its class.
 */
@Route(path = "/mine/XingZuoPeiDuiActivity")
class XingZuoPeiDuiActivity : BaseComposeMvvmActivity<XingZuoPeiDuiViewModel>() {

    /**
     * Fixed table of twelve entries in grid order. Each entry is a map with three keys: xz holds
     * the value stored in boyXz or girlXz and compared on each tap, title holds the shown name,
     * and date holds the range printed under it. The form grid indexes this list 0..11 directly,
     * so it must keep exactly twelve entries in this order.
     */
    private val mXzList: MutableList<Map<String, String>> = mutableListOf()

    //初始化数据
    init {
        // A fresh map is created before each entry. Filling one shared map would add the same
        // instance twelve times, and every cell would then show the last entry.
        var map: MutableMap<String, String> = mutableMapOf()
        map["xz"] = "baiyang"
        map["title"] = "白羊座"
        map["date"] = "3.21-4.19"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "jinniu"
        map["title"] = "金牛座"
        map["date"] = "4.20-5.20"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuangzi"
        map["title"] = "双子座"
        map["date"] = "5.21-6.21"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "juxie"
        map["title"] = "巨蟹座"
        map["date"] = "6.22-7.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shizi"
        map["title"] = "狮子座"
        map["date"] = "7.23-8.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "chunv"
        map["title"] = "处女座"
        map["date"] = "8.23-9.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "tiancheng"
        map["title"] = "天秤座"
        map["date"] = "9.23-10.23"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "tianxie"
        map["title"] = "天蝎座"
        map["date"] = "10.24-11.22"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "sheshou"
        map["title"] = "射手座"
        map["date"] = "11.23-12.21"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "mojie"
        map["title"] = "摩羯座"
        // This is the only range that crosses the year end. In this file it is only ever shown as
        // text and never parsed.
        map["date"] = "12.22-1.19"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuiping"
        map["title"] = "水瓶座"
        map["date"] = "1.20-2.18"
        mXzList.add(map)
        map = mutableMapOf()
        map["xz"] = "shuangyu"
        map["title"] = "双鱼座"
        map["date"] = "2.19-3.20"
        mXzList.add(map)
    }

    override fun initFlowCollect() {
        collectOn {
            viewModel.xzpdBean.collect {
            }
        }
    }


    /**
     * Shared by the header's back arrow and the hardware back key. With a result on screen, it
     * clears the result and puts every form flow back to empty or false, which switches
     * ComposeRootView back to a blank form. The two lock flags are left unchanged. With no result,
     * it closes the activity, so leaving from the result screen takes two back presses.
     */
    fun handleOnBack() {
        if (viewModel.xzpdBean.value != null) {
            // 有结果了，清空状态重新查
            viewModel.xzpdBean.value = null
            viewModel.selectBoy.value = false
            viewModel.boyXz.value = ""
            viewModel.selectGirl.value = false
            viewModel.girlXz.value = ""
            // With curSelectGender empty, no grid cell counts as selected until a gender picture
            // is tapped again.
            viewModel.curSelectGender.value = ""
        } else {
            finish()
        }
    }

    /**
     * Reports the key as handled on every call. Whether the screen closes is decided by
     * handleOnBack, which finishes only when no result is showing.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        return true
    }

    @Composable
    override fun ComposeRootView() {
        // Each flow is read with collectAsState, so a write from a click handler or from
        // handleOnBack recomposes this tree with the new value.
        val xzpdBean by viewModel.xzpdBean.collectAsState()
        val suggestionLock by viewModel.isSuggestionLock.collectAsState()
        val attentionLock by viewModel.isAttentionLock.collectAsState()
        val selectBoy by viewModel.selectBoy.collectAsState()
        val selectGirl by viewModel.selectGirl.collectAsState()
        val curSelectGender by viewModel.curSelectGender.collectAsState()
        val boyXz by viewModel.boyXz.collectAsState()
        val girlXz by viewModel.girlXz.collectAsState()

        // The header stays above both states; only the content below it switches between the form
        // and the result.
        Column(
            modifier = Modifier.background(colorResource(com.selberen.library_common.R.color.page_background)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Header
            AndroidView(
                factory = { ctx ->
                    HeaderBarView(
                        ctx, "星座配对",
                        false,
                        dp2px(75),
                        ColorUtil.getResourceColor(context, com.selberen.library_common.R.color.primary),
                        false,
                        3
                    ).apply {
                        // Sends the header arrow through the same reset-or-finish logic as the
                        // back key, so both behave the same.
                        setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener {
                            override fun onGoBack() {
                                handleOnBack()
                            }
                        })
                    }
                },
                modifier = Modifier.fillMaxWidth()
            )

            // 主内容区
            if (xzpdBean == null) {
                // The form receives plain snapshots of the flows. Its click handlers write to the
                // view model, and the new values come back here on the next recomposition.
                XzpdFormView(
                    selectBoy,
                    selectGirl,
                    curSelectGender,
                    boyXz,
                    girlXz
                )
            } else {
                // The !! is needed because Kotlin does not smart-cast a delegated by-property
                // after a null check. This branch is reached only when the collected value was
                // non-null.
                XzpdResultView(
                    xzpdBean!!,
                    suggestionLock,
                    attentionLock
                )
            }
        }
    }

    /**
     * Searches the twelve entries in order for the one whose xz equals the given key and returns
     * its title. If no entry matches, it returns an empty string, which the form then treats the
     * same as no choice.
     */
    @Composable
    private fun getXzTitle(xz: String): String {
        for (xzItem in mXzList) {
            if (xzItem["xz"] == xz) {
                return xzItem["title"] as String
            }
        }
        return ""
    }

    // Zodiac pairing form: the gender pictures, the chosen sign titles, the sign grid and the query button.
    @Composable
    private fun XzpdFormView(selectBoy: Boolean, selectGirl: Boolean, curSelectGender: String, boyXz: String, girlXz: String) {
        // An empty key skips the lookup. The empty title then makes the label below fall back to
        // its short prompt.
        val boyTitle = if (boyXz.isNotEmpty()) getXzTitle(boyXz) else ""
        val girlTitle = if (girlXz.isNotEmpty()) getXzTitle(girlXz) else ""
        // The background picture fills the box, and the scrolling column is drawn on top of it.
        Box {
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                resId = R.mipmap.mine_bg_xzpd
            )
            // The scroll state is remembered only while the form is composed. When the result
            // replaces the form and the form later comes back, it starts at the top again.
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Holds the boy picture, the heart and the girl picture. The two 86dp boxes and
                // the 110dp heart set the column widths that the label row below copies.
                Row(
                    modifier = Modifier.padding(top = 40.dp, start = 40.dp, end = 40.dp, bottom = 0.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Tapping the boy picture marks the boy side as chosen and active, and clears
                    // any earlier boy sign, so a repeat tap restarts that side's choice. The girl
                    // side's values are not touched.
                    Box(modifier = Modifier
                        .size(86.dp, 82.dp)
                        .clickable {
                            viewModel.curSelectGender.value="m"
                            viewModel.selectBoy.value = true
                            viewModel.boyXz.value=""
                        }
                    ) {
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            resId = R.mipmap.mine_icon_xzpd_male
                        )
                        // The male bubble appears once the boy side has been tapped. It stays
                        // after focus moves to the girl side, because selectBoy is reset only by
                        // handleOnBack.
                        if (selectBoy) {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                resId = R.mipmap.mine_icon_xzpd_bubble_male
                            )
                        } else {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                resId = R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                    ComposeImage(
                        modifier = Modifier.size(110.dp, 75.dp),
                        resId = R.mipmap.mine_icon_xzpd_love
                    )
                    // Mirror of the boy picture for the girl side: it sets curSelectGender to f,
                    // marks the girl side as chosen and clears girlXz.
                    Box(modifier = Modifier
                        .size(86.dp, 82.dp)
                        .clickable {
                            viewModel.curSelectGender.value="f"
                            viewModel.selectGirl.value = true
                            viewModel.girlXz.value=""
                        }
                    ) {
                        ComposeImage(
                            modifier = Modifier.fillMaxSize(),
                            resId = R.mipmap.mine_icon_xzpd_female
                        )
                        if (selectGirl) {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                resId = R.mipmap.mine_icon_xzpd_bubble_female
                            )
                        } else {
                            ComposeImage(
                                modifier = Modifier.fillMaxSize(),
                                resId = R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                }
                Row(
                    modifier = Modifier.padding(horizontal = 40.dp, vertical = 10.dp),
                    verticalAlignment = Alignment.Top
                ){
                    // The label has three states: the long prompt before the boy picture is
                    // tapped, the short prompt after the tap while no title is found, and the
                    // chosen title once boyXz matches an entry.
                    Box(modifier = Modifier.width(86.dp), contentAlignment = Alignment.Center){
                        var title = ""
                        if (selectBoy) {
                            title = boyTitle.ifEmpty { "请选择" }
                        }else{
                            title = "选择男生星座"
                        }
                        Text(text = title, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.Center)
                    }
                    // Matches the 110dp heart above, so each label sits centred under its own 86dp
                    // picture.
                    Spacer(modifier = Modifier.width(110.dp))
                    Box(modifier = Modifier.width(86.dp), contentAlignment = Alignment.Center){
                        var title = ""
                        if (selectGirl) {
                            title = girlTitle.ifEmpty { "请选择" }
                        }else{
                            title = "选择女生星座"
                        }
                        Text(text = title, color = Color.White, fontSize = 13.sp, textAlign = TextAlign.Center)
                    }
                }
                // 4 rows x 3 columns of zodiac signs
                for (i in 0..3){
                    Row (modifier = Modifier
                        .padding(bottom = 10.dp)
                        .fillMaxWidth(),
                        verticalAlignment = Alignment.Top
                    ){
                        for (j in 0..2){
                            // Row-major index: row i, column j maps to i*3+j, so i in 0..3 and j
                            // in 0..2 visit entries 0 through 11 once each. For example, row 2,
                            // column 1 is entry 7.
                            val index = i*3+j
                            val item = mXzList[index]
                            var start = 0.dp
                            var end = 0.dp
                            // Here index % 3 always equals j. The outer cells get 24dp on the
                            // screen-edge side and 12dp inside, which gives 24dp at each edge and
                            // 12+12 = 24dp between neighbouring cells.
                            when (index % 3) {
                                0 -> {
                                    start = 24.dp
                                    end = 12.dp
                                }
                                1 -> {
                                    start = 12.dp
                                    end = 12.dp
                                }
                                2 -> {
                                    start = 12.dp
                                    end = 24.dp
                                }
                            }
                            val modifier = Modifier.padding(start = start, end = end)
                            // Each cell gets the same snapshot of the form state, and its click
                            // handler passes that snapshot on to selectXz.
                            XzItem(modifier, item, selectBoy, selectGirl, curSelectGender, boyXz, girlXz)
                        }
                    }
                }
                // ComposeButton receives the whole modifier chain. Because clip comes before
                // background, the gradient is cut to the 19dp corners, which is half the 38dp
                // height and so gives fully rounded ends.
                ComposeButton(
                    Modifier
                        .padding(horizontal = 70.dp, vertical = 30.dp)
                        .fillMaxWidth()
                        .height(38.dp)
                        .clip(RoundedCornerShape(19.dp))
                        .background(Brush.horizontalGradient(listOf(Color(0xFF8E4BF3),Color(0xFFD652F7))))
                        .clickable{
                            // The checks run in order. When both keys are empty only the boy toast
                            // appears, and the girl toast can show only after a boy sign is set.
                            when{
                                boyXz.isEmpty()->ToastUtil.show("请选择男生星座")
                                girlXz.isEmpty()->ToastUtil.show("请选择女生星座")
                                else ->{
                                    // The query runs only when both signs are non-empty; the
                                    // view model reads both signs from its own state.
                                    viewModel.xzpd()
                                }
                            }
                        }
                ) {
                    Text(text = "查询")
                }
            }
        }
    }

    // Sets the sign for the active gender; picking the already chosen sign clears it.
    private fun selectXz(
        selectBoy: Boolean,
        selectGirl: Boolean,
        curSelectGender: String,
        boyXz: String,
        girlXz: String,
        xz: String
    ) {
        // The branch depends on which gender flags are set. With one side chosen, that side is
        // edited whatever curSelectGender holds. With both chosen, curSelectGender decides: m
        // edits the boy and any other value edits the girl. With neither chosen, a toast asks for
        // a gender first.
        when {
            selectBoy && !selectGirl -> {
                if (boyXz.isNotEmpty()) {
                    // Worked case: if boyXz is jinniu, tapping jinniu sets it to empty and tapping
                    // shizi replaces it with shizi. An empty key simply takes the tapped value.
                    if (boyXz == xz) {
                        viewModel.boyXz.value = ""
                    } else {
                        viewModel.boyXz.value = xz
                    }
                } else {
                    viewModel.boyXz.value = xz
                }
            }

            !selectBoy && selectGirl -> {
                if (girlXz.isNotEmpty()) {
                    if (girlXz == xz) {
                        viewModel.girlXz.value = ""
                    } else {
                        viewModel.girlXz.value = xz
                    }
                } else {
                    viewModel.girlXz.value = xz
                }
            }

            selectBoy && selectGirl -> {
                // Each gender tap sets curSelectGender together with its flag, so when both flags
                // are set this holds whichever side was tapped last.
                if (curSelectGender == "m") {
                    if (boyXz.isNotEmpty()) {
                        if (boyXz == xz) {
                            viewModel.boyXz.value = ""
                        } else {
                            viewModel.boyXz.value = xz
                        }
                    } else {
                        viewModel.boyXz.value = xz
                    }
                } else {
                    if (girlXz.isNotEmpty()) {
                        if (girlXz == xz) {
                            viewModel.girlXz.value = ""
                        } else {
                            viewModel.girlXz.value = xz
                        }
                    } else {
                        viewModel.girlXz.value = xz
                    }
                }
            }

            else -> {
                // Reached when both flags are false, which is the state handleOnBack leaves behind
                // after clearing a result.
                ToastUtil.show("请先选择男生或女生性别")
            }
        }
    }

    /**
     * Draws one grid cell as a bubble with the entry's title and date, and forwards a tap, along
     * with the form snapshot it was composed with, to selectXz.
     */
    @Composable
    private fun XzItem(
        modifier: Modifier,
        item: Map<String, String>,
        selectBoy: Boolean,
        selectGirl: Boolean,
        curSelectGender: String,
        boyXz: String,
        girlXz: String
    ) {
        // Read once per composition and captured by the click lambda below, so a tap reports the
        // key of the entry this cell was built from.
        val xz = item["xz"] as String
        Box(
            modifier,
            contentAlignment = Alignment.Center,
        ) {
            Box(
                Modifier
                    .size(88.dp, 84.dp)
                    .clickable {
                        // The lambda holds the parameters from the last composition. Because each
                        // write to these flows recomposes the grid, the values it passes match
                        // what the cell currently shows.
                        selectXz(
                            selectBoy,
                            selectGirl,
                            curSelectGender,
                            boyXz,
                            girlXz,
                            xz
                        )
                    },
                contentAlignment = Alignment.TopStart
            ) {
                // Only the active side's choice is highlighted: with m the cell is marked when it
                // equals boyXz, and with f when it equals girlXz. Example: the boy picks jinniu
                // and then the girl picture is tapped; the jinniu cell turns plain, and tapping
                // the boy picture again clears boyXz rather than bringing the highlight back.
                val isSelected = if (selectBoy && curSelectGender == "m") {
                    boyXz == xz
                } else selectGirl && curSelectGender == "f" && girlXz == xz
                // Highlighted text takes the colour of the male or female bubble behind it; plain
                // cells keep white text.
                var fontColor = Color.White
                if (isSelected) {
                    when (curSelectGender) {
                        "m" -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble_male
                            )
                            fontColor = Color(0xFF90A1FB)
                        }

                        "f" -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble_female
                            )
                            fontColor = Color(0xFFF756F9)
                        }

                        else -> {
                            ComposeImage(
                                Modifier.fillMaxSize(),
                                R.mipmap.mine_icon_xzpd_bubble
                            )
                        }
                    }
                } else {
                    ComposeImage(
                        Modifier.fillMaxSize(),
                        R.mipmap.mine_icon_xzpd_bubble
                    )
                }
                // Centred over the bubble, which fills the 88 by 84dp box from its top-start
                // corner.
                Column(
                    Modifier.align(Alignment.Center),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = item["title"] as String,
                        color = fontColor,
                        fontSize = 13.sp
                    )
                    Text(
                        text = item["date"] as String,
                        color = fontColor,
                        fontSize = 10.sp
                    )
                }
            }
        }
    }

    /**
     * Stacks four cards over the shared background. From top to bottom they are the scores with a
     * summary, the suggestion card that can be locked behind a reward advert, a plain text card,
     * and the attention card that can also be locked. The locked state comes in as the two flags.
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
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                resId = R.mipmap.mine_bg_xzpd
            )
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
                            // The result header draws both pictures with the plain bubble, unlike
                            // the form, where a chosen side gets its coloured bubble.
                            Box(
                                modifier = Modifier.size(86.dp, 82.dp),
                                contentAlignment = Alignment.TopStart
                            ) {
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resId = R.mipmap.mine_icon_xzpd_male
                                )
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resId = R.mipmap.mine_icon_xzpd_bubble
                                )
                            }
                            Box(contentAlignment = Alignment.Center) {
                                ComposeImage(
                                    modifier = Modifier.size(110.dp, 75.dp),
                                    resId = R.mipmap.mine_icon_xzpd_love2
                                )
                                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                    Text(
                                        text = "配对指数",
                                        color = Color.White,
                                        fontSize = 10.sp
                                    )
                                    // Shows match without its last character, so a value of 85%
                                    // would appear as 85 under the heading.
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
                                    resId = R.mipmap.mine_icon_xzpd_female
                                )
                                ComposeImage(
                                    modifier = Modifier.fillMaxSize(),
                                    resId = R.mipmap.mine_icon_xzpd_bubble
                                )
                            }
                        }
                        Box(
                            modifier = Modifier.fillMaxWidth(),
                            contentAlignment = Alignment.Center
                        ) {
                            // Joins the two bean fields with an ampersand. These names come from
                            // the result, not from the form's keys or the local table.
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
                            // The factory runs only when the view is created and reads bean.love
                            // at that moment; there is no update block. The shown rating therefore
                            // stays fixed until the result view is composed again after the bean
                            // has been cleared.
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
                            // The weighted spacer pushes the second label and rating to the end of
                            // the row, so the right-hand column lines up across all three rating
                            // rows.
                            Spacer(modifier = Modifier.weight(1f))
                            Text(
                                text = "相悦指数",
                                modifier = Modifier.padding(end = 6.dp),
                                color = Color.White,
                                fontSize = 12.sp
                            )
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
                        // proportion and review are appended to fixed labels as they arrive, with
                        // no formatting.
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
                        // The factory is remembered with the bean and the lock flag as keys, so it
                        // is rebuilt whenever either one changes, and it is built with the lock
                        // value in force at that time.
                        val warningView = remember(bean,isSuggestionLock) {
                            SuggestionTextFactory(
                                bean,isSuggestionLock
                            )
                        }
                        // Hosts the view that the factory above creates. The padding lines it up
                        // with the body text of the other cards.
                        // AndroidView calls its factory only once, so the keys make a new view
                        // when the section is unlocked.
                        key(bean, isSuggestionLock) {
                        AndroidView(
                            factory = warningView, modifier = Modifier.padding(
                                start = 30.dp, top = 12.dp, end = 12.dp, bottom = 8.dp
                            )
                        )
                        }

                        // The unlock box appears only when adverts are enabled, the suggestion
                        // reward config has a nonzero type and the section is still locked. Once
                        // the lock flag turns false, the box drops out and the keyed view above is
                        // created again.
                        if (FunctionConfig.IS_ADVERT_ENABLED && VarConfig.ADVERT_XZPD_REWARD_INFO.type != 0 && isSuggestionLock){
                            Box(
                                modifier = Modifier
                                    .padding(start = 30.dp, top = 10.dp, end = 30.dp, bottom = 10.dp)
                                    .clip(RoundedCornerShape(5.dp))
                                    .fillMaxWidth()
                                    .height(96.dp),
                                contentAlignment = Alignment.Center
                            ) {
                                ComposeImage(modifier = Modifier.matchParentSize(),resId = R.mipmap.mine_bg_xzpd_advert)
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
                                            // Hands loadRewardAdvert an action built from this
                                            // activity as the block that the reward listener
                                            // wraps.
                                            loadRewardAdvert(ResetSuggestionLockAction(this@XingZuoPeiDuiActivity))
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
                        // Unlike the two lockable cards, this text is shown directly from the
                        // bean, with a 20sp line height.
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
                        // Remembered with `bean` and the attention section's own lock flag as
                        // keys.
                        val warningView = remember(bean,isAttentionLock)  {
                            AttentionTextFactory(
                                bean,isAttentionLock
                            )
                        }
                        // AndroidView calls its factory only once, so the keys make a new view
                        // when the section is unlocked.
                        key(bean, isAttentionLock) {
                        AndroidView(
                            factory = warningView, modifier = Modifier.padding(
                                start = 30.dp, top = 12.dp, end = 12.dp, bottom = 8.dp
                            )
                        )
                        }
                        // Same layout as the suggestion unlock box, but its visibility depends on
                        // the attention lock flag and on the task reward config having a nonzero
                        // type. Its button passes a different action to the same loader.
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
                                    ComposeImage(modifier = Modifier.matchParentSize(),resId = R.mipmap.mine_bg_xzpd_advert)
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
                                                loadRewardAdvert(ResetAttentionLockAction(this@XingZuoPeiDuiActivity))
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
     * whichever section's button was tapped. `block` is wrapped in an `RewardAdvertListener`.
     */
    private fun loadRewardAdvert(block : ()->Unit){
        // The activity is passed to the cover helper as the host, together with the reward config
        // and the listener built from block.
        AdvertCoverHelper.loadAdvertByCoverReward(this@XingZuoPeiDuiActivity,VarConfig.ADVERT_XZPD_REWARD_INFO,
            RewardAdvertListener(block)
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // AdvertHelper.destroy runs on each destroy of this activity, after the base class's own
        // onDestroy.
        AdvertHelper.destroy()
    }

    override fun isImmerseStatusBar(): Boolean = true

    override fun isNeedShowLoadingDialog(): Boolean = true

}
