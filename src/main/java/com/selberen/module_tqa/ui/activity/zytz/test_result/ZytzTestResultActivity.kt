/*
 * Shows the result screen of a nine-category body-type questionnaire, built with Compose on top of
 * a view-model base activity. Arguments from the launching intent are copied into the view model,
 * then the screen renders from its flows: testResultBean, isLock, fakeResultTzIdx and
 * spendGoldFlow. While isLock is true, a one-second timer keeps changing the placeholder index,
 * and the two detail sections render inside embedded ComposeViews with a plain View laid over
 * them. The unlock button checks the user's gold, confirms through dialogs, exchanges and then
 * requests the result. The retest button confirms, resets through the view model, opens the
 * question screen and finishes this one.
 */
package com.selberen.module_tqa.ui.activity.zytz.test_result

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.module_tqa.R
import com.selberen.module_tqa.bean.ZytzResultBean
import com.selberen.module_tqa.structs.ResultDetailBlurryViewObject
import com.selberen.module_tqa.ui.activity.test_question.TestQuestionActivity
import com.selberen.module_tqa.ui.dialog.TestGoldEnoughDialog
import com.selberen.module_tqa.ui.dialog.TestGoldNotEnoughDialog
import com.selberen.module_tqa.ui.dialog.TestReTestDialog
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import kotlin.random.Random

/**
 * Supplies its UI through ComposeRootView, and each screen action goes through the view model,
 * which is cast to ZytzTestResultViewModel wherever its flows or callbacks are needed.
 */
class ZytzTestResultActivity : BaseComposeMvvmActivity<ZytzTestResultViewModel>() {

    /**
     * These tags pick which of the two holder objects stores the embedded ComposeView of a detail
     * section.
     */
    companion object {
        const val RESULT_TAG_LXTZ = "lxtz"
        const val RESULT_TAG_KXYS = "kxys"
    }

    /**
     * Holds the carousel timer's subscription. It is disposed by the timer itself once unlocked,
     * or in onDestroy.
     */
    private var mCarouselDispose: Disposable? = null

    /**
     * Each holder keeps the ComposeView last created for its section, so that a later composition
     * can post work to that same view.
     */
    var mLxtzRdbvObject = ResultDetailBlurryViewObject()
    var mKxysRdbvObject = ResultDetailBlurryViewObject()

    /**
     * The extra is cast to a non-nullable type, so an intent without "tqa_arguments" throws here
     * instead of being skipped.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        intent?.let {
            val bean = it.getSerializableExtra("tqa_arguments") as TQAArgumentBean
            viewModel.mode = bean.mode
            viewModel.recordId = bean.recordId
            viewModel.record = bean.record
            viewModel.spendId = bean.spendId
            viewModel.spendGold = bean.spendGold
            (viewModel as ZytzTestResultViewModel).spendGoldFlow.value = viewModel.spendGold
            viewModel.spendMoney = bean.spendMoney
            viewModel.spendFirstMoney = bean.spendFirstMoney
        }
        // The timer starts here, so it runs from the first frame whether or not the data has
        // loaded.
        initCarousel()
    }

    /**
     * Loading is handed to the view model as a whole, and the UI reacts only through the flows it
     * updates.
     */
    override fun onGetData() {
        viewModel.getData()
    }

    override fun onDestroy() {
        // Disposing before super stops any pending tick from writing to the view model after the
        // activity is torn down.
        mCarouselDispose?.dispose()
        super.onDestroy()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    /**
     * The interval is counted on the computation scheduler and delivered on the main thread, so
     * the flow write in each tick happens on the UI thread. The first tick comes one second after
     * subscribing.
     */
    private fun initCarousel() {
        val observable = Observable.interval(1L, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.computation())
            .observeOn(AndroidSchedulers.mainThread())
        mCarouselDispose = observable.subscribe {
            // The timer stops itself on the first tick that finds the screen unlocked, so it never
            // writes to the index after unlocking.
            if (!(viewModel as ZytzTestResultViewModel).isLock.value) {
                mCarouselDispose?.dispose()
                return@subscribe
            }
            (viewModel as ZytzTestResultViewModel).fakeResultTzIdx.value =
                Random(System.currentTimeMillis()).nextInt(9) + 1
        }
    }

    @Composable
    override fun ComposeRootView() {
        // Collecting both flows at the root recomposes the whole content column whenever the
        // result or the lock state changes.
        val bean = (viewModel as ZytzTestResultViewModel).testResultBean.collectAsState()
        val isLock = (viewModel as ZytzTestResultViewModel).isLock.collectAsState()
        // 主界面
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFFFBE5D2), Color(0xFFF5E6D8)),
                    )
                ),
            contentAlignment = Alignment.TopStart
        ) {
            // Drawn above the gradient and beneath the column, so the gradient shows only where
            // the image leaves gaps.
            ComposeImage(
                modifier = Modifier.fillMaxSize(),
                resId = R.mipmap.tqa_bg_zytz_test_result,
            )
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The header bar is a classic View built by the factory object and embedded full
                // width above the scrolling content.
                AndroidView(
                    modifier = Modifier.fillMaxWidth(),
                    factory = ZytzComposeRootHeaderBarFactory
                )
                // 内容
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // 概述
                    BriefView(bean = bean.value)
                    // 内容
                    LxtzView(isLock.value)
                    // Of the two cards this one alone has 20dp of bottom padding, which spaces it
                    // from the retest button.
                    KxysView(isLock.value)
                    // 重测按钮
                    ReTestBtnView()
                }
            }
        }
    }

    /**
     * Maps each of the nine keys to its label. An unknown key maps to an empty string, so the
     * title line is then blank and no error is raised.
     */
    private fun getTiZhiChinese(tz: String): String {
        return when (tz) {
            "pinghe" -> "平和质"
            "yangxu" -> "阳虚质"
            "yinxu" -> "阴虚质"
            "tanshi" -> "痰湿质"
            "shire" -> "湿热质"
            "qiyu" -> "气郁质"
            "qixu" -> "气虚质"
            "xueyu" -> "血瘀质"
            "tebing" -> "特禀质"
            else -> ""
        }
    }

    @Composable
    private fun BriefView(bean: ZytzResultBean.DataBean?) {
        // This read makes the brief card recompose on every carousel tick.
        val fakeResultTzIdx = (viewModel as ZytzTestResultViewModel).fakeResultTzIdx.collectAsState()
        // fakeResultTzIdx is 1-based. A value of 3 selects the third label, and any value outside
        // 1 to 9 throws an index error. The flow must therefore hold a valid value before the
        // first tick, one second in.
        val tz = listOf(
            "平和体质",
            "阳虚体质",
            "阴虚体质",
            "痰湿体质",
            "湿热体质",
            "气郁体质",
            "气虚体质",
            "血瘀体质",
            "特禀体质"
        )[fakeResultTzIdx.value - 1]
        val spendGold = (viewModel as ZytzTestResultViewModel).spendGoldFlow.collectAsState()
        val isLock = (viewModel as ZytzTestResultViewModel).isLock.collectAsState()
        // 内容
        Box(
            modifier = Modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier
                        .padding(start = 34.dp, top = 24.dp, end = 34.dp, bottom = 0.dp)
                        .fillMaxWidth(),
                    text = "中医根据不同人的身体状况，把人体分为九种 体质，这九种体质分别为【平和体质】【阳虚体质】【阴虚体质】【痰湿体质】【湿热体质】【气郁体质】【气虚体质】【血瘀体质】【特禀体质】，不同的体质分别有不同的养生方 法。",
                    fontSize = 13.sp,
                    color = Color(0xFF6B4639),
                    lineHeight = 20.sp
                )
                // 概述
                ComposeImage(
                    resId = R.mipmap.tqa_bg_zytz_test_result_brief,
                    modifier = Modifier
                        .padding(top = 5.dp)
                        .size(238.dp, 28.dp)
                )
                // While locked, an 8dp spacer takes the place of the title line.
                if (isLock.value) {
                    Box(modifier = Modifier.height(8.dp))
                } else {
                    Text(
                        modifier = Modifier.padding(top = 8.dp),
                        text = if (isLock.value || bean == null) tz else getTiZhiChinese(bean.tizhi),
                        color = Color(0xFF6B4639),
                        fontSize = 23.sp,
                        fontWeight = FontWeight.Bold,
                    )
                }
                // The unlock button appears only while locked. Once unlocked, a 24dp spacer keeps
                // the same bottom gap as the button's bottom padding.
                if (isLock.value) {
                    // 解锁报告按钮
                    Box(
                        modifier = Modifier
                            .padding(top = 15.dp, bottom = 24.dp)
                            .size(240.dp, 68.dp)
                            .clip(shape = RoundedCornerShape(5.dp))
                            .background(
                                brush = Brush.horizontalGradient(
                                    colors = listOf(Color(0xFFD6AB6D), Color(0xFFD0A17A)),
                                )
                            )
                            .clickable(true) {
                                // Starts the gold check and exchange chain in onUnLockBtnClick.
                                onUnLockBtnClick()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Column(horizontalAlignment = Alignment.CenterHorizontally) {
                            Text(
                                text = "解锁我的结果报告",
                                color = Color.White,
                                fontSize = 20.sp
                            )
                            Text(
                                modifier = Modifier.padding(top = 4.dp),
                                text = "限时优惠：${spendGold.value}福币",
                                color = Color.White,
                                fontSize = 12.sp
                            )
                        }
                    }
                } else {
                    Box(modifier = Modifier.height(24.dp))
                }

            }
        }
    }

    /**
     * Returns silently when there is no user info or the price is 0. If gold is below the price,
     * only the not-enough dialog opens and block never runs. For example, 50 gold against a price
     * of 80 lands there. Otherwise the confirm dialog's callback runs exchangeTest, and block runs
     * only from exchangeTest's own callback.
     */
    private fun beforeCheckGold(block: () -> Unit) {
        UserInfoManager.userInfo ?: return
        if (viewModel.spendGold == 0) return
        // Read again after the null check above, which returned early when userInfo was absent.
        val userInfo = UserInfoManager.userInfo!!
        if (userInfo.gold < viewModel.spendGold) {
            TestGoldNotEnoughDialog(context, userInfo.gold) { }.show()
        } else {
            TestGoldEnoughDialog(context, viewModel.spendGold) {
                (viewModel as ZytzTestResultViewModel).exchangeTest {
                    block()
                }
            }.show()
        }
    }

    /**
     * The request for the result runs only after the gold check passes, the user confirms and
     * exchangeTest calls back.
     */
    private fun onUnLockBtnClick() {
        beforeCheckGold {
            (viewModel as ZytzTestResultViewModel).getTestResult { }
        }
    }

    /**
     * A card with a gradient title bar. Its detail body is drawn inline or under the overlay,
     * depending on isLock.
     */
    @Composable
    private fun LxtzView(isLock: Boolean) {
        Box(
            modifier = Modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 0.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // 标题
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFD0A17B), Color(0xFFD6AA6D)),
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .fillMaxWidth(),
                        text = "类型特征",
                        color = Color.White,
                        fontSize = 18.sp
                    )
                }
                // 详情
                ResultDetailBlurryView(
                    isLock = isLock,
                    tag = RESULT_TAG_LXTZ,
                ) {
                    LxtzResultDetailView() // 详情内容
                }
            }
        }
    }

    /**
     * Emits nothing until testResultBean holds a value, so the section has no body before the data
     * arrives.
     */
    @Composable
    private fun LxtzResultDetailView() {
        val bean = (viewModel as ZytzTestResultViewModel).testResultBean.collectAsState().value
            ?: return
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .onSizeChanged { },
            horizontalAlignment = Alignment.Start
        ) {
            ContentItemView(
                title = "总体特征",
                content = bean.zongtitezheng
            )
            ContentItemView(
                title = "形体特征",
                content = bean.xingti
            )
            ContentItemView(
                title = "常见表现",
                content = bean.changjianbiaoxian
            )
            ContentItemView(
                title = "心理特征",
                content = bean.xinlitezheng
            )
            ContentItemView(
                title = "发病倾向",
                content = bean.fabingqingxiang
            )
            ContentItemView(
                title = "对外界环境适应能力",
                content = bean.shiyingnengli
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * Unlocked, the content composes directly in this tree. Locked, it is hosted in an embedded
     * ComposeView, and a plain View is stacked over it at the same bounds.
     */
    @Composable
    private fun ResultDetailBlurryView(
        isLock: Boolean,
        tag: String,
        content: @Composable () -> Unit,
    ) {
        if (!isLock) {
            // 展示内容
            content()
        } else {
            // The embedded view sets the Box's height, and the overlay uses matchParentSize so
            // that it takes that size without adding to it.
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // 离屏渲染内容
                AndroidResultDetailView(
                    content = content,
                    tag = tag,
                    onPost = { cpv -> cpv.invalidate() }
                )
                // Stacked after the content, the overlay View is drawn over it and covers its
                // whole area.
                if (isLock) {
                    // 覆盖在内容上方的遮罩
                    AndroidView(
                        modifier = Modifier.matchParentSize(),
                        factory = { context -> View(context) }
                    )
                }
            }
        }
    }

    /**
     * On every composition, onPost is posted to the ComposeView stored for the tag, so existing
     * views are refreshed as well as new ones. The factory runs only when the AndroidView is first
     * created. It builds the ComposeView, stores it in the matching holder and posts onPost once.
     */
    @Composable
    private fun AndroidResultDetailView(
        content: @Composable () -> Unit,
        tag: String,
        onPost: (ComposeView) -> Unit,
    ) {
        // A tag other than the two constants skips the holders, but the content is still rendered.
        if (tag == RESULT_TAG_LXTZ) {
            mLxtzRdbvObject.cpv?.let { cpv ->
                cpv.post {
                    onPost(cpv)
                }
            }
        } else if (tag == RESULT_TAG_KXYS) {
            mKxysRdbvObject.cpv?.let { cpv ->
                cpv.post {
                    onPost(cpv)
                }
            }
        }
        AndroidView(
            modifier = Modifier.fillMaxWidth(),
            factory = { context ->
                ComposeView(context).apply {
                    // The lambda composes in the nested view's own composition, so the flow reads
                    // inside it run there.
                    setContent { content() }
                    if (tag == RESULT_TAG_LXTZ) {
                        mLxtzRdbvObject.cpv = this
                    } else if (tag == RESULT_TAG_KXYS) {
                        mKxysRdbvObject.cpv = this
                    }
                    // Posting defers onPost until the view's queued message runs, so here the
                    // invalidate happens after the view is attached, not during the factory call.
                    post { onPost(this) }
                }
            }
        )
    }

    /**
     * Same layout as LxtzView, with the other tag, so the two sections keep separate embedded
     * views.
     */
    @Composable
    private fun KxysView(isLock: Boolean) {
        Box(
            modifier = Modifier
                .padding(start = 14.dp, top = 14.dp, end = 14.dp, bottom = 20.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(Color.White)
                .fillMaxWidth(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.Start
            ) {
                // 标题
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(Color(0xFFD0A17B), Color(0xFFD6AA6D)),
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        modifier = Modifier
                            .padding(start = 14.dp)
                            .fillMaxWidth(),
                        text = "科学养生",
                        color = Color.White,
                        fontSize = 18.sp
                    )
                }
                // 详情
                ResultDetailBlurryView(
                    isLock = isLock,
                    tag = RESULT_TAG_KXYS
                ) {
                    KxysResultDetailView() // 详情内容
                }
            }
        }
    }

    /**
     * Like LxtzResultDetailView, it renders nothing while the result is null.
     */
    @Composable
    private fun KxysResultDetailView() {
        val bean = (viewModel as ZytzTestResultViewModel).testResultBean.collectAsState().value
            ?: return
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start
        ) {
            ContentItemView(
                title = "饮食调理",
                content = bean.yinshitiaojie,
            )
            ContentItemView(
                title = "药膳调理",
                content = bean.yaoshantiaoli,
            )
            ContentItemView(
                title = "运动健身",
                content = bean.yundongjianshen,
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }

    /**
     * A bold title line followed by body text, both in the same brown, with 18dp of space above
     * each item.
     */
    @Composable
    private fun ContentItemView(
        title: String,
        content: String,
    ) {
        Column(
            modifier = Modifier.padding(start = 14.dp, top = 18.dp, end = 14.dp, bottom = 0.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                color = Color(0xFF6B4639),
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                modifier = Modifier.padding(top = 4.dp),
                text = content,
                color = Color(0xFF6B4639),
                fontSize = 14.sp,
                lineHeight = 20.sp
            )
        }
    }

    /**
     * A tap opens a confirmation dialog, and the retest starts only from that dialog's callback.
     */
    @Composable
    private fun ReTestBtnView() {
        Box(
            modifier = Modifier
                .padding(top = 48.dp, bottom = 48.dp)
                .size(230.dp, 40.dp)
                .clip(shape = RoundedCornerShape(10.dp))
                .background(
                    brush = Brush.horizontalGradient(
                        colors = listOf(Color(0xFFD6AB6D), Color(0xFFD0A17A)),
                    )
                )
                .clickable(true) {
                    TestReTestDialog(context) { startReTest() }.show()
                },
            contentAlignment = Alignment.Center
        ) {
            Text(
                text = "重新测一测",
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }

    /**
     * After the view model's reTest calls back, the question screen opens and this activity
     * finishes, so Back does not return to the old result.
     */
    fun startReTest() {
        (viewModel as ZytzTestResultViewModel).reTest {
            toTestQuestionActivity("")
            finish()
        }
    }

    /**
     * Builds the launch arguments from the fixed 3 and "physique", the given record, and the
     * current recordId and spend fields from the view model.
     */
    private fun toTestQuestionActivity(record: String) {
        val bean = TQAArgumentBean(
            3,
            "physique",
            viewModel.recordId,
            record,
            viewModel.spendId,
            viewModel.spendGold,
            viewModel.spendMoney
        )
        TestActivityHelper.startActivity(context, TestQuestionActivity::class.java, bean)
    }

}
