/*
 * Returns the fragment's mNoPaddingTextView and ignores the Context it is given; the non-null
 * assertion throws if that field is still null.
 */
package com.selberen.module_memo.ui.fragment.tools

import android.content.Context
import com.selberen.library_common.ui.view.NoPaddingTextView

class BirthdayToolTextViewProvider(private val fragment: ToolsFragment) : (Context) -> NoPaddingTextView {
    override fun invoke(c: Context): NoPaddingTextView {
        return fragment.mNoPaddingTextView!!
    }
}
