/*
 * Shows a dream-interpretation screen that switches among three views: a landing form with hot
 * keywords, a live keyword search with a result list, and the detail text for one chosen result.
 * Which view appears depends only on two view-model LiveData flags, searchDreamState and
 * untieDreamStreamState, read together in ComposeRootView. Taps move forward by setting both
 * flags, and handleOnBack steps backward one view at a time, so the toolbar back arrow and the
 * hardware back key stay in step. Search text, results, the selected index and hot keywords also
 * live in the view model, so every view reads the same data.
 */
package com.selberen.module_mine.ui.activity.zgjm

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ripple
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.HotJieMengBean

/**
 * ARouter registers this activity under this path string, so other modules open it by path and not
 * by class.
 */
@Route(path = "/mine/ZhouGongJieMengActivity")
class ZhouGongJieMengActivity : BaseComposeMvvmActivity<ZhouGongJieMengViewModel>() {
    /**
     * Starts loading hot keywords; the form view shows them once hotJmList emits a non-empty list.
     */
    override fun onGetData() {
        viewModel.getHotJieMeng()
    }

    /**
     * Steps back one view: result goes to search, search goes to the form, and the form closes the
     * activity. For example, with flags (true, true) the result view becomes the search view
     * (true, false).
     */
    private fun handleOnBack() {
        // Only an explicit false finishes; any other value, null included, falls into the branches
        // below.
        if (viewModel.searchDreamState.value == false) {
            finish()
        } else if (viewModel.untieDreamStreamState.value != false) {
            viewModel.searchDreamState.value = true
            viewModel.untieDreamStreamState.value = false
        } else {
            viewModel.searchDreamState.value = false
            viewModel.untieDreamStreamState.value = false
        }
    }

    /**
     * Every hardware back press goes through handleOnBack and reports true, so the activity closes
     * only through the finish() branch.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        return true
    }


    @Composable
    override fun ComposeRootView() {
        // Both flags default to false, so the first composition shows the form view before the
        // LiveData emits.
        val searchDreamState by viewModel.searchDreamState.observeAsState(false)
        val untieDreamStreamState by viewModel.untieDreamStreamState.observeAsState(false)
        // These are collected as state, so any write from a click handler or the view model
        // recomposes the screen.
        val hotJmList by viewModel.hotJmList.collectAsState()
        val key by viewModel.key.collectAsState()
        val dream by viewModel.dream.collectAsState()

        Column(
            modifier = Modifier
                .background(Color.White),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            //导航栏
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = {
                    HeaderBarView(
                        it, "周公解梦", false,
                        dp2px(75),
                        ColorUtil.getResourceColor(context, R.color.primary), false, 3
                    ).apply {
                        // The header bar's back arrow uses the same handler as the back key, so
                        // both paths walk the views in one order.
                        setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener {
                            override fun onGoBack() {
                                handleOnBack()
                            }
                        })
                    }
                }
            )

            // The two flags pick the view: (false, any) shows the form, (true, false) the search,
            // and (true, true) the result. For example, tapping a search row sets (true, true) and
            // lands on the result view.
            if (!searchDreamState) {
                DreamFormView(hotJmList)
            } else if (!untieDreamStreamState) {
                DreamSearchView(Modifier.fillMaxSize(), key)
            } else {
                DreamResultView(dream)
            }
        }
    }

    /**
     * Landing view, with a background image under a title, a fake input box, a button and the
     * hot-keyword chips. It only ever moves forward to the search view.
     */
    @Composable
    private fun DreamFormView(hotJieMeng: List<HotJieMengBean.KeywordBean>) {
        Box(contentAlignment = Alignment.TopStart) {
            ComposeImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight(),
                resId = com.selberen.module_mine.R.mipmap.mine_bg_zgjm
            )
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                ComposeImage(
                    modifier = Modifier
                        .padding(top = 34.dp)
                        .size(232.dp, 30.dp),
                    resId = com.selberen.module_mine.R.mipmap.mine_bg_zgjm_title
                )
                Text(
                    text = "涵盖上万种梦境的详细",
                    modifier = Modifier.padding(top = 16.dp),
                    fontSize = 14.sp,
                    color = Color(0xFF343131)
                )
                val inputInteraction = remember { MutableInteractionSource() }
                // This box only looks like an input field; tapping it opens the search view, where
                // the real InputField lives.
                Box(
                    modifier = Modifier
                        .padding(vertical = 24.dp, horizontal = 36.dp)
                        .fillMaxWidth()
                        .height(32.dp)
                        .border(
                            0.5.dp,
                            colorResource(R.color.primary),
                            RoundedCornerShape(5.dp)
                        )
                        .clip(RoundedCornerShape(5.dp))
                        .background(Color.White)
                        .clickable(
                            inputInteraction, indication = ripple(
                                color = Color.Unspecified
                            )
                        ) {
                            // Both flags are set because the search view needs (true, false);
                            // setting only the first would leave a stale true that shows the
                            // result view.
                            viewModel.searchDreamState.value = true
                            viewModel.untieDreamStreamState.value = false
                        },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "请在此输入梦境的关键字",
                        fontSize = 11.sp,
                        color = Color(0xFFA5A4A4)
                    )
                }

                // The button has empty content and does the same as the fake input box, opening
                // the search view.
                ComposeButton(
                    modifier = Modifier
                        .padding(top = 18.dp)
                        .size(220.dp, 38.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFFF97070),
                                    Color(0xFFE54E5D)
                                )
                            )
                        )
                        .clickable {
                            viewModel.searchDreamState.value = true
                            viewModel.untieDreamStreamState.value = false
                        },
                    content = {
                    })

                // With no hot keywords, this return leaves the whole composable, so the heading
                // and the chip row are skipped.
                if (hotJieMeng.isEmpty())
                    return
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 16.dp, top = 110.dp),
                    contentAlignment = Alignment.TopStart
                ) {
                    Text(
                        text = "热门解梦：",
                        color = colorResource(R.color.primary),
                        fontSize = 14.sp,
                    )
                }

                FlowRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 22.dp, vertical = 20.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    // Every hot keyword chip opens the search view with its own keyword stored in
                    // viewModel.key and searched right away.
                    hotJieMeng.forEach {
                        // A blank keyword clears the result list and sends no query, the same rule
                        // the search input uses.
                        ComposeButton(
                            buttonText = it.keyword,
                            textColor = Color(0xFFFF921A),
                            fontSize = 11.sp,
                            normalBackgroundColor = Color(0xFFFFF1D4),
                            pressedBackgroundColor = Color(0xFFFFE5AE),
                            cornerRadius = 6.dp,
                            onClick = {
                                viewModel.key.value = it.keyword
                                if (it.keyword.isNotBlank()) {
                                    viewModel.getZgjm(it.keyword)
                                } else {
                                    viewModel.zgjmList.value = emptyList()
                                }
                                viewModel.searchDreamState.value = true
                                viewModel.untieDreamStreamState.value = false
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Search view, with a real input bound to key, a cancel action and the result list. Tapping a
     * row records its index and opens the result view.
     */
    @Composable
    private fun DreamSearchView(modifier: Modifier, key: String) {
        // Results come straight from the view model, so a reply to getZgjm fills this list without
        // any local state.
        val zgjmList by viewModel.zgjmList.collectAsState()

        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 18.dp, start = 24.dp, end = 15.dp)
                    .height(32.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .border(
                            0.5.dp,
                            colorResource(R.color.primary),
                            RoundedCornerShape(16.dp)
                        ), contentAlignment = Alignment.TopStart
                ) {
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        ComposeImage(
                            resId = com.selberen.library_business.R.mipmap.business_icon_form_search,
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(32.dp),
                        )

                        // Each edit writes key first and then either queries or clears. For
                        // example, typing "a" then "ab" issues two getZgjm calls, one per edit.
                        InputField(
                            value = key,
                            onValueChange = {
                                viewModel.key.value = it
                                if (it.isNotBlank()) {
                                    viewModel.getZgjm(it)
                                } else {
                                    viewModel.zgjmList.value = emptyList()
                                }
                            },
                            modifier = Modifier.weight(1f),
                        )
                    }
                }
                // Cancel empties both the text and the results but leaves the flags alone, so the
                // user stays on the search view.
                Box(modifier = Modifier
                    .padding(start = 4.dp)
                    .clickable {
                        viewModel.key.value = ""
                        viewModel.zgjmList.value = emptyList()
                    }, contentAlignment = Alignment.TopStart
                ) {
                    Text(text = "取消", fontSize = 14.sp, color = Color(0xFF403F3F))
                }
            }

            // With no results, the no-data image appears only when key is non-empty. An empty key
            // shows a blank area, while a key of only spaces is not empty, so after its list is
            // cleared the no-data image appears.
            if (zgjmList.isEmpty()) {
                if (key.isNotEmpty()) {
                    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                        ComposeImage(
                            resId = com.selberen.module_mine.R.mipmap.mine_icon_zgjm_nodata,
                            modifier = Modifier
                                .size(194.dp, 146.dp)
                        )
                    }
                }
            } else {
                // Results exist, so a divider and a scrolling list replace the empty-state image.
                Divider(
                    modifier = Modifier.padding(top = 16.dp),
                    thickness = 0.5.dp,
                    color = Color(0xFFE5E1E1)
                )

                //搜索结果
                LazyColumn(modifier = Modifier.weight(1f)) {
                    items(
                        count = zgjmList.size,
                        itemContent = { position ->
                            val item = zgjmList[position]

                            SearchResultView(
                                item.name,
                                item.title,
                                item.description,
                            ) {
                                // The index is stored before the flags flip, so DreamResultView
                                // reads the tapped row once it composes.
                                viewModel.untieDreamStreamIdx = position
                                viewModel.searchDreamState.value = true
                                viewModel.untieDreamStreamState.value = true
                            }
                        })
                }
            }
        }
    }

    //搜索内容
    @Composable
    private fun DreamResultView(dream: String) {
        // The detail text comes from the same result list the search view showed, picked by
        // untieDreamStreamIdx.
        val zgjmList by viewModel.zgjmList.collectAsState()

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 30.dp, bottom = 30.dp),
                contentAlignment = Alignment.Center
            ) {
                // The heading shows the dream value from the view model, not the search key.
                Text(
                    text = "梦境内容：$dream",
                    color = Color(0xFF403F3F),
                    fontSize = 19.sp,
                )
            }

            // weight(1f) lets this bordered box take the height left between the heading and the
            // footer, and the inner column scrolls when the text is longer.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 0.dp, start = 14.dp, end = 14.dp, bottom = 30.dp)
                    .weight(1f)
                    .border(
                        0.5.dp,
                        colorResource(R.color.primary),
                        RoundedCornerShape(5.dp)
                    )
                    .clip(RoundedCornerShape(5.dp))
                    .background(Color(0xFFF7F8FC)),
                contentAlignment = Alignment.TopStart
            ) {
                Column(
                    modifier = Modifier.verticalScroll(rememberScrollState()),
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        modifier = Modifier.padding(start = 10.dp, top = 16.dp),
                        text = "解析结果",
                        color = Color(0xFFA9A4A4),
                        fontSize = 12.sp,
                    )
                    // Leaves the composable when there are no results, so the indexing below never
                    // runs on an empty list; the footer below is then not drawn either.
                    if (zgjmList.isEmpty())
                        return
                    // The index was set when a row was tapped and must still fall inside the
                    // current list.
                    val detailList = zgjmList[viewModel.untieDreamStreamIdx].detailList
                    // Joins the lines with a newline between each pair and none at the end. For
                    // example, ["a", "b", "c"] becomes "a\nb\nc", while an empty list gives the
                    // placeholder text.
                    var detailStr = if (detailList.isNotEmpty()) {
                        val sb = StringBuilder()
                        detailList.forEachIndexed { index, msg ->
                            sb.append(msg)
                            if (index < detailList.size - 1)
                                sb.append("\n")
                        }
                        sb.toString()
                    } else
                        "暂无结果"
                    Text(
                        modifier = Modifier.padding(
                            vertical = 24.dp,
                            horizontal = 10.dp
                        ),
                        text = detailStr,
                        color = Color(0xFF403F3F),
                        fontSize = 12.sp,
                        lineHeight = 20.sp,
                    )
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    modifier = Modifier.padding(bottom = 35.dp),
                    text = "解梦结果仅供娱乐",
                    color = Color(0xFFA9A4A4),
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * 一条搜索结果：名称、标题和简介，点击查看解梦内容
     */
    @Composable
    private fun SearchResultView(name: String, title: String, description: String, onClick: () -> Unit) {
        // clickable comes before padding, so the whole padded row, not just the text, reacts to
        // taps.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(horizontal = 22.dp, vertical = 12.dp)
        ) {
            // Name and title share one line, separated by two spaces, and the description below is
            // cut to two lines.
            Text(text = "$name  $title", color = Color(0xFF403F3F), fontSize = 15.sp)
            Text(
                text = description,
                color = Color(0xFFA9A4A4),
                fontSize = 12.sp,
                maxLines = 2,
                modifier = Modifier.padding(top = 4.dp)
            )
        }
    }

    /**
     * Reports true to the base activity's immersive status bar hook.
     */
    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
