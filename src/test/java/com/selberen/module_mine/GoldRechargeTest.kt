/*
 * Drives the gold recharge screen against the test backend. The test waits for the items, checks
 * that the Compose balance card fits inside the window, and picks Alipay. A recharge tap is first
 * refused while the agreement is unchecked and then goes through once it is checked. The order id
 * is then parsed from the Alipay pay parameters the app produced, and the order is queried through
 * the repository to show it is still unpaid after the payment is cancelled.
 */
package com.selberen.module_mine

import com.ralverix.date.TestBackend
import com.selberen.module_mine.bean.QueryGoldRechargeOrderStateBean
import com.selberen.module_mine.ui.activity.recharge.GoldRechargeActivity
import com.selberen.module_mine.ui.activity.recharge.GoldRechargeRepository
import android.os.Looper
import android.view.View
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Gold recharge: the balance card on the screen, the items, the agreement check, an Alipay order that stays unpaid. */
@RunWith(RobolectricTestRunner::class)
class GoldRechargeTest {

    @Test
    fun payingWithAlipayLeavesTheOrderUnpaid() {
        MineTestUser.login()
        val activity = Robolectric.buildActivity(GoldRechargeActivity::class.java).setup().get()
        val viewModel = activity.viewModel
        TestBackend.waitFor { viewModel.goldRechargeList.value.isNotEmpty() }
        // Six items load, and index 3 is selected by default. Since no other item is tapped, the
        // order below is for that item.
        assertEquals(6, viewModel.goldRechargeList.value.size)
        assertEquals(3, viewModel.selectPriceIdx.value)

        val root = activity.window.decorView
        // Advancing the main looper lets Compose compose and lay out before its semantics tree is
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        // the balance card lies on the screen, under the header bar, not below the window's bottom
        val balance = MineTestUser.find(root, View::class.java).filterIsInstance<RootForTest>().flatMap { MineTestUser.nodes(it.semanticsOwner.unmergedRootSemanticsNode) }
            .first { n -> n.config.getOrElseNullable(SemanticsProperties.Text) { null }?.any { it.text == "我的福币余额" } == true }
        // The card's bottom edge, its y plus its height, must not pass the root view's height.
        assertTrue(balance.positionInWindow.y + balance.size.height <= root.height)
        assertTrue(MineTestUser.tapCompose(root, "支付宝支付"))
        assertEquals(2, viewModel.payType.value)
        // Whatever its starting value, the agreement is made unchecked so that the refusal toast
        // is shown.
        if (viewModel.isAgreementChecked.value) viewModel.isAgreementChecked.value = false
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(MineTestUser.tapCompose(root, "充值"))
        assertEquals("请勾选同意《充值服务协议》", ShadowToast.getTextOfLatestToast())

        viewModel.isAgreementChecked.value = true
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        assertTrue(MineTestUser.tapCompose(root, "充值"))
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "中途取消支付" }
        // the order the stand-in made is named in the pay parameters the app handed to Alipay
        val orderId = viewModel.createRechargeOrderAlipayData.value.substringAfter("out_trade_no=G").substringBefore("&").substringAfter("-").toInt()
        assertEquals("中途取消支付", ShadowToast.getTextOfLatestToast())

        // blockingFirst waits synchronously for the backend's answer.
        val order = GoldRechargeRepository().queryPayOrderState<QueryGoldRechargeOrderStateBean>(orderId).blockingFirst()
        // The order stays at payStatus 0, and it records 680 gold for the selected item.
        assertEquals(0, order.data.payStatus)
        assertEquals(680, order.data.gold)
    }
}
