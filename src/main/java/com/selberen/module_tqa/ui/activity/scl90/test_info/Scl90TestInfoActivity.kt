/*
 * Reads the test arguments passed in through the launching intent, then shows a Compose form where
 * the user picks a gender and an age before the test continues. The choice lives in the view
 * model's gender and ageIdx state. The form reads that state through collectAsState and writes it
 * from its click handlers, so each tap recomposes the checkboxes and the age label. The confirm
 * button checks both values and forwards every incoming argument, plus the chosen gender code and
 * age index, to TestProgressActivity, then closes this screen.
 */
package com.selberen.module_tqa.ui.activity.scl90.test_info

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Divider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.bean.tqa.TQAArgumentBean
import com.selberen.library_business.helper.TestActivityHelper
import com.selberen.library_business.ui.dialog.ArrayPickerDialog
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.util.ToastUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_tqa.R
import com.selberen.module_tqa.ui.activity.scl90.test_pay.Scl90TestPayActivity
import com.selberen.module_tqa.ui.activity.test_progress.TestProgressActivity

/**
 * Keeps the incoming arguments in plain fields so they can be rebuilt into a new TQAArgumentBean
 * when the user leaves the screen; the view model owns only the gender and age choice.
 */
class Scl90TestInfoActivity :
    BaseComposeMvvmActivity<Scl90TestInfoViewModel>() {

    /**
     * None of the payment and record fields is read or changed here: each is copied from the
     * incoming bean in initView and written back unchanged into the outgoing bean, in the same
     * constructor position.
     */
    private var spendFirstMoney = 0f //支付的优惠价格
    private var spendMoney = 0f //支付金额,默认为0
    private var spendId = 0   //支付详情ID
    private var spendGold = 0  //支付金币数
    private var recordId = 0   //答题记录ID
    private var payPersonCount = 0  //支付人数

    /**
     * Like the payment fields, mode, version and record are passed through untouched; their
     * defaults matter only if initView never copies the incoming bean.
     */
    private var mode = 1   //模式
    private var version = ""  //数据版本
    private var record = ""  //答题记录


    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The non-null cast throws if the "tqa_arguments" extra is missing or is not a
        // TQAArgumentBean, so every caller must start this screen with that extra set.
        intent?.apply {
            (this.getSerializableExtra("tqa_arguments") as TQAArgumentBean).let {
                mode = it.mode
                version = it.version
                recordId = it.recordId
                record = it.record
                spendId = it.spendId
                spendGold = it.spendGold
                spendMoney = it.spendMoney
                spendFirstMoney = it.spendFirstMoney
                payPersonCount = it.payPersonCount
            }
        }
    }

    @Composable
    override fun ComposeRootView() {

        // Collecting both flows as Compose state is what makes the checkbox images and the age
        // label redraw after a click writes a new value into the view model.
        val genderState = viewModel.gender.collectAsState()
        val ageState = viewModel.ageIdx.collectAsState()

        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart
            ) {
                // The background image is 342 dp tall while the form column starts 230 dp from the
                // top, so the form overlaps the lower 112 dp of the image.
                ComposeImage(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(342.dp),
                    resId = R.mipmap.tqa_bg_scl90_test_info
                )

                //header_bar
                AndroidView(
                    factory = {
                        HeaderBarView(it, "", false, dp2px(75), 0, false, 3)
                    },
                    modifier = Modifier.fillMaxWidth()
                )

                Column(
                    modifier = Modifier
                        .padding(top = 230.dp)
                        .fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {

                    // The weighted Spacer takes all free width, which pushes the two gender
                    // options against the right padding while the label stays on the left.
                    Row(
                        modifier = Modifier
                            .padding(horizontal = 40.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "性别",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )

                        Spacer(modifier = Modifier.weight(1f))

                        ComposeImage(
                            modifier = Modifier
                                .size(18.dp)
                                .clickable {
                                    // Gender is stored as a code: 1 for the 男 option here and 2
                                    // for 女 below. A value of 0 means nothing is chosen yet, and
                                    // confirm rejects it.
                                    viewModel.gender.value = 1
                                },
                            resId = if (genderState.value == 1) {
                                R.mipmap.tqa_icon_checkbox_scl90_gender_selected
                            } else {
                                R.mipmap.tqa_icon_checkbox_scl90_gender_normal
                            }
                        )
                        Text(
                            modifier = Modifier.padding(start = 8.dp),
                            text = "男",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )

                        ComposeImage(
                            modifier = Modifier
                                .padding(start = 15.dp)
                                .size(18.dp)
                                .clickable {
                                    viewModel.gender.value = 2
                                },
                            resId = if (genderState.value == 2) {
                                R.mipmap.tqa_icon_checkbox_scl90_gender_selected
                            } else {
                                R.mipmap.tqa_icon_checkbox_scl90_gender_normal
                            }
                        )
                        Text(
                            modifier = Modifier.padding(start = 5.dp),
                            text = "女",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )
                    }

                    Divider(
                        modifier = Modifier.width(258.dp),
                        thickness = 0.5.dp,
                        color = Color(0x3300C0A9)
                    )

                    Row(
                        modifier = Modifier
                            .padding(horizontal = 40.dp, vertical = 0.dp)
                            .fillMaxWidth()
                            .height(48.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = "年龄",
                            color = Color(0xFF333333),
                            fontSize = 14.sp
                        )
                        Spacer(modifier = Modifier.weight(1f))

                        // A 12 dp corner radius on a 24 dp high chip gives it fully round ends.
                        Box(
                            modifier = Modifier
                                .size(88.dp, 24.dp)
                                .clip(RoundedCornerShape(12.dp))
                                .background(Color(0xFF00C0A9))
                                .clickable {
                                    //点击事件
                                    ArrayPickerDialog(
                                        this@Scl90TestInfoActivity,
                                        "年龄",
                                        viewModel.ageList,
                                        0,
                                        false,
                                        android.graphics.Color.parseColor("#00C0A9"),
                                        null
                                    ) {
                                        // The picker reports the chosen position in
                                        // viewModel.ageList. Storing that index, not the label,
                                        // lets both the chip text and the outgoing bean derive
                                        // from it. A new dialog is built on every tap.
                                        viewModel.ageIdx.value = it
                                    }.show()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Row(
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // An ageIdx of -1 means no choice yet and shows the 请选择
                                // placeholder. Any other value is used as a list index, so 3 shows
                                // ageList[3], and the value must stay within the list's bounds.
                                val age = if (ageState.value == -1) {
                                    "请选择"
                                } else {
                                    viewModel.ageList[ageState.value]
                                }
                                Text(
                                    text = age,
                                    color = Color(0xFFFFFFFF),
                                    fontSize = 14.sp
                                )
                                ComposeImage(
                                    modifier = Modifier
                                        .padding(start = 5.dp)
                                        .size(10.dp),
                                    resId = R.mipmap.tqa_icon_arrow_scl90_test_info_age
                                )
                            }
                        }
                    }
                }
            }

            ComposeImage(
                modifier = Modifier
                    .padding(top = 23.dp)
                    .size(278.dp, 42.dp)
                    .clickable {
                        onCheckResultClick()
                    },
                resId = R.mipmap.tqa_bg_btn_scl90_test_info_confirm
            )
        }
    }

    /**
     * Checks run in order, gender first, so a tap with nothing chosen shows only the gender toast
     * and returns before the age check.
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

        // Arguments are positional and must match the incoming bean's order. The two empty strings
        // fill the slots before gender and age, which are passed as the raw code and the list
        // index.
        val bean = TQAArgumentBean(
            mode,
            version,
            recordId,
            record,
            spendId,
            spendGold,
            spendMoney,
            spendFirstMoney,
            payPersonCount,
            "",
            "",
            viewModel.gender.value,
            viewModel.ageIdx.value
        )
        // Finishing right after the start removes this screen from the back stack, so going back
        // from the progress screen does not return to the form.
        TestActivityHelper.startActivity(this, TestProgressActivity::class.java, bean)
        finish()
    }

    /**
     * Builds the same bean as onCheckResultClick but sends it to Scl90TestPayActivity. It acts
     * only when both values are non-negative, so while ageIdx is still -1 nothing happens and the
     * screen stays open.
     */
    private fun onLoadCompleted() {
        if (viewModel.gender.value >= 0 && viewModel.ageIdx.value >= 0) {
            val bean = TQAArgumentBean(
                mode,
                version,
                recordId,
                record,
                spendId,
                spendGold,
                spendMoney,
                spendFirstMoney,
                payPersonCount,
                "",
                "",
                viewModel.gender.value,
                viewModel.ageIdx.value
            )
            TestActivityHelper.startActivity(this, Scl90TestPayActivity::class.java, bean)
            finish()
        }
    }

    override fun isImmerseStatusBar() = true


}
