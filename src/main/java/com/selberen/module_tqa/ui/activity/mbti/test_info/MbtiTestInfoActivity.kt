/*
 * Collects a gender choice and an age index before an MBTI test continues. It relays the test
 * arguments it was started with. initView copies the TQAArgumentBean extra into private fields,
 * mounts a Compose form in tqaCpv and starts an image banner in tqaBvp. The banner writes its
 * selected page into viewModel.carouselIdx, which the form reads to highlight one dot. The form
 * writes viewModel.gender and viewModel.ageIdx, and its button runs onCheckResultClick. That
 * method checks both values, then rebuilds the bean from the stored fields for
 * TestProgressActivity. The fields must be filled in initView before any click builds a bean from
 * them.
 */
package com.selberen.module_tqa.ui.activity.mbti.test_info

import android.os.Bundle
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.viewpager2.widget.ViewPager2
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.ui.adapter.SimpleResImageBannerAdapter
import com.selberen.library_business.ui.dialog.ArrayPickerDialog
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_tqa.R
import com.selberen.module_tqa.databinding.TqaActivityMbtiTestInfoBinding
import com.selberen.module_tqa.ui.activity.mbti.test_result.MbtiTestResultActivity
import com.selberen.module_tqa.ui.activity.test_progress.TestProgressActivity

class MbtiTestInfoActivity : BaseMvvmActivity<MbtiTestInfoViewModel, TqaActivityMbtiTestInfoBinding>() {

    /**
     * These defaults last only if intent is null; otherwise all nine fields are overwritten from
     * the bean.
     */
    private var mode = 1
    private var version = ""
    private var recordId = 0
    private var record = ""
    private var spendId = 0
    private var spendGold = 0
    private var spendMoney = 0f
    private var spendFirstMoney = 0f
    private var payPersonCount = 0

    /**
     * Five drawable ids. The same list feeds the banner pages in create and the dot row in
     * FormView, so there is always one dot per page.
     */
    private val mCarouselList = intArrayOf(
        R.mipmap.tqa_bg_mbti_test_info_carousel_1,
        R.mipmap.tqa_bg_mbti_test_info_carousel_2,
        R.mipmap.tqa_bg_mbti_test_info_carousel_3,
        R.mipmap.tqa_bg_mbti_test_info_carousel_4,
        R.mipmap.tqa_bg_mbti_test_info_carousel_5
    ).asList()

    override fun getLayoutId(): Int {
        return R.layout.tqa_activity_mbti_test_info
    }

    /**
     * Runs the base setup first, then reads arguments, builds the form and configures the banner.
     */
    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The extra is required when an intent is present: the non-null cast fails if
        // "tqa_arguments" is missing or is not a TQAArgumentBean.
        intent?.apply {
            (getSerializableExtra("tqa_arguments") as TQAArgumentBean).let { bean ->
                mode = bean.mode
                version = bean.version
                recordId = bean.recordId
                record = bean.record
                spendId = bean.spendId
                spendGold = bean.spendGold
                spendMoney = bean.spendMoney
                spendFirstMoney = bean.spendFirstMoney
                payPersonCount = bean.payPersonCount
            }
        }

        // FormView runs inside the ComposeView. It observes the view model, so it redraws whenever
        // gender, ageIdx or carouselIdx changes.
        databinding.tqaCpv.setContent { FormView() }

        databinding.tqaBvp.apply {
            setAdapter(SimpleResImageBannerAdapter())
            setPageStyle(0)
            setCanLoop(true)
            setIndicatorVisibility(View.GONE)
            // Each page change writes the position into carouselIdx. FormView collects that flow,
            // so the dot with the same index turns highlighted.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    viewModel.carouselIdx.value = position
                }
            })
            registerLifecycleObserver(this@MbtiTestInfoActivity.lifecycle)
            // Hands the five ids to the banner; the callback above is already registered by this
            // point.
            create(mCarouselList)
        }
    }

    /**
     * Reads three view-model flows through collectAsState. Any new value in one of them recomposes
     * this function, so the colours and labels below always reflect the current view-model state.
     */
    @Composable
    private fun FormView() {
        val gender = viewModel.gender.collectAsState()
        val ageIdx = viewModel.ageIdx.collectAsState()
        val carouselIdx = viewModel.carouselIdx.collectAsState()
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                modifier = Modifier.padding(top = 40.dp),
                text = "个人信息确认", color = Color(0xFF302E2E), fontSize = 28.sp, fontWeight = FontWeight.Bold
            )
            Text(
                text = "为确保本次测试的准确性，请务必填写真实信息", color = Color(0xFF302E2E), fontSize = 12.sp
            )
            Box(
                modifier = Modifier
                    .padding(start = 10.dp, top = 32.dp, end = 10.dp, bottom = 0.dp)
                    .fillMaxWidth()
                    .height(216.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(58.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 48.dp), text = "性别", color = Color(0xFF3D3D3C), fontSize = 14.sp
                        )
                        // Choosing this box sets gender to 1. While gender is 1 the box is filled
                        // and its text colour is swapped; gender 0 means nothing is chosen yet.
                        Box(
                            modifier = Modifier
                                .padding(start = 118.dp)
                                .size(width = 54.dp, height = 22.dp)
                                .clip(RoundedCornerShape(11.dp))
                                .background(if (gender.value == 1) Color(0xFF8A7DCC) else Color.White)
                                .clickable { viewModel.gender.value = 1 },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "男", color = if (gender.value == 1) Color.White else Color(0xFF8A7DCC), fontSize = 14.sp)
                        }
                        // Same pattern for value 2. Only one of the two boxes can match gender at
                        // a time, so at most one is drawn filled.
                        Box(
                            modifier = Modifier
                                .padding(start = 10.dp)
                                .size(width = 54.dp, height = 22.dp)
                                .clip(RoundedCornerShape(11.dp))
                                .background(if (gender.value == 2) Color(0xFF8A7DCC) else Color.White)
                                .clickable { viewModel.gender.value = 2 },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "女", color = if (gender.value == 2) Color.White else Color(0xFF8A7DCC), fontSize = 14.sp)
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = Color(0xFFD5D7F7)
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(58.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 48.dp), text = "年龄", color = Color(0xFF3D3D3C), fontSize = 14.sp
                        )
                        Box(
                            modifier = Modifier
                                .padding(start = 118.dp)
                                .size(width = 106.dp, height = 22.dp)
                                .clip(RoundedCornerShape(11.dp))
                                .background(Color(0xFF8A7DCC))
                                .clickable {
                                    // Each click builds and shows a new dialog over
                                    // viewModel.ageList. The picked index is stored in ageIdx, and
                                    // the label below updates on the next recomposition.
                                    ArrayPickerDialog(
                                        this@MbtiTestInfoActivity,
                                        "年龄",
                                        viewModel.ageList,
                                        0,
                                        false,
                                        android.graphics.Color.parseColor("#8A7DCC"),
                                        null
                                    ) { index ->
                                        viewModel.ageIdx.value = index
                                    }.show()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                                // -1 stands for no choice and shows the prompt text. Any other
                                // value indexes ageList directly; for example, ageIdx 3 shows
                                // ageList[3]. A value outside the list's range would throw here.
                                Text(
                                    text = if (ageIdx.value == -1) "请选择" else viewModel.ageList[ageIdx.value],
                                    color = Color.White,
                                    fontSize = 14.sp
                                )
                                ComposeImage(
                                    modifier = Modifier
                                        .padding(start = 4.dp)
                                        .size(width = 24.dp, height = 19.dp),
                                    resId = R.mipmap.tqa_icon_mbti_test_info_age_arrow_down
                                )
                            }
                        }
                    }
                    Divider(
                        modifier = Modifier
                            .padding(horizontal = 20.dp, vertical = 0.dp)
                            .fillMaxWidth(),
                        thickness = 0.5.dp,
                        color = Color(0xFFD5D7F7)
                    )
                    // The only path forward from the form; all checks and navigation happen in
                    // onCheckResultClick.
                    Box(
                        modifier = Modifier
                            .padding(top = 38.dp)
                            .size(width = 202.dp, height = 30.dp)
                            .clip(RoundedCornerShape(15.dp))
                            .background(Color(0xFF8A7DCC))
                            .clickable { onCheckResultClick() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(
                            text = "继续查看结果", color = Color.White, fontSize = 14.sp
                        )
                    }
                }
            }
            Row(
                modifier = Modifier.padding(top = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Draws one 5dp dot per carousel entry. Every dot except the last gets 10dp of end
                // padding. With 5 entries, indices 0–3 are followed by a gap and index 4 is not.
                // The dot whose index equals carouselIdx gets the highlight colour.
                mCarouselList.forEachIndexed { index, _ ->
                    Box(
                        modifier = Modifier
                            .padding(end = if (index < mCarouselList.size - 1) 10.dp else 0.dp)
                            .size(5.dp)
                            .clip(RoundedCornerShape(2.5f.dp))
                            .background(if (index == carouselIdx.value) Color(0xFF8A7DCC) else Color(0xFFA4A1A6))
                    )
                }
            }
        }
    }

    /**
     * Checks run in order: gender first, then age. The first failure shows a toast and returns, so
     * an empty form reports only the missing gender.
     */
    private fun onCheckResultClick() {
        if (viewModel.gender.value == 0) {
            ToastUtil.show("请选择您的性别")
            return
        }
        if (viewModel.ageIdx.value == -1) {
            ToastUtil.show("请选择您的年龄")
            return
        }
        // The new bean carries only the nine fields copied in initView. gender and ageIdx stay in
        // the view model and are not part of it.
        TestActivityHelper.startActivity(
            this,
            TestProgressActivity::class.java,
            TQAArgumentBean(
                mode,
                version,
                recordId,
                record,
                spendId,
                spendGold,
                spendMoney,
                spendFirstMoney,
                payPersonCount
            )
        )
        // Finishing removes this screen from the back stack. Back from the progress screen
        // therefore skips the form.
        finish()
    }

    private fun onLoadCompleted() {
        // Builds the same bean as onCheckResultClick but opens MbtiTestResultActivity. It has no
        // gender or age checks.
        TestActivityHelper.startActivity(
            this,
            MbtiTestResultActivity::class.java,
            TQAArgumentBean(
                mode,
                version,
                recordId,
                record,
                spendId,
                spendGold,
                spendMoney,
                spendFirstMoney,
                payPersonCount
            )
        )
        // As above, the form is closed once the next screen is started.
        finish()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
