/*
 * Shows a bottom sheet for paying to unlock a test result. It displays one of three price tiers,
 * lets the user pick one of two payment types and hands both to block when the pay button is
 * pressed. mPrice and mPayType hold the current choice: the tier is fixed once in initView from
 * payPriceType, while the payment type changes on each container click. onDismissListener runs
 * from onDismiss, so it fires however the dialog closes.
 */
package com.selberen.module_tqa.ui.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.compose.ui.platform.ComposeView

import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.BaseDialogFragment
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomCheckBox
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.StringUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.view.compose.TestPayExplainView

class MbtiTestResultUnlockPayDialog(
    val priceComplete:Float,
    val priceFirst:Float,
    val payPriceType:Int,
    val payPersonCount:Int,
    val block:(Int,Float)-> Unit,
    val onDismissListener:()-> Unit
) : BaseDialogFragment() {
    /**
     * These defaults are used only if payPriceType is not 1, 2 or 3 and no payment container is
     * clicked; mPayType 1 matches the wx container.
     */
    private var mPrice:Float = 9.9F
    private var mPayType:Int = 1

    override fun getLayoutId(): Int {
        return R.layout.tqa_dialog_mbti_test_unlock_pay
    }

    override fun initView(view: View) {
        setWidth(ScreenUtil.getScreenWidth())
        setGravity(Gravity.BOTTOM)
        setAnim(com.selberen.library_common.R.style.dialogBottomSlideWindowAnim)
        // Taps outside do not close the sheet.
        dialog?.setCanceledOnTouchOutside(false)

        val ivClose: ImageView = view.findViewById(R.id.tqa_iv_close)
        ivClose.setOnClickListener { dismiss() }

        val priceCompleteOrigin: TextView = view.findViewById(R.id.tqa_tv_price_complete_origin_price)
        // Setting the paint flags to the strike-through flag draws the full original price crossed
        // out.
        priceCompleteOrigin.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG

        //支付方式
        val altPayType_wx: CustomContainerLayout = view.findViewById(R.id.tqa_ccl_paytype_wx)
        val altPayType_alipay: CustomContainerLayout = view.findViewById(R.id.tqa_ccl_paytype_alipay)
        val ivSelected_wx: ImageView = view.findViewById(R.id.tqa_iv_paytype_selected_wx)
        val ivSelected_alipay: ImageView = view.findViewById(R.id.tqa_iv_paytype_selected_alipay)

        //底部支付
        val ccb: CustomCheckBox = view.findViewById(R.id.tqa_ccb)
        val btnStartPay: CustomButton = view.findViewById(R.id.tqa_btn_start_pay)

        //三个支付梯度
        val cclPriceComplete: CustomContainerLayout = view.findViewById(R.id.tqa_ccl_price_complete)
        val cclPriceFirst: CustomContainerLayout = view.findViewById(R.id.tqa_ccl_price_first)
        val cclPriceSecond: CustomContainerLayout = view.findViewById(R.id.tqa_ccl_price_second)
        val tvPriceComplete: TextView = view.findViewById(R.id.tqa_tv_price_complete_price)
        val tvPriceFirst: TextView = view.findViewById(R.id.tqa_tv_price_first_price)
        val tvPriceSecond: TextView = view.findViewById(R.id.tqa_tv_price_second_price)
        val tvPayPersonCount:TextView = view.findViewById(R.id.tqa_tv_pay_person_count)
        tvPayPersonCount.text = "已有${payPersonCount}人购买"

        val tvProtocol:TextView = view.findViewById(R.id.tqa_tv_recharge_protocol)
        tvProtocol.setOnClickListener {
            // Opens the recharge protocol page in a web view titled with the given string.
            BusinessJumpUtil.toWebViewActivity(requireContext(), VarConfig.RECHARGE_PROTOCOL, "充值服务协议")
        }

        // The payment explanation is drawn by a Compose view inside this View-based layout.
        val cpv:ComposeView = view.findViewById(R.id.tqa_cpv)
        cpv.setContent {
            TestPayExplainView()
        }



        // Tier 1 keeps the full-price container and shows priceComplete, while tiers 2 and 3 hide
        // it and reveal the first or second container instead. Tier 3 charges what remains after
        // the first part: for example, priceComplete 29.9 and priceFirst 9.9 give about 20, and
        // the Float subtraction may leave a tiny remainder before formatting.
        when(payPriceType){
            1->{
                mPrice = priceComplete
                tvPriceComplete.text = "¥${StringUtil.float2PlainString(mPrice)}"
            }

            2->{
                ViewHelper.setVisibility(false,cclPriceComplete)
                ViewHelper.setVisibility(true,cclPriceFirst)
                mPrice = priceFirst
                tvPriceFirst.text = "¥${StringUtil.float2PlainString(mPrice)}"
            }

            3->{
                ViewHelper.setVisibility(false,cclPriceComplete)
                ViewHelper.setVisibility(true,cclPriceSecond)
                mPrice = priceComplete - priceFirst
                tvPriceSecond.text = "¥${StringUtil.float2PlainString(mPrice)}"
            }
        }



        // Selecting a payment type updates mPayType and swaps the highlighted background, border
        // and check icon between the two containers, so exactly one looks selected after any
        // click.
        altPayType_wx.setOnClickListener {
            mPayType = 1
            altPayType_wx.setContainerBackgroundColor(Color.parseColor("#FCF4DA"))
            altPayType_wx.setBorder(Color.parseColor("#EDB407"),dp2px(0.5f))
            altPayType_alipay.setContainerBackgroundColor(Color.parseColor("#FFFFFF"))
            altPayType_alipay.setBorder(Color.parseColor("#E1DAE8"),dp2px(0.5f))

            ViewHelper.setVisibility(true,ivSelected_wx)
            ViewHelper.setVisibility(false,ivSelected_alipay)
        }

        altPayType_alipay.setOnClickListener {
            mPayType = 2
            altPayType_alipay.setContainerBackgroundColor(Color.parseColor("#FCF4DA"))
            altPayType_alipay.setBorder(Color.parseColor("#EDB407"),dp2px(0.5f))
            altPayType_wx.setContainerBackgroundColor(Color.parseColor("#FFFFFF"))
            altPayType_wx.setBorder(Color.parseColor("#E1DAE8"),dp2px(0.5f))

            ViewHelper.setVisibility(false,ivSelected_wx)
            ViewHelper.setVisibility(true,ivSelected_alipay)
        }

        // Payment is blocked until the agreement checkbox is ticked. This handler does not dismiss
        // the dialog after block runs.
        btnStartPay.setOnClickListener {
            if(!ccb.isCheck()){
                ToastUtil.show("请先同意充值服务协议")
                return@setOnClickListener
            }
            block(mPayType,mPrice)
        }

    }

    /**
     * onDismissListener runs after the base class has handled the dismissal.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissListener()
    }
}
