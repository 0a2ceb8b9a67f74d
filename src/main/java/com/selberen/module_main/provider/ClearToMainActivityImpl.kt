/*
 * Registered under an ARouter path so other modules can open MainActivity through
 * JumpUtil.toActivityAndClearAll, passing isExitApp along. It reads
 * ModuleMainApplication.mContext, so that context must be assigned before clearToMain runs.
 */
package com.selberen.module_main.provider

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_business.provider.IClearToMainActivityProvider
import com.selberen.library_common.util.JumpUtil
import com.selberen.module_main.ModuleMainApplication
import com.selberen.module_main.ui.activity.main.MainActivity

@Route(path = "/main/ClearToMainActivityImpl")
class ClearToMainActivityImpl : IClearToMainActivityProvider {

    override fun clearToMain(isExitApp: Boolean) {
        JumpUtil.toActivityAndClearAll(
            ModuleMainApplication.mContext,
            MainActivity::class.java, isExitApp
        );
    }

    override fun init(context: Context) {
    }
}
