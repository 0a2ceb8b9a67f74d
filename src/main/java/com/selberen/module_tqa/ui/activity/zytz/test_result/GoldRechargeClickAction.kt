/*
 * Callback object that, when invoked, opens the route "/mine/GoldRechargeActivity" through
 * BusinessJumpUtil.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import com.selberen.library_business.util.BusinessJumpUtil

/**
 * 金币检查弹窗中跳转到金币充值页的回调
 */
internal object GoldRechargeClickAction : () -> Unit {
    override fun invoke() {
        BusinessJumpUtil.toARouterActivity("/mine/GoldRechargeActivity")
    }
}
