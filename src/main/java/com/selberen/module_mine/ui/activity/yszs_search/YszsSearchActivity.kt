/*
 * Builds a Compose search screen that lists search history, search results and recommended
 * entries, all backed by YszsSearchViewModel. The keyword lives in a state held by the root
 * composable. The input field and the history entries write to it, and the search button passes it
 * to viewModel.getYszsList. Each section observes LiveData from the view model, so what it shows
 * changes whenever that data is posted. Whether the results or the recommendations appear depends
 * on yszsList and isSearch.
 */
package com.selberen.module_mine.ui.activity.yszs_search

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.module_mine.ui.compose.YszsItem

/**
 * viewModel and context, used throughout, are not declared here, so they come from
 * BaseComposeMvvmActivity.
 */
class YszsSearchActivity  : BaseComposeMvvmActivity<YszsSearchViewModel>() {
    /**
     * Requests the history and a list for an empty keyword before the user types anything. Whether
     * that first load sets isSearch is decided in the view model.
     */
    override fun onGetData() {
        viewModel.getSearchHistory()
        viewModel.getYszsList("")
    }

    @Composable
    override fun ComposeRootView() {
        // Holding the keyword at the root lets both the input field and the history entries change
        // the same value. Plain remember keeps it across recompositions but not across a
        // configuration change.
        val pageContentKeyword = remember {
            mutableStateOf("")
        }
        Column(
            modifier = Modifier.background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The field shows the value it is given and reports edits back through the lambda,
            // which writes them into the shared state.
            SearchInputView(pageContentKeyword.value) {
                pageContentKeyword.value = it
            }

            // Tapping a history entry only fills the keyword. A search still needs the button.
            SearchHistoryView(){
                pageContentKeyword.value = it
            }

            // Both sections read the same yszsList. For example, with 3 results and isSearch true,
            // this section shows the results and the recommend section below returns early.
            SearchResultView()

            SearchRecommendView()
        }
    }

    @Composable
    private fun SearchInputView(
        pageKeyword: String,
        pageChange: (String) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 35.dp)
                .height(30.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Passing a remembered MutableInteractionSource with indication null makes the back
            // icon react to clicks without a ripple.
            val interactionSource = remember { MutableInteractionSource() }
            //返回按钮
            Image(
                painter = painterResource(id = com.selberen.library_common.R.mipmap.common_icon_back_gray),
                contentDescription = null,
                modifier = Modifier
                    .size(30.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        enabled = true,
                        onClickLabel = null,
                        onClick = { finish() }
                    ),
                contentScale = ContentScale.Crop
            )
            //输入框
            Box(
                modifier = Modifier
                    .padding(start = 22.dp, top = 0.dp, end = 10.dp, bottom = 0.dp)
                    .weight(1f)
                    .fillMaxHeight()
                    .border(0.5.dp, Color(0xFFD3D1D1), RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.TopStart
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Image(
                        painter = painterResource(id = com.selberen.library_business.R.mipmap.business_icon_form_search),
                        contentDescription = null,
                        modifier = Modifier
                            .padding(top = 2.dp)
                            .size(30.dp)
                            .clickable(
                                enabled = true,
                                onClickLabel = null,
                                onClick = { finish() }
                            ),
                        contentScale = ContentScale.Crop
                    )
                    InputField(
                        value = pageKeyword,
                        onValueChange = { pageChange(it) }
                    ) {
                        Text(
                            text = "请输入专辑名称",
                            style = TextStyle(
                                fontSize = 12.sp,
                                color = Color(0xFFE5E1E2),
                                textAlign = TextAlign.Start
                            )
                        )
                    }
                }
            }
            // The click sends pageKeyword, which is the parameter value from the latest
            // recomposition, so it matches what the field currently shows.
            ComposeButton(
                modifier = Modifier
                    .clickable(
                        onClick = { viewModel.getYszsList(pageKeyword) }
                    ),
            ) {
                Text(
                    text = "搜索",
                    style = TextStyle(fontSize = 12.sp, color = Color(0xFFFFFFFF))
                )
            }
        }
    }

    @Composable
    private fun SearchHistoryView(pageChange: (String) -> Unit) {
        // Starts as an empty list until the LiveData emits, so the section shows only its heading
        // at first.
        val searchHistoryList = viewModel.searchHistoryList.observeAsState(arrayListOf())
        Column {
            Text(
                text = "搜索历史",
                modifier = Modifier.padding(start = 14.dp, top = 30.dp),
                color = Color(0xFF8F8B8B),
                fontSize = 12.sp
            )
            FlowRow(
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 18.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
            ) {
                // Entries appear in list order, and FlowRow wraps them onto new lines with 5.dp
                // gaps.
                for (item in searchHistoryList.value) {
                    Text(
                        text = item.title,
                        modifier = Modifier.clickable { pageChange(item.title) },
                        fontSize = 12.sp
                    )
                }
            }
            Divider(
                modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
                thickness = 0.5.dp,
                color = Color(0xFFF0F0F3)
            )
        }
    }

    @Composable
    private fun SearchResultView() {
        val yszsList = viewModel.yszsList.observeAsState(arrayListOf())
        val isSearch = viewModel.isSearch.observeAsState(false)
        // Results need both a search flag and a non-empty list. An empty search result, or a false
        // flag, hides this whole section.
        if (isSearch.value && yszsList.value.isNotEmpty()){
            Column(
                modifier = Modifier.verticalScroll(rememberScrollState())
            ) {
                Text(text = "搜索结果", modifier = Modifier.padding(start = 14.dp, top = 17.dp), color = Color(0xFF8F8B8B), fontSize = 13.sp)
                // Each result is rendered in a Column inside verticalScroll, so all items are
                // composed at once rather than lazily.
                for (i in yszsList.value.indices){
                    YszsItem(context, yszsList.value[i])
                }
            }
        }
    }

    @Composable
    private fun SearchRecommendView() {
        val yszsList = viewModel.yszsList.observeAsState(arrayListOf())
        // The early return runs before the recommend list is observed. While yszsList has entries,
        // this composable does not subscribe to yszsRecommendList at all.
        if (yszsList.value.isNotEmpty()){
            return
        }
        // Like the other observers, it falls back to an empty list until the view model posts
        // data, which leaves just the heading.
        val yszsRecommendList = viewModel.yszsRecommendList.observeAsState(arrayListOf())
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState())
        ) {
            Text(text = "推荐内容", modifier = Modifier.padding(start = 14.dp, top = 17.dp), color = Color(0xFF8F8B8B), fontSize = 13.sp)
            for (i in yszsRecommendList.value.indices){
                YszsItem(context, yszsRecommendList.value[i])
            }
        }
    }

    /**
     * These flags are read by BaseComposeMvvmActivity to decide on the loading display and status
     * bar handling.
     */
    override fun isNeedShowLoad(): Boolean = true
    override fun isImmerseStatusBar(): Boolean = true
}
