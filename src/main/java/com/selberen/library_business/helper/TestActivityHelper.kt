/*
 * Opens the test-question screen with a TQAArgumentBean passed under the "tqa_arguments" key,
 * either by explicit class through an Intent or by ARouter route path.
 */
package com.selberen.library_business.helper

import android.content.Context
import android.content.Intent
import com.alibaba.android.arouter.launcher.ARouter
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import kotlin.jvm.JvmStatic

class TestActivityHelper {
    companion object {

        @JvmStatic
        fun startActivity(context: Context, cls: Class<*>, argument: TQAArgumentBean) {
            val intent = Intent(context, cls)
            intent.putExtra("tqa_arguments", argument)
            context.startActivity(intent)
        }

        @JvmStatic
        fun startTestQuestionActivity_ARouter(
            argument: TQAArgumentBean,
        ) {
            // A bean with an empty version is ignored, and no navigation happens.
            if (argument.version.isEmpty()) {
                return
            }
            // withSerializable stores the bean under the same "tqa_arguments" key that
            // startActivity uses.
            ARouter.getInstance().build("/tqa/TestQuestionActivity")?.apply {
                withSerializable("tqa_arguments", argument)
            }?.navigation()
        }
    }
}
