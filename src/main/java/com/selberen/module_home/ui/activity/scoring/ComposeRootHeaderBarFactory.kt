/*
 * Factory lambda that builds a HeaderBarView for a given Context, using the current title and a
 * back listener tied to the scoring activity.
 */
package com.selberen.module_home.ui.activity.scoring

import android.content.Context
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.util.dp2px
import kotlin.jvm.internal.Ref

internal class ComposeRootHeaderBarFactory(
    private val title: Ref.ObjectRef<String>,
    private val activity: ScoringActivity,
) : (Context) -> HeaderBarView {

    /**
     * title.element is read each time the factory runs, so a bar shows the title held at creation.
     * Later changes to the Ref do not update a bar that already exists.
     */
    override fun invoke(context: Context): HeaderBarView = context.run {
        HeaderBarView(
            this,
            title.element,
            false,
            dp2px(75),
            null,
            true,
            3,
        ).apply {
            // Each new bar gets its own listener that sends back presses to the activity.
            setOnGoBackListener(ComposeRootGoBackListener(activity))
        }
    }
}
