/*
 * Function object that builds a HeaderBarView for a Context from the stored title, color and dark
 * flag, passing 75 dp converted to pixels. It routes the bar's go-back event to the activity
 * through HeaderBarGoBackListener.
 */
package com.selberen.module_tqa.ui.activity.test_question

import android.content.Context
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px

class HeaderBarViewFactory(
    private val title: String,
    private val color: Int,
    private val isDark: Boolean,
    private val activity: TestQuestionActivity
) : (Context) -> HeaderBarView {
    override fun invoke(context: Context): HeaderBarView {
        return HeaderBarView(
            context, title, false, 75.dp2px(), color, isDark, 3
        ).apply {
            setOnGoBackListener(
                HeaderBarGoBackListener(activity)
            )
        }
    }
}
