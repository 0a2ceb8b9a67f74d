/*
 * Runs a bottom-sheet assistant dialog that takes a typed question, hands it to the caller's
 * onAskAI callback and shows the answer. initView binds the views once and sets the assistant
 * name, icon and gold progress panel from UserInfoManager. showThinking and showResult move the
 * dialog between an idle state, a thinking state with an SVGA animation, and a result state.
 * showUpgradeProgress swaps the top header for the progress panel and back. Closing the dialog
 * through dismiss also runs onClearAIRecord.
 */
package com.selberen.module_main.ui.dialog

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentManager

import com.opensource.svgaplayer.SVGAImageView
import com.selberen.library_base.interfaces.IApiResult
import com.selberen.library_business.helper.SvgaImageHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_business.proxy.weather.WeatherManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.CustomBottomSheetDialog
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.ui.view.loading.CustomProgressBar
import com.selberen.library_common.util.KeyBoardUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_main.R
import com.selberen.module_main.bean.AIDuiDaBean

/**
 * onAskAI receives the final question and a result callback. The dialog leaves the thinking state
 * only when that callback's onSuccess (with non-null data) or onError is invoked. onClearAIRecord
 * runs after each call to this class's dismiss.
 */
@SuppressLint("SetTextI18n")
class AssistantDialog(
    val onAskAI: (String, IApiResult<AIDuiDaBean>) -> Unit,
    val onClearAIRecord: () -> Unit
) : CustomBottomSheetDialog() {

    /**
     * These views are assigned in initView. Reading any of them earlier throws
     * UninitializedPropertyAccessException, which is why startSvgaAnimation checks isInitialized.
     */
    private lateinit var ll_hello: LinearLayout
    private lateinit var ll_question: LinearLayout
    private lateinit var ccl_input: CustomContainerLayout
    private lateinit var tv_hello: TextView
    private lateinit var tv_content: TextView
    private lateinit var svga_thinking: SVGAImageView
    private lateinit var tv_thinking: TextView
    private lateinit var iv_edit: ImageView
    private lateinit var tv_edit: TextView
    private lateinit var ll_xiaoli_progress: LinearLayout
    private lateinit var ccl_top_xiaoli: CustomContainerLayout
    private lateinit var iv_xiaoli: ImageView
    private lateinit var iv_xiaoli2: ImageView
    private lateinit var tv_xiaoli: TextView
    private lateinit var tv_xiaoli_progress: TextView

    override fun getLayoutId() = R.layout.main_dialog_assistant
    /**
     * Returns the nested scroll view, which is handed to the base class as the view for its sheet
     * behaviour.
     */
    override fun getBehaviorView(view: View): View {
        return view.findViewById<View>(R.id.main_nsv_bottom_sheet)
    }

    /**
     * The super call comes first, so the record is cleared only after the dialog has been
     * dismissed. The close buttons and a failed login check both go through here.
     */
    override fun dismiss() {
        super.dismiss()
        onClearAIRecord()
    }

    /**
     * With true, the question becomes the header and the idle views give way to the animation.
     * With false, the idle views return and hideResult resets the header, the greeting text and
     * the edit link.
     */
    private fun showThinking(question: String, thinking: Boolean) {
        if (thinking) {
            tv_hello.text = question
            ViewHelper.setVisibility(false, tv_content, ll_question, ccl_input)
            ViewHelper.setVisibility(true, svga_thinking, tv_thinking)
            startSvgaAnimation()
        } else {
            tv_hello.text = "HELLO"
            ViewHelper.setVisibility(true, tv_content, ll_question, ccl_input)
            ViewHelper.setVisibility(false, svga_thinking, tv_thinking)
            hideResult()
        }
    }

    /**
     * This must run after showThinking(false), because hideResult would otherwise overwrite
     * tv_content and hide tv_edit again.
     */
    private fun showResult(question: String, result: String) {
        tv_hello.text = question
        tv_content.text = result
        ViewHelper.setVisibility(true, tv_edit)
    }

    /**
     * Needs a logged-in user before dereferencing userInfo with !!. The threshold is an
     * accumulated gold of 10000 or more, and 10000 itself counts.
     */
    private fun isFuLi(): Boolean {
        return UserInfoManager.checkLogin() && UserInfoManager.userInfo!!.accumulativeGold >= 10000
    }

    /**
     * The greeting text is chosen by isFuLi at call time, so it follows gold changes made while
     * the dialog is open.
     */
    private fun hideResult() {
        tv_hello.text = "HELLO"
        ViewHelper.setVisibility(false, tv_edit)
        if (isFuLi()) {
            tv_content.text = "我是福鲤助手，可以向我提问哦"
        } else {
            tv_content.text = "我是小鲤助手，可以向我提问哦"
        }
    }

    private fun askQuestion(question: String) {
        var question = question
        // Only these three exact strings are rewritten. For an address "A市B区", indexOf gives 1, so
        // the question becomes "A市天气". With no "市" in the address, the question is sent unchanged.
        if (question == "天气" || question == "今天天气" || question == "今日天气") {
            val result = WeatherManager.currentAddress.indexOf("市", 0)
            if (result > -1) {
                question = WeatherManager.currentAddress.substring(0, result) + "市天气"
            }
        }
        // A read-only copy is captured so the async callback shows the same question that was
        // sent.
        val finalQuestion = question
        showThinking(finalQuestion, true)
        onAskAI.invoke(finalQuestion, object : IApiResult<AIDuiDaBean> {

            override fun onSuccess(bean: AIDuiDaBean) {
                // A null data leaves the dialog in its thinking state.
                if (bean.data == null)
                    return
                showThinking("", false)
                showResult(finalQuestion, bean.data.result)
            }

            // Any failure just returns to the idle state; no error text is shown.
            override fun onError(e: Throwable) {
                showThinking("", false)
            }
        })
    }

    /**
     * Decodes the asset only when the view is bound and currently visible. A call while the idle
     * state hides the animation does nothing.
     */
    private fun startSvgaAnimation() {
        // show() may run before initView() has bound the views
        if (this::svga_thinking.isInitialized && svga_thinking.visibility == View.VISIBLE) {
            SvgaImageHelper.decodeFromAssets(
                requireContext(),
                svga_thinking,
                "main_svg_thinking.svga"
            )
        }
    }

    private fun showUpgradeProgress(show: Boolean) {
        ViewHelper.setVisibility(!show, ccl_top_xiaoli)
        ViewHelper.setVisibility(show, ll_xiaoli_progress)
        // Showing the panel moves ll_hello down by 24dp and ccl_input up by 20dp; hiding it
        // applies the opposite amounts. The shifts cancel out only when true and false calls
        // alternate.
        ll_hello.layoutParams = (ll_hello.layoutParams as LinearLayout.LayoutParams).apply { topMargin += (if (show) 1 else -1) * 24.dp2px() }
        ccl_input.layoutParams = (ccl_input.layoutParams as LinearLayout.LayoutParams).apply { topMargin += (if (show) -1 else 1) * 20.dp2px() }
    }

    /**
     * The two names, the greeting and both icons switch together on the isFuLi threshold.
     */
    private fun initAssistant() {
        val isFuli = isFuLi()
        if (isFuli) {
            tv_xiaoli.text = "福鲤助手"
            tv_xiaoli_progress.text = "福鲤助手"
            tv_content.text = "我是福鲤助手，可以向我提问哦"
            iv_xiaoli.setImageResource(R.mipmap.main_icon_loong)
            iv_xiaoli2.setImageResource(R.mipmap.main_icon_loong)
        } else {
            tv_xiaoli.text = "小鲤助手"
            tv_xiaoli_progress.text = "小鲤助手"
            tv_content.text = "我是小鲤助手，可以向我提问哦"
            iv_xiaoli.setImageResource(R.mipmap.main_icon_xiaoli)
            iv_xiaoli2.setImageResource(R.mipmap.main_icon_xiaoli)
        }
        // tv_edit is shown only while tv_content is GONE.
        ViewHelper.setVisibility(tv_content.visibility == View.GONE, tv_edit)
    }

    @SuppressLint("SetTextI18n")
    override fun initView(view: View) {
        super.initView(view)
        view.findViewById<ImageView>(R.id.main_iv_dialog_close).setOnClickListener {
            dismiss()
        }
        view.findViewById<ImageView>(R.id.main_iv_dialog_close2).setOnClickListener {
            dismiss()
        }

        val ask_weather = view.findViewById<CustomButton>(R.id.main_btn_ask_weather)
        val ask_xingzuo = view.findViewById<CustomButton>(R.id.main_btn_ask_xingzuo)
        val ask_bazi = view.findViewById<CustomButton>(R.id.main_btn_ask_bazi)
        val ask_yunshi = view.findViewById<CustomButton>(R.id.main_btn_ask_yunshi)
        ll_hello = view.findViewById<LinearLayout>(R.id.main_ll_hello)
        tv_hello = view.findViewById<TextView>(R.id.main_tv_hello)
        tv_content = view.findViewById<TextView>(R.id.main_tv_content)
        ll_question = view.findViewById<LinearLayout>(R.id.main_ll_question)
        ccl_input = view.findViewById<CustomContainerLayout>(R.id.main_ccl_input)
        svga_thinking = view.findViewById<SVGAImageView>(R.id.main_svga_thinking)
        tv_thinking = view.findViewById<TextView>(R.id.main_tv_thinking)
        iv_edit = view.findViewById<ImageView>(R.id.main_iv_edit)
        tv_edit = view.findViewById<TextView>(R.id.main_tv_edit)
        val edt = view.findViewById<CustomEditText>(R.id.main_edt)
        val btn_ask = view.findViewById<CustomContainerLayout>(R.id.main_btn_ask)
        val cpv_annular = view.findViewById<CustomProgressBar>(R.id.main_cpv_annular)
        iv_xiaoli = view.findViewById<ImageView>(R.id.main_iv_xiaoli)
        iv_xiaoli2 = view.findViewById<ImageView>(R.id.main_iv_xiaoli2)
        ccl_top_xiaoli = view.findViewById<CustomContainerLayout>(R.id.main_ccl_top_xiaoli)
        ll_xiaoli_progress = view.findViewById<LinearLayout>(R.id.main_ll_xiaoli_progress)
        val iv_explain = view.findViewById<ImageView>(R.id.main_iv_explain)
        val main_ccl_gold_progress =
            view.findViewById<CustomContainerLayout>(R.id.main_ccl_gold_progress)
        val tv_surplus_gold = view.findViewById<TextView>(R.id.main_tv_surplus_gold)
        tv_xiaoli = view.findViewById(R.id.main_tv_xiaoli)
        tv_xiaoli_progress = view.findViewById(R.id.main_tv_xiaoli_progress)

        // Runs after all the views above are bound, because it writes to tv_xiaoli, tv_content and
        // both icons.
        initAssistant()
        //计算当前福币的个数和百分比
        if (UserInfoManager.checkLogin().not()) {
            tv_surplus_gold.text = "还需10000福币升级"
            cpv_annular.setProgress(0)
            main_ccl_gold_progress.updateLayoutParams<ViewGroup.LayoutParams> {
                width = 0
            }
        } else {
            // At or above the threshold, the text is emptied and the bar gets its full 274dp width
            // at 100 progress.
            if (UserInfoManager.userInfo!!.accumulativeGold >= 10000) {
                tv_surplus_gold.text = ""
                cpv_annular.setProgress(100)
                main_ccl_gold_progress.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = 274.dp2px()
                }
            } else {
                tv_surplus_gold.text = "还需${10000 - UserInfoManager.userInfo!!.accumulativeGold}福币升级"
                // Example: a gold of 6000 gives 0.6, so progress 60 and a width of 164.4dp, with
                // "还需4000…" shown.
                var percent =
                    UserInfoManager.userInfo!!.accumulativeGold.toFloat() / 10000
                // Below 30% the display is clamped. A gold of 2500 (0.25) shows progress 30 and
                // 82.2dp, while the text still reports 7500 remaining.
                if (percent < 0.3f) {
                    percent = 0.3f
                }
                cpv_annular.setProgress((percent * 100).toInt())
                main_ccl_gold_progress.updateLayoutParams<ViewGroup.LayoutParams> {
                    width = (274 * percent).dp2px().toInt()
                }
            }
        }

        // Only this icon returns to the header; iv_xiaoli opens the panel.
        view.findViewById<ImageView>(R.id.main_iv_menu).setOnClickListener {
            showUpgradeProgress(false)
        }
        iv_explain.setOnClickListener {
            CustomDialog.Companion.Builder(requireContext())
                .setDialogTitle("说明")
                .setMsgTextAlign(2)
                .setDialogMsg("累计获得10000福币后，小鲤可升级为福鲤（福气多多好运多多）\n通过签到、完成每日任务可获得福币哦~")
                .setCancelText("")
                .create()
                .show()
        }
        // Both edit controls return to the idle state, and the answer text is dropped.
        iv_edit.setOnClickListener {
            showThinking("", false)
        }
        tv_edit.setOnClickListener {
            showThinking("", false)
        }
        iv_xiaoli.setOnClickListener {
            showUpgradeProgress(true)
        }
        ask_weather.setOnClickListener {
        }
        ask_xingzuo.setOnClickListener {
        }
        ask_bazi.setOnClickListener {

        }
        ask_yunshi.setOnClickListener {

        }
        btn_ask.setOnClickListener {
            // Only a completely empty field is rejected; whitespace alone passes through to the
            // question.
            if (edt.text.toString().isEmpty()) {
                ToastUtil.show("请输入要提问的内容")
                return@setOnClickListener
            }
            // When checkJumpLogin is true, the keyboard closes, the event is logged and the
            // question is sent. Otherwise the dialog is dismissed, which also clears the record.
            if (UserInfoManager.checkJumpLogin()) {
                KeyBoardUtil.closeKeyboard(edt)
                UMengHelper.onUMEvent(requireContext(), "click_xiaoli_ask")
                askQuestion(edt.text.toString())
            } else {
                dismiss()
            }
        }
    }

    /**
     * Starts the animation right after showing. It only plays if the views are already bound and
     * svga_thinking is visible at this point.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, tag)
        startSvgaAnimation()
    }
}
