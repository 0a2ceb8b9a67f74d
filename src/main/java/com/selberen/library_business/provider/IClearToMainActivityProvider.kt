/*
 * ARouter service contract with a single call whose isExitApp flag is left to the implementation.
 */
package com.selberen.library_business.provider

import com.alibaba.android.arouter.facade.template.IProvider

interface IClearToMainActivityProvider : IProvider {
    fun clearToMain(isExitApp: Boolean)
}
