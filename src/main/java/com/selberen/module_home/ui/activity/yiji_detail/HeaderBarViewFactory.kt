/*
 * Builds the page's header bar for a given context: 75 dp tall, with no status-bar padding, titled
 * with the stored text, and with white title text over a cloud background image.
 */
package com.selberen.module_home.ui.activity.yiji_detail

import android.content.Context
import android.graphics.Color

import com.selberen.library_business.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

class HeaderBarViewFactory(private val title: String) : (Context) -> HeaderBarView {
    override fun invoke(context: Context): HeaderBarView {
        return HeaderBarView(
            context = context,
            title = title,
            showStatusHeight = false,
            height = dp2px(75),
            backgroundColor = null,
            isDark = false,
            3
        ).apply {
            setBackgroundResource(R.mipmap.business_bg_top_cloud)
            setTitleColor(Color.WHITE)
        }
    }
}
