/*
 * A BaseFragment whose only behavior is supplying the main_frag_empty layout id.
 */
package com.selberen.module_main.ui.fragment

import com.selberen.library_base.base.BaseFragment
import com.selberen.module_main.R

class EmptyFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.main_frag_empty
    }
}
