/*
 * Shows a coin recharge screen with the current balance, a grid of price packages, two payment
 * choices, an agreement checkbox and a tip block. The composables read the view model's state
 * flows and redraw when they change. Taps either write straight into those flows (the selected
 * package and the agreement flag) or call base-class hooks (pay type selection and order start).
 * The overridden create and query methods tell the base pay flow which response bean to parse and
 * which fields hold the payment payload, the order id and the pay status. onGetData fills the
 * balance and package list, and a successful payment triggers a user info reload.
 */
package com.selberen.module_mine.ui.activity.recharge

import com.alibaba.android.arouter.facade.annotation.Route
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayActivity
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.ComposeGridLayout
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.StringUtil
import com.selberen.module_mine.bean.CreateRechargeOrderAlipayBean
import com.selberen.module_mine.bean.CreateRechargeOrderWxBean
import com.selberen.module_mine.bean.GoldRechargeListBean
import com.selberen.module_mine.bean.QueryGoldRechargeOrderStateBean

/**
 * The ARouter path is the address other modules navigate by, so renaming it breaks every caller
 * that uses this string.
 */
@Route(path = "/mine/GoldRechargeActivity")
class GoldRechargeActivity : BaseComposeCommonPayActivity<GoldRechargeViewModel>() {

    /**
     * Both requests run independently and each fills its own flow, so their order does not matter;
     * the package card stays hidden until the list flow is non-empty.
     */
    override fun onGetData() {
        viewModel.getMyGold()
        viewModel.getRechargePriceList()
    }

    @Composable
    override fun ComposeRootView() {
        Column(
            modifier = Modifier.fillMaxWidth()
                .background(colorResource(com.selberen.library_common.R.color.page_background)),
            horizontalAlignment = Alignment.Start,
        ) {
            // The header is a classic View built by rechargeHeaderBarFactory and hosted in
            // Compose. It sits in the outer column, outside the scrolling area.
            AndroidView(
                modifier = Modifier.fillMaxWidth(),
                factory = rechargeHeaderBarFactory
            )

            // Only this inner column scrolls. The header bar above it in the outer column stays
            // fixed while the cards scroll beneath it.
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The sections stack top to bottom in this order: balance card, package card with
                // payment controls, then tips.
                MyGoldView()

                RechargeView()

                TipView()
            }
        }
    }

    /**
     * The type argument picks the bean the state response is parsed into, and the lambda pulls
     * payStatus from it for the base flow to act on.
     */
    override fun onQueryPayOrderState() {
        viewModel.queryPayOrderState<QueryGoldRechargeOrderStateBean> { it.data.payStatus }
    }

    override fun createPayOrderWx() {
        // The first lambda hands over the whole wxPay object as the payment payload, and the
        // second supplies goldOrderId as the order id.
        viewModel.createPayOrderWx<CreateRechargeOrderWxBean>(
            null,
            { it.data.wxPay },
            { it.data.goldOrderId }
        )
    }

    override fun createPayOrderAlipay() {
        // Unlike the WeChat path, only the body of aliPay is passed as the payload, while the
        // order id again comes from goldOrderId.
        viewModel.createPayOrderAlipay<CreateRechargeOrderAlipayBean>(
            null,
            { it.data.aliPay.body },
            { it.data.goldOrderId }
        )
    }

    @Composable
    private fun MyGoldView() {
        // collectAsState redraws the balance text whenever myGold emits, for example when the
        // getMyGold request from onGetData returns.
        val myGold by viewModel.myGold.collectAsState()

        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(start = 14.dp, top = 10.dp, end = 14.dp, bottom = 0.dp)
                .height(72.dp)
                .clip(RoundedCornerShape(10.dp))
                .border(0.5.dp, Color(0xFFF09EAA), RoundedCornerShape(10.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(
                            Color(0xFFFCF4F7),
                            Color(0xFFFDF4F4),
                        )
                    )
                ),
            contentAlignment = Alignment.Center,
        ) {
            // SpaceBetween pins the label to the left and the number to the right edge, and the
            // 72dp Box centers the row vertically.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    modifier = Modifier.padding(start = 14.dp),
                    text = "我的福币余额",
                    color = Color(0xFFE15B5B),
                    fontSize = 16.sp,
                )

                Text(
                    modifier = Modifier.padding(end = 22.dp),
                    text = myGold.toString(),
                    color = Color(0xFFE15B5B),
                    fontSize = 16.sp,
                )
            }
        }
    }

    @Composable
    private fun RechargeView() {
        val payType by viewModel.payType.collectAsState()
        val isAgreementChecked by viewModel.isAgreementChecked.collectAsState()
        val isPaying by viewModel.isPaying.collectAsState()
        val goldRechargeList by viewModel.goldRechargeList.collectAsState()
        // Nothing in the card is drawn while the list is empty, including the pay buttons and the
        // agreement row. This holds before the request returns and also when it returns an empty
        // list.
        if (goldRechargeList.isEmpty()) {
            return
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The index passed to PriceItemView is the item's position in goldRechargeList,
                // which is the value selectPriceIdx stores and compares against.
                ComposeGridLayout(
                    modifier = Modifier.fillMaxWidth()
                        .padding(start = 12.dp, top = 10.dp, end = 12.dp, bottom = 0.dp),
                    list = goldRechargeList,
                    rowCount = 3,
                    horizontalSpace = 10.dp,
                    verticalSpace = 10.dp,
                ) { index, item ->
                    PriceItemView(index, item)
                }

                Row(
                    modifier = Modifier.fillMaxWidth().padding(top = 26.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Top,
                ) {
                    // payType 1 highlights this option and 2 highlights Alipay. Any other value
                    // leaves both unselected.
                    PayTypeView(
                        name = "微信支付",
                        resId = com.selberen.library_business.R.mipmap.business_icon_wx,
                        isSelected = payType == 1,
                        block = { onSelectPayTypeWx() }
                    )
                    Spacer(modifier = Modifier.width(18.dp))
                    PayTypeView(
                        name = "支付宝支付",
                        resId = com.selberen.library_business.R.mipmap.business_icon_alipay,
                        isSelected = payType == 2,
                        block = { onSelectPayTypeAlipay() }
                    )
                }

                // This button forwards every tap to onStartCreateOrder with no check of its own.
                // Any check of the agreement flag or the chosen package happens there.
                Box(
                    modifier = Modifier.padding(start = 46.dp, top = 50.dp, end = 46.dp, bottom = 0.dp)
                        .fillMaxWidth()
                        .height(44.dp)
                        .clip(RoundedCornerShape(10.dp))
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    Color(0xFFE44554),
                                    Color(0xFFF56969),
                                )
                            )
                        )
                        .clickable { onStartCreateOrder() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "充值",
                        color = Color.White,
                        fontSize = 16.sp,
                    )
                }

                Row(
                    modifier = Modifier.padding(top = 20.dp, bottom = 18.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    ComposeImage(
                        modifier = Modifier.size(18.dp).clickable {
                            // The new value is the negation of the flag read during the last
                            // composition. The write makes the flow emit, which redraws the icon.
                            viewModel.isAgreementChecked.value = !isAgreementChecked
                        },
                        resId = if (isAgreementChecked) com.selberen.library_common.R.mipmap.common_icon_checked
                        else com.selberen.library_common.R.mipmap.common_icon_uncheck
                    )

                    Text(
                        modifier = Modifier.padding(start = 5.dp),
                        text = "我已阅读并同意",
                        color = Color(0xFF8B898E),
                        fontSize = 12.sp,
                    )

                    Text(
                        modifier = Modifier.clickable {
                            // Opens the protocol page at VarConfig.RECHARGE_PROTOCOL in the web
                            // view activity, with the given page title.
                            BusinessJumpUtil.toWebViewActivity(
                                context,
                                VarConfig.RECHARGE_PROTOCOL,
                                "充值服务协议"
                            )
                        },
                        text = "《充值服务协议》",
                        color = Color(0xFF8B898E),
                        fontSize = 12.sp,
                    )
                }
            }
        }
    }

    @Composable
    private fun PriceItemView(index: Int, bean: GoldRechargeListBean.DataBean) {
        // Each item collects selectPriceIdx itself, so one selection change redraws every card.
        // For example, tapping the third card sets the index to 2; that card turns gold and gains
        // the badge, and the card selected before goes back to white.
        val selectPriceIdx by viewModel.selectPriceIdx.collectAsState()
        val isSelected = selectPriceIdx == index

        Box(
            modifier = Modifier.height(110.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(5.dp))
                .border(0.5.dp, Color(0xFFE6E6F0), RoundedCornerShape(5.dp))
                .then(
                    if (isSelected) {
                        // The selected card gets a light vertical gradient in place of plain
                        // white. The border stays the same in both states.
                        Modifier.background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color(0xFFFDF9F7),
                                    Color(0xFFFDFBED),
                                )
                            )
                        )
                    } else {
                        Modifier.background(Color.White)
                    }
                )
                .clickable { viewModel.selectPriceIdx.value = index },
            contentAlignment = Alignment.TopStart,
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // A single color is shared by all three texts, so the coin count, unit and price
                // switch together between red and near-black.
                val textColor =
                    Color(if (isSelected) 0xFFE15B5B else 0xFF1B1313)

                Text(
                    modifier = Modifier.padding(top = 12.dp),
                    text = bean.gold.toString(),
                    color = textColor,
                    fontSize = 28.sp,
                )
                Text(
                    modifier = Modifier.padding(top = 5.dp),
                    text = "福币",
                    color = textColor,
                    fontSize = 18.sp,
                )
                // The price is prefixed with the yuan sign, and the float is turned into text by
                // StringUtil.float2PlainString.
                Text(
                    text = "¥${StringUtil.float2PlainString(bean.money)}",
                    color = textColor,
                    fontSize = 14.sp,
                )
            }

            // The badge is declared after the column, so it draws on top of it, pinned to the
            // card's bottom-right corner by the Box alignment.
            if (isSelected) {
                ComposeImage(
                    modifier = Modifier.align(Alignment.BottomEnd)
                        .size(width = 24.dp, height = 18.dp),
                    resId = com.selberen.module_mine.R.mipmap.mine_icon_pay_selected
                )
            }
        }
    }

    @Composable
    private fun TipView() {
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                modifier = Modifier.padding(start = 15.dp, top = 15.dp),
                text = "温馨提示：",
                color = Color(0xFF302E2E),
                fontSize = 12.sp,
                lineHeight = 17.sp,
            )
            // The app name is read at runtime through PackageUtil.getAppName and spliced into the
            // second tip line.
            Text(
                modifier = Modifier.padding(start = 14.dp, top = 10.dp, bottom = 14.dp),
                text = "1、福币可用于在本App内提供的特色功能或服务【不作为现实生活 指导建议】 \n" +
                        "2、若在充值过程中有任何疑问，可在微信内搜索并关注“${PackageUtil.getAppName(context)}”" +
                        "公众号，联系客服进行反馈或获得帮助",
                color = Color(0xFF302E2E),
                fontSize = 11.sp,
                lineHeight = 17.sp,
            )
        }
    }

    /**
     * super runs first so the base class's success handling still happens; only after that is the
     * user info request made. myGold itself is not re-fetched here.
     */
    override fun onPaySuccess() {
        super.onPaySuccess()

        viewModel.getUserInfo()
    }
}
