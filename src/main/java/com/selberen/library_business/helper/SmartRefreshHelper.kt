package com.selberen.library_business.helper

import android.content.Context
import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import com.selberen.library_common.util.dp2px

/**
 * Sets the default header and footer of every SmartRefreshLayout in the app. Only the layout
 * kernel is on the class path, so both are one line of text that follows the pull state.
 */
class SmartRefreshHelper {
    companion object {
        /**
         * Creators are static in SmartRefreshLayout, so this only has to run once, before the
         * first layout is attached.
         */
        @JvmStatic
        fun init() {
            // The layout argument is unused. Each layout gets a fresh header or footer built from
            // its own context.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> TextRefreshHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> TextRefreshFooter(context) }
        }

        /**
         * Adds the centred state text to a header or footer, at least 60dp high.
         */
        private fun addStateText(component: RelativeLayout): TextView {
            val textView = TextView(component.context)
            textView.setTextColor(Color.parseColor("#666666"))
            textView.textSize = 14f
            val params = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            params.addRule(RelativeLayout.CENTER_IN_PARENT)
            component.addView(textView, params)
            // Keeps the component at least 60dp high even though the text is only wrap_content, so
            // the pull has room to show it.
            component.minimumHeight = dp2px(60)
            return textView
        }
    }

    /**
     * Pull-down header: the text tells whether releasing will refresh, then shows the result for
     * half a second before the header closes.
     */
    private class TextRefreshHeader(context: Context) : SimpleComponent(context, null, 0), RefreshHeader {
        private val mText = addStateText(this)

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            when (newState) {
                // None is listed so the text goes back to the pull prompt once the header has
                // closed.
                RefreshState.None, RefreshState.PullDownToRefresh -> mText.text = "下拉可以刷新"
                RefreshState.ReleaseToRefresh -> mText.text = "释放立即刷新"
                RefreshState.RefreshReleased, RefreshState.Refreshing -> mText.text = "正在刷新..."
                else -> {}
            }
        }

        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            mText.text = if (success) "刷新完成" else "刷新失败"
            // The return value is how long, in ms, the result text stays before the header closes;
            // 500 is half a second.
            return 500
        }
    }

    /**
     * Pull-up footer, same as the header for loading more. Once there is no more data it keeps
     * saying so until the layout resets it.
     */
    private class TextRefreshFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {
        private val mText = addStateText(this)
        private var mNoMoreData = false

        override fun onStateChanged(refreshLayout: RefreshLayout, oldState: RefreshState, newState: RefreshState) {
            // While no more data is flagged, pull states leave the no-more-data text in place.
            if (mNoMoreData) return
            when (newState) {
                RefreshState.None, RefreshState.PullUpToLoad -> mText.text = "上拉加载更多"
                RefreshState.ReleaseToLoad -> mText.text = "释放立即加载"
                RefreshState.LoadReleased, RefreshState.Loading -> mText.text = "正在加载..."
                else -> {}
            }
        }

        override fun onFinish(refreshLayout: RefreshLayout, success: Boolean): Int {
            // 0 closes the footer at once and keeps the no-more-data text instead of a result.
            if (mNoMoreData) return 0
            mText.text = if (success) "加载完成" else "加载失败"
            return 500
        }

        /**
         * Returning true reports that this footer handles the no-more-data state itself.
         */
        override fun setNoMoreData(noMoreData: Boolean): Boolean {
            mNoMoreData = noMoreData
            // Clearing the flag puts the idle pull-up prompt back.
            mText.text = if (noMoreData) "没有更多数据了" else "上拉加载更多"
            return true
        }
    }
}
