/*
 * Hosts four scoring tools on one Compose page: the type extra picks the title, input form and
 * result flow, and the view model keeps one nullable result per tool. Submitting checks and trims
 * the input, shows the loading dialog and calls the view model; each flow's collector hides the
 * dialog when a non-null result arrives, while the composables collect the same flow to draw
 * result cards. Back clears the current result before closing the page, and a null result draws no
 * cards.
 */
package com.selberen.module_home.ui.activity.scoring

import android.os.Bundle
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.ComposeImage
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_home.R
import com.selberen.module_home.bean.XiongJiBean
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.filterNotNull

/**
 * Scoring: name scoring (type 1) and number luck of a car plate (2), a mobile number (3) and a
 * QQ number (4), the type given by the "type" extra.
 */
class ScoringActivity : BaseComposeMvvmActivity<ScoringViewModel>() {

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // A missing extra gives 1, name scoring; any value other than 1 to 3 falls into the QQ
        // branch in back handling, title and body.
        viewModel.setScoringType(intent.getIntExtra("type", 1))
    }

    override fun isImmerseStatusBar() = true

    override fun isNeedShowLoadingDialog() = true

    /**
     * filterNotNull keeps the null written by handleOnBack away from the collectors, so clearing a
     * result never calls hideLoadingDialog; all four flows are collected whatever the type.
     */
    override fun initFlowCollect() {
        collectOn { viewModel.scoringPhoneBean.filterNotNull().collect(PhoneResultHideLoadingCollector(this)) }
        collectOn { viewModel.scoringCarBean.filterNotNull().collect(CarResultHideLoadingCollector(this)) }
        collectOn { viewModel.scoringNameBean.filterNotNull().collect(NameResultHideLoadingCollector(this)) }
        collectOn { viewModel.scoringQQBean.filterNotNull().collect(QqResultHideLoadingCollector(this)) }
    }

    // Back first leaves the result, then closes the page
    fun handleOnBack() {
        // Each branch clears only the current type's result; when it is already null the when
        // falls through to finish. Example: type 3 with a phone result shown: the first back nulls
        // scoringPhoneBean and returns, the second finishes.
        when (viewModel.getScoringType()) {
            1 -> if (viewModel.scoringNameBean.value != null) {
                viewModel.scoringNameBean.value = null
                return
            }

            2 -> if (viewModel.scoringCarBean.value != null) {
                viewModel.scoringCarBean.value = null
                return
            }

            3 -> if (viewModel.scoringPhoneBean.value != null) {
                viewModel.scoringPhoneBean.value = null
                return
            }

            else -> if (viewModel.scoringQQBean.value != null) {
                viewModel.scoringQQBean.value = null
                return
            }
        }
        finish()
    }

    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        // Returns true for both outcomes of handleOnBack, clearing or finishing.
        handleOnBack()
        return true
    }

    @Composable
    override fun ComposeRootView() {
        // Read on each composition; title and body use the same 1, 2, 3, else mapping as
        // handleOnBack.
        val type = viewModel.getScoringType()
        // The header factory receives this Ref holder, not the string itself.
        val title = Ref.ObjectRef<String>()
        title.element = when (type) {
            1 -> "姓名测分"
            2 -> "车牌号测吉凶"
            3 -> "手机号测吉凶"
            else -> "QQ号测吉凶"
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(com.selberen.library_common.R.color.page_background))
        ) {
            // The header bar is a View created by ComposeRootHeaderBarFactory from the title
            // holder and this activity.
            AndroidView(factory = ComposeRootHeaderBarFactory(title, this@ScoringActivity), modifier = Modifier.fillMaxWidth())
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .verticalScroll(rememberScrollState())
                    .padding(14.dp)
            ) {
                when (type) {
                    1 -> NameScoringView()
                    2 -> {
                        // Plain remember keeps the typed plate across recompositions but not
                        // across configuration changes.
                        val cardNumber = remember { mutableStateOf("") }
                        // collectAsState recomposes this branch when the view model sets or clears
                        // the car result.
                        val bean = viewModel.scoringCarBean.collectAsState().value
                        // The submit lambda reuses the placeholder text as the toast for blank
                        // input; otherwise " AB12 " is trimmed to "AB12" and passed to scoringCar.
                        NormalScoringView(
                            R.mipmap.home_icon_scoring_car_input, "请输入车牌号", KeyboardType.Text,
                            cardNumber.value, CarScoringCardNumberHandler(cardNumber)
                        ) { submitNumber(cardNumber, "请输入车牌号") { viewModel.scoringCar(it) } }
                        ResultView(bean)
                    }

                    3 -> {
                        val phoneNumber = remember { mutableStateOf("") }
                        val bean = viewModel.scoringPhoneBean.collectAsState().value
                        // Same form as the car branch, with a phone keyboard and scoringPhone as
                        // the request.
                        NormalScoringView(
                            R.mipmap.home_icon_scoring_phone_input, "请输入手机号", KeyboardType.Phone,
                            phoneNumber.value, PhoneNumberInputHandler(phoneNumber)
                        ) { submitNumber(phoneNumber, "请输入手机号") { viewModel.scoringPhone(it) } }
                        ResultView(bean)
                    }

                    else -> {
                        val qqNumber = remember { mutableStateOf("") }
                        val bean = viewModel.scoringQQBean.collectAsState().value
                        // Same form again, with a number keyboard and scoringQQ as the request.
                        NormalScoringView(
                            R.mipmap.home_icon_scoring_qq_input, "请输入QQ号", KeyboardType.Number,
                            qqNumber.value, QqNumberInputHandler(qqNumber)
                        ) { submitNumber(qqNumber, "请输入QQ号") { viewModel.scoringQQ(it) } }
                        ResultView(bean)
                    }
                }
            }
        }
    }

    /**
     * The blank check returns before showLoadingDialog, so "" or "   " shows only the toast and
     * opens no dialog. Trimming applies to the request only; the field keeps its spaces.
     */
    private fun submitNumber(number: MutableState<String>, tip: String, request: (String) -> Unit) {
        if (number.value.isBlank()) {
            ToastUtil.show(tip)
            return
        }
        // This dialog is hidden when the collector for the type's result flow receives a non-null
        // value.
        showLoadingDialog()
        request(number.value.trim())
    }

    @Composable
    private fun NameScoringView() {
        val xing = remember { mutableStateOf("") }
        val ming = remember { mutableStateOf("") }
        // A null list draws no cards; each element otherwise gives one untitled ResultCard.
        val expList = viewModel.scoringNameBean.collectAsState().value
        ComposeImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .clip(RoundedCornerShape(10.dp)),
            resId = R.mipmap.home_bg_scoring_name
        )
        Spacer(modifier = Modifier.height(14.dp))
        ScoringInputRow(R.mipmap.home_icon_scoring_name_input, "请输入姓氏", KeyboardType.Text, xing.value,
            SurnameChangeHandler(SurnameInputHandler(xing)))
        Spacer(modifier = Modifier.height(10.dp))
        ScoringInputRow(R.mipmap.home_icon_scoring_name_input, "请输入名", KeyboardType.Text, ming.value,
            GivenNameChangeHandler(GivenNameInputHandler(ming)))
        Spacer(modifier = Modifier.height(20.dp))
        // The trimmed names are read during composition, and typing recomposes this view through
        // the remembered states, so each new action holds the current text.
        ScoringButton(NameSubmitAction(xing.value.trim(), ming.value.trim(), this@ScoringActivity))
        if (expList != null) {
            for (item in expList) {
                // A null title makes ResultCard skip the heading and draw only the lines.
                ResultCard(null, item.expList)
            }
        }
    }

    @Composable
    private fun NormalScoringView(
        icon: Int,
        hint: String,
        keyboardType: KeyboardType,
        value: String,
        onChange: (String) -> Unit,
        onClick: () -> Unit
    ) {
        ComposeImage(
            modifier = Modifier
                .fillMaxWidth()
                .height(120.dp)
                .clip(RoundedCornerShape(10.dp)),
            resId = R.mipmap.home_bg_scoring
        )
        Spacer(modifier = Modifier.height(14.dp))
        // Edits go through NormalScoringValueFilter, which also receives the keyboard type and
        // current value, rather than straight to onChange.
        ScoringInputRow(icon, hint, keyboardType, value, NormalScoringValueFilter(keyboardType, onChange, value))
        Spacer(modifier = Modifier.height(20.dp))
        ScoringButton(NormalScoringClickAction(onClick))
    }

    @Composable
    private fun ScoringInputRow(icon: Int, hint: String, keyboardType: KeyboardType, value: String, onChange: (String) -> Unit) {
        // Clip precedes background so the white fill is rounded, and padding follows it so the
        // 14dp and 12dp gaps lie inside the white area; weight(1f) gives the field the width left
        // after the 18dp icon and 10dp spacer.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(22.dp))
                .background(Color.White)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            ComposeImage(modifier = Modifier.size(18.dp), resId = icon)
            Spacer(modifier = Modifier.width(10.dp))
            InputField(
                value = value,
                onValueChange = onChange,
                modifier = Modifier.weight(1f),
                keyboardOptions = KeyboardOptions(keyboardType = keyboardType),
                placeholder = { Text(text = hint, color = Color(0xFFB3B3B3), fontSize = 13.sp) }
            )
        }
    }

    @Composable
    private fun ScoringButton(onClick: () -> Unit) {
        // A null indication means presses show no visual feedback, and the remembered interaction
        // source stays one instance across recompositions.
        ComposeButton(
            modifier = Modifier
                .fillMaxWidth()
                .height(44.dp)
                .clip(RoundedCornerShape(22.dp))
                .background(colorResource(com.selberen.library_common.R.color.primary))
                .clickable(remember { MutableInteractionSource() }, null, onClick = ScoringButtonClickAction(onClick)),
            content = scoringButtonLabel
        )
    }

    @Composable
    private fun ResultView(bean: XiongJiBean.DataBean?) {
        // With no result nothing is drawn, not even the spacer.
        if (bean == null) return
        ResultCard(bean.title, bean.expList)
    }

    @Composable
    private fun ResultCard(title: String?, lines: List<String>) {
        // Each card draws its own top spacer, so consecutive cards sit 14dp apart.
        Spacer(modifier = Modifier.height(14.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(10.dp))
                .background(Color.White)
                .padding(14.dp),
            verticalArrangement = Arrangement.Top
        ) {
            // isNullOrEmpty covers both the null title of name cards and an empty title, and
            // smart-casts title to String for Text.
            if (!title.isNullOrEmpty()) {
                Text(text = title, color = Color(0xFFCE3434), fontSize = 16.sp)
                Spacer(modifier = Modifier.height(8.dp))
            }
            // Every line is its own Text with 6dp bottom padding; an empty list leaves only the
            // padded white card.
            for (line in lines) {
                Text(text = line, color = Color(0xFF333333), fontSize = 14.sp, modifier = Modifier.padding(bottom = 6.dp))
            }
        }
    }
}
