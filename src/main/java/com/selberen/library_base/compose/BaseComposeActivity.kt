/*
 * Base activity whose layout holds a ComposeView; after the inherited status-bar setup, it fills
 * that view with ComposeRootView.
 */
package com.selberen.library_base.compose

import android.app.Activity
import android.os.Bundle
import androidx.compose.ui.platform.ComposeView
import com.selberen.library_base.R
import com.selberen.library_base.base.BaseActivity

abstract class BaseComposeActivity : BaseActivity(), IComposePage {

    override fun getLayoutId(): Int = R.layout.base_activity_compose

    val context: Activity
        get() = this

    override fun initStatusBar(savedInstanceState: Bundle?) {
        super.initStatusBar(savedInstanceState)

        // If mRootView is null, the method returns without setting any Compose content.
        mRootView?.let {
            it.findViewById<ComposeView>(R.id.base_compose).setContent {
                ComposeRootView()
            }
        } ?: return
    }

}
