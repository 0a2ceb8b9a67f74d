/*
 * Shows a paid MBTI test result screen. The unlocked parts depend on a price-type state held in
 * the view model, and the payment flow moves that state forward. initView copies the launch
 * arguments into the view model. It then builds MbtiResultView with callbacks back into this
 * activity for lock checks, image lookup, radar values, unlock clicks, retention and retest.
 * ComposeRootView draws a header and a fixed run of eighteen sections once loading completes, and
 * each section reads curSpendPriceType. Payment callbacks from the base class advance or restore
 * curSpendPriceType, and a retention dialog can switch it to the first price when the user backs
 * out.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_result

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.database.MbtiTestRetentionDaoManager
import com.selberen.library_business.ui.activity.base_pay.BaseComposeCommonPayActivity
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.RadarMapView
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.bean.CreateTestOrderAlipayBean
import com.selberen.module_tqa.bean.CreateTestOrderWxBean
import com.selberen.module_tqa.bean.MbtiTestResultBean
import com.selberen.module_tqa.bean.QueryTestOrderStatusBean
import com.selberen.module_tqa.ui.activity.mbti.test_result.view.MbtiResultView
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity
import com.selberen.module_tqa.ui.dialog.MbtiTestPayRetentionDialog
import com.selberen.module_tqa.ui.dialog.MbtiTestResultUnlockPayDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.random.Random

class MbtiTestResultActivity : BaseComposeCommonPayActivity<MbtiTestResultViewModel>() {

    /**
     * lateinit: assigned only in initView, so any composable that touches it before then throws.
     */
    private lateinit var mMbitResultView: MbtiResultView
    /**
     * Handed over by the trailing callback given to MbtiResultView. While it is still null,
     * setRadarValues does nothing.
     */
    private var mRadarMapView: RadarMapView? = null
    /**
     * Timer started by initCarousel. It is disposed either by its own tick once the result is no
     * longer locked, or in onDestroy.
     */
    private var mCarouselDispose: Disposable? = null
    /**
     * Holds the most recent unlock dialog so that pay success or cancel can dismiss it. Each
     * showUnlockPayDialog call replaces it.
     */
    private var mUnlockPayDialog: MbtiTestResultUnlockPayDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        intent?.let {
            // A missing or null extra makes this non-null cast throw, so the activity requires the
            // "tqa_arguments" bean at launch.
            val tqaArgumentBean = it.getSerializableExtra("tqa_arguments") as TQAArgumentBean
            // toTestQuestionActivity reuses these values to relaunch the test (all except
            // mbtiType). mode also selects the radar maximum and whether the code result item is
            // shown.
            viewModel.mode = tqaArgumentBean.mode
            viewModel.version = tqaArgumentBean.version
            viewModel.recordId = tqaArgumentBean.recordId
            viewModel.record = tqaArgumentBean.record
            viewModel.spendId = tqaArgumentBean.spendId
            viewModel.spendMoney = tqaArgumentBean.spendMoney
            viewModel.spendGold = tqaArgumentBean.spendGold
            viewModel.spendFirstMoney = tqaArgumentBean.spendFirstMoney
            viewModel.mbtiType = tqaArgumentBean.mbtiType
            viewModel.payPersonCount = tqaArgumentBean.payPersonCount
        }
        // Methods are passed as references, so the view asks for current state each time it calls
        // them rather than getting a snapshot.
        mMbitResultView = MbtiResultView(
            this,
            viewModel,
            this::getIsFirstLock,
            this::getIsSecondLock,
            this::onBtnUnlockClick,
            this::showRetentionDialog,
            this::isShowCodeResultItem,
            this::getResImgByIdx,
            this::setRadarValues,
            this::startReTest
        ) { radarMapView ->
            mRadarMapView = radarMapView
        }


        initCarousel()
    }

    // Rotates the fake result background every second while the result is still locked
    private fun initCarousel() {
        // Each tick builds a new Random seeded with the current millisecond time; nextInt(4) gives
        // 0..3, so the index becomes 1..4. The first tick that sees price type second or no-spend
        // disposes the subscription, and nothing restarts it if the type later goes back to unpay.
        mCarouselDispose = Observable.interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { _ ->
                val isNeed =
                    viewModel.curSpendPriceType.value == MbtiTestResultActivity.PAY_PRICE_TYPE_UNPAY || viewModel.curSpendPriceType.value == MbtiTestResultActivity.PAY_PRICE_TYPE_FIRST

                if (isNeed) {
                    val random = Random(System.currentTimeMillis()).nextInt(4) + 1
                    viewModel.fakeResultBgIdx.value = random
                } else {
                    mCarouselDispose?.dispose()
                }
            }
    }

    /**
     * Loading is delegated to the view model. MyListView stays empty until its isLoadCompleted
     * flow becomes true.
     */
    override fun onGetData() {
        viewModel.getData()
    }

    @Composable
    override fun ComposeRootView() {
        Box(modifier = Modifier.fillMaxSize()) {
            Column(modifier = Modifier
                .fillMaxSize()
                .background(Color(0xFFE9E2FF))) {
                // The AndroidView factory runs once when this node enters composition, so the
                // header view is not rebuilt on recomposition.
                AndroidView(
                    factory = { context ->
                        HeaderBarView(
                            context,
                            "MBTI职业性格测试结果",
                            false,
                            dp2px(75),
                            0,
                            true,
                            3
                        )
                    },
                    modifier = Modifier.fillMaxWidth()
                )
                MyListView()
            }

            // Drawn after the Column inside the Box, so the floating button sits on top of the
            // list at the bottom-right corner.
            mMbitResultView.FudaiFloatBtnView(modifier = Modifier.align(Alignment.BottomEnd))
        }
    }

    @Composable
    private fun MyListView() {
        val listState = rememberLazyListState()

        val curSpendType = viewModel.curSpendPriceType.collectAsState()
        val mbtiTestResultBean = viewModel.testResultBean.collectAsState()
        val isLoadCompleted = viewModel.isLoadCompleted.collectAsState()
        // Returns before emitting anything while loading; the collected state triggers
        // recomposition when loading finishes.
        if (!isLoadCompleted.value) return

        Column(modifier = Modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
            // Indices 0..17 are mapped one-to-one below, so screen order is index order.
            // BtnUnlockView appears five times, at 6, 8, 10, 12 and 15.
            val dataList = mutableListOf<Int>().apply {
                for (i in 0 until 18) {
                    add(i)
                }
            }
            for (item in dataList) {
                when (item) {
                    // Every section gets the current price type, so any change to
                    // curSpendPriceType recomposes the whole column.
                    0 -> mMbitResultView.LockLongImgView(curSpendType.value)
                    1 -> mMbitResultView.ResultLongImgView(curSpendType.value, mbtiTestResultBean.value)
                    2 -> mMbitResultView.ResultLongImgView2(curSpendType.value, mbtiTestResultBean.value)
                    3 -> mMbitResultView.ResultDetailMbtiRadarView(curSpendType.value)
                    4 -> mMbitResultView.LockLongImgView2(curSpendType.value)
                    5 -> mMbitResultView.ResultLongImgView3(curSpendType.value, mbtiTestResultBean.value)
                    6 -> mMbitResultView.BtnUnlockView(curSpendType.value)
                    7 -> mMbitResultView.LockLongImgView3(curSpendType.value)
                    8 -> mMbitResultView.BtnUnlockView(curSpendType.value)
                    9 -> mMbitResultView.LockLongImgView4(curSpendType.value)
                    10 -> mMbitResultView.BtnUnlockView(curSpendType.value)
                    11 -> mMbitResultView.LockLongImgView5(curSpendType.value)
                    12 -> mMbitResultView.BtnUnlockView(curSpendType.value)
                    13 -> mMbitResultView.LockLongImgView6(curSpendType.value)
                    14 -> mMbitResultView.ResultLongImgView4(curSpendType.value, mbtiTestResultBean.value)
                    15 -> mMbitResultView.BtnUnlockView(curSpendType.value)
                    16 -> mMbitResultView.PayExplainView(curSpendType.value)
                    17 -> mMbitResultView.ReTestBtnView()
                }
            }
        }
    }

    /**
     * Parses resStr as a JSON array and returns element idx as a string. For example,
     * ["a.png","b.png"] with idx 1 gives "b.png". Null input, malformed JSON, an index out of
     * range or a non-string element all end in "".
     */
    private fun getResImgByIdx(resStr: String?, idx: Int): String {
        if (resStr == null) return ""
        return try {
            val jsonArr = Gson().fromJson(resStr, JsonArray::class.java)
            jsonArr[idx].asString
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Radar maximum per letter: 7 when mode is 1, 20 for every other mode.
     */
    private fun getMbtiMaxScore(): Int {
        return if (viewModel.mode == 1) 7 else 20
    }

    /**
     * Each of the eight letter counts is raised to 1 when zero, capped at maxScore, then divided
     * by maxScore. For non-negative counts every value lies in (0, 1]. Example with mode 1: F=0
     * gives 1/7≈0.143, and T=9 is capped to 7 and gives 1.0.
     */
    private fun setRadarValues(detailBean: MbtiTestResultBean.DataBean?) {
        if (mRadarMapView != null && detailBean != null) {
            val maxScore = getMbtiMaxScore()
            val detail = detailBean
            val f = detail.letterFrequency.F
            val j = detail.letterFrequency.J
            val i = detail.letterFrequency.I
            val n = detail.letterFrequency.N
            val t = detail.letterFrequency.T
            val p = detail.letterFrequency.P
            val e = detail.letterFrequency.E
            val s = detail.letterFrequency.S
            val f1 = if (f == 0) 1 else f
            val j1 = if (j == 0) 1 else j
            val i1 = if (i == 0) 1 else i
            val n1 = if (n == 0) 1 else n
            val t1 = if (t == 0) 1 else t
            val p1 = if (p == 0) 1 else p
            val e1 = if (e == 0) 1 else e
            val s1 = if (s == 0) 1 else s
            val ef = if (f1 > maxScore) maxScore else f1
            val ej = if (j1 > maxScore) maxScore else j1
            val ei = if (i1 > maxScore) maxScore else i1
            val en = if (n1 > maxScore) maxScore else n1
            val et = if (t1 > maxScore) maxScore else t1
            val ep = if (p1 > maxScore) maxScore else p1
            val ee = if (e1 > maxScore) maxScore else e1
            val es = if (s1 > maxScore) maxScore else s1

            // Values are passed in the order F, J, I, N, T, P, E, S, and the radar view receives
            // them in exactly this list order.
            mRadarMapView!!.setValues(listOf(
                ef.toFloat() / maxScore.toFloat(),
                ej.toFloat() / maxScore.toFloat(),
                ei.toFloat() / maxScore.toFloat(),
                en.toFloat() / maxScore.toFloat(),
                et.toFloat() / maxScore.toFloat(),
                ep.toFloat() / maxScore.toFloat(),
                ee.toFloat() / maxScore.toFloat(),
                es.toFloat() / maxScore.toFloat(),
            ))
        }
    }

    /**
     * The code result item is shown only for mode 4.
     */
    private fun isShowCodeResultItem(): Boolean {
        return viewModel.mode == 4
    }

    /**
     * Both analytics events are sent before the view model's reTest runs. Its callback opens the
     * question screen with an empty record and finishes this activity, so Back does not return to
     * the old result.
     */
    private fun startReTest() {
        UMengHelper.onUMEvent(this, "mbti_test_retest")
        UMengHelper.onUMEvent(this, "mbti_start_test_dialog")
        viewModel.reTest {
            toTestQuestionActivity("")
            finish()
        }
    }

    /**
     * The first lambda pulls the WeChat pay payload out of the order response and the second pulls
     * the order id. Both are used by the base pay flow.
     */
    override fun createPayOrderWx() {
        viewModel.createPayOrderWx<CreateTestOrderWxBean>(
            getCreateOrderArg(),
            { it.data.wxPay },
            { it.data.testOrderId })
    }

    /**
     * Same as the WeChat path, but the payload is the Alipay body string.
     */
    override fun createPayOrderAlipay() {
        viewModel.createPayOrderAlipay<CreateTestOrderAlipayBean>(
            getCreateOrderArg(),
            { it.data.aliPay.body },
            { it.data.testOrderId })
    }

    private fun onBtnUnlockClick() {
        showUnlockPayDialog()
    }

    /**
     * The dialog takes the price type at creation time, so a later change does not update an open
     * dialog. Choosing a pay type stores it in viewModel.payType before the order is started, and
     * handleRetention is passed in as its second callback.
     */
    private fun showUnlockPayDialog() {
        mUnlockPayDialog =
            MbtiTestResultUnlockPayDialog(
                viewModel.spendMoney,
                viewModel.spendFirstMoney,
                viewModel.curSpendPriceType.value,
                viewModel.payPersonCount,
                { payType, _ ->
                    viewModel.payType.value = payType
                    onStartCreateOrder()
                },this::handleRetention)
        mUnlockPayDialog!!.show(supportFragmentManager)
    }

    private fun dismissUnlockPayDialog() {
        if (mUnlockPayDialog != null) {
            mUnlockPayDialog!!.dismissAllowingStateLoss()
        }
    }

    /**
     * The retention offer appears only when nothing has been paid, the retention dialog has not
     * been closed on this screen, the price type is unpay (1) and the DAO has no successful
     * retention purchase recorded. Each early return skips it.
     */
    private fun handleRetention() {
        if (viewModel.isPaySuccess()) {
            return
        }

        if (viewModel.isCloseRetentionDialog.value) {
            return
        }

        val haveSuccessRetention = MbtiTestRetentionDaoManager.getHasRetention()

        if (viewModel.curSpendPriceType.value == 1 && !haveSuccessRetention) {
            showRetentionDialog()
        }
    }

    /**
     * Switches to the first price before showing, so an order started from the confirm button
     * sends "first". Closing falls back to unpay unless a payment is in progress, and it sets the
     * closed flag so handleRetention will not show the dialog again.
     */
    private fun showRetentionDialog() {
        viewModel.curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_FIRST
        MbtiTestPayRetentionDialog(
            this,
            viewModel.spendFirstMoney,
            {
                viewModel.isAgreementChecked.value = true
                onStartCreateOrder()
            }, {
                if (!viewModel.isPaying.value) viewModel.curSpendPriceType.value = MbtiTestResultActivity.PAY_PRICE_TYPE_UNPAY
                viewModel.isCloseRetentionDialog.value = true
            }).show()
    }

    /**
     * The only argument is priceType. 2 maps to "first", 3 to "second", and anything else,
     * including 4, to "unpay".
     */
    override fun getCreateOrderArg(): HashMap<String, Any> {
        val args = hashMapOf<String, Any>()
        val priceType = when (viewModel.curSpendPriceType.value) {
            MbtiTestResultActivity.PAY_PRICE_TYPE_FIRST -> "first"
            MbtiTestResultActivity.PAY_PRICE_TYPE_SECOND -> "second"
            else -> "unpay"
        }
        args["priceType"] = priceType
        return args
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Disposed before super so that no further tick writes to the view model after destruction.
     */
    override fun onDestroy() {
        mCarouselDispose?.dispose()
        mCarouselDispose = null
        super.onDestroy()
    }

    /**
     * On cancel the dialog is dismissed and the price is restored. handleRetention may then offer
     * the first price.
     */
    override fun onInvokePayCancel(payType: Int) {
        dismissUnlockPayDialog()
        restoreRetention()
        handleRetention()
    }

    override fun onInvokePayException(payType: Int) {
        restoreRetention()
    }

    override fun onPayFailed() {
        super.onPayFailed()
        restoreRetention()
    }

    /**
     * Reverts to unpay only when the retention dialog was closed earlier and the stored pay type
     * is 2. In every other case the current price type is kept.
     */
    private fun restoreRetention() {
        if (viewModel.isCloseRetentionDialog.value && viewModel.payType.value == 2) {
            viewModel.curSpendPriceType.value = PAY_PRICE_TYPE_UNPAY
        }
    }

    /**
     * The lambda saves the order's createTime as the report time and returns payStatus for the
     * view model to evaluate.
     */
    override fun onQueryPayOrderState() {
        viewModel.queryPayOrderState { resp: QueryTestOrderStatusBean ->
            viewModel.reportTime.value = resp.data.createTime.toLong()
            resp.data.payStatus
        }
    }

    override fun onPaySuccess() {
        dismissUnlockPayDialog()
        BusinessCommonDialog(
            this,
            "",
            "支付成功",
            ""
        ).show()
        // Unpay moves to no-spend, first moves to second, and second moves to no-spend. No-spend
        // has no branch and stays as it is. A first-price purchase is recorded so handleRetention
        // never offers retention again.
        when (viewModel.curSpendPriceType.value) {
            PAY_PRICE_TYPE_UNPAY -> {
                viewModel.curSpendPriceType.value = PAY_PRICE_TYPE_NO_SPEND
            }
            PAY_PRICE_TYPE_FIRST -> {
                viewModel.curSpendPriceType.value = PAY_PRICE_TYPE_SECOND
                MbtiTestRetentionDaoManager.setHasRetention(true)
            }
            PAY_PRICE_TYPE_SECOND -> {
                viewModel.curSpendPriceType.value = PAY_PRICE_TYPE_NO_SPEND
            }
        }
        // After the state change, the change flag is set and the result and user data are fetched
        // again.
        viewModel.hasChange.value = true

        viewModel.getTestResult {}

        viewModel.updateUserCustomData()
    }

    private fun toTestQuestionActivity(record: String) {
        UMengHelper.onUMEvent(this, "mbti_start_test_dialog")
        // mbtiType is not passed on; the new test starts from the record given here.
        TestActivityHelper.startActivity(this, TestQuestionActivity::class.java, TQAArgumentBean(mode = viewModel.mode, version = viewModel.version,
            recordId = viewModel.recordId, record = record, spendId = viewModel.spendId,
            spendGold = viewModel.spendGold, spendMoney = viewModel.spendMoney, spendFirstMoney = viewModel.spendFirstMoney, payPersonCount = viewModel.payPersonCount))
    }

    /**
     * Example: types 1 and 2 are first-locked; after a first-price payment the type is 3, which is
     * no longer first-locked.
     */
    private fun getIsFirstLock(curSpendType: Int): Boolean {
        return curSpendType == PAY_PRICE_TYPE_UNPAY || curSpendType == PAY_PRICE_TYPE_FIRST
    }

    /**
     * Types 1, 2 and 3 count as second-locked; only no-spend (4) unlocks everything.
     */
    private fun getIsSecondLock(curSpendType: Int): Boolean {
        return curSpendType != PAY_PRICE_TYPE_NO_SPEND
    }

    override fun isImmerseStatusBar() = true

    override fun isNeedShowLoad() = true

    companion object {
        const val RESULT_CONTENT_FONT_SIZE = 15
        /**
         * Price-type states run 1 to 4: unpay, first-price offer, second stage after a first
         * payment, and fully paid.
         */
        const val PAY_PRICE_TYPE_UNPAY = 1
        const val PAY_PRICE_TYPE_FIRST = 2
        const val PAY_PRICE_TYPE_SECOND = 3
        const val PAY_PRICE_TYPE_NO_SPEND = 4
    }


}
