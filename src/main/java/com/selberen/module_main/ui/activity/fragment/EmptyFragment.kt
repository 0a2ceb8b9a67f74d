/*
 * Supplies an empty-view fragment whose only override hands the main_frag_empty layout id to
 * BaseFragment.
 */
package com.selberen.module_main.ui.activity.fragment

import com.selberen.library_base.base.BaseFragment
import com.selberen.module_main.R

/**
 * 空视图界面
 */
class EmptyFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.main_frag_empty
}
