/*
 * Fragment counterpart of the Compose activity: when its view is built, it fills the layout's
 * ComposeView with ComposeRootView.
 */
package com.selberen.library_base.compose

import android.view.View
import androidx.compose.ui.platform.ComposeView
import com.selberen.library_base.R
import com.selberen.library_base.base.BaseFragment

abstract class BaseComposeFragment : BaseFragment(), IComposePage {

    override fun getLayoutId(): Int = R.layout.base_fragment_compose

    override fun initOnCreateView(): View? {
        val view = super.initOnCreateView()
        mRootView?.let {
            it.findViewById<ComposeView>(R.id.base_compose).setContent {
                ComposeRootView()
            }
        }
        // The inherited view is returned even when mRootView is null and no content was set.
        return view
    }

}
