/*
 * Picks the first price entry that passes the build's stage rule and matches the given version,
 * and hands it to block.
 */
package com.selberen.library_business.handler

import com.selberen.library_business.bean.test.TestSpendBean
import com.selberen.library_business.config.NetworkConfig

/**
 * @Description 测试价格处理类
 */
class TestPriceHandler {
    companion object {
        @JvmStatic
        fun getTestPriceByVersion(
            version: String,
            data: List<TestSpendBean.DataBean>,
            block: (testSpend: TestSpendBean.DataBean) -> Unit
        ) {
            data.forEach {
                //按打包类型筛选可用的阶段
                val stage = if (!NetworkConfig.IS_PACK_RELEASE) {
                    // Non-release builds accept only stage 2; release builds accept stage 0 or 1.
                    it.stage == 2
                } else {
                    if (it.stage == 0 || it.stage == 1) {
                        true
                    } else {
                        false
                    }
                }
                if (stage) {
                    if (it.version == version) {
                        block(it)
                        // Returning here exits the whole function, so block runs at most once, and
                        // never when nothing matches.
                        return
                    }
                }
            }
        }
    }
}
