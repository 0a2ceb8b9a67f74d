/*
 * Runs a two-state Compose screen: a form collects name, gender, birth date and shichen, and the
 * screen switches to a chart of palaces once viewModel.zwdsBean holds a result. The view model
 * owns gender, year, month, day, hour and zwdsBean. The activity keeps the typed name and the
 * shown date and shichen labels in Compose state. A non-null zwdsBean switches to the result view.
 * Back clears it to return to the form, with the typed name and chosen shichen still in place.
 */
package com.selberen.module_mine.ui.activity.zwds

import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.ui.dialog.ArrayPickerDialog
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px
import com.selberen.module_mine.bean.ZwdsBean
import kotlinx.coroutines.flow.filterNotNull

/**
 * 紫微斗数：填写姓名、性别、出生日期和时辰后排盘，结果为命盘的十二宫
 */
@Route(path = "/mine/ZiWeiDouShuActivity")
class ZiWeiDouShuActivity : BaseComposeMvvmActivity<ZiWeiDouShuViewModel>() {

    /**
     * The list is also given to ZwdsFormShiChenPick, and indexOf below maps the shown label back
     * to the picker's start row, so the entries must stay unique.
     */
    private val shichens = listOf("子时", "丑时", "寅时", "卯时", "辰时", "巳时", "午时", "未时", "申时", "酉时", "戌时", "亥时")

    /**
     * Kept on the activity rather than in remember, so the chosen label survives FormView leaving
     * composition while the chart is shown. It starts at the first entry.
     */
    private val shichenState = mutableStateOf(shichens[0])

    override fun initFlowCollect() {
        collectOn {
            // filterNotNull means clearing zwdsBean on back never reaches ZwdsResultCollector;
            // only actual results do.
            viewModel.zwdsBean.filterNotNull().collect(ZwdsResultCollector(this))
        }
    }

    // Back first leaves the chart, then closes the page
    fun handleOnBack() {
        // A non-null result means the chart is showing. Nulling it makes ComposeRootView recompose
        // into the form and keeps the activity open.
        if (viewModel.zwdsBean.value != null) {
            viewModel.zwdsBean.value = null
            return
        }
        // Reached only when the form is already showing, so a second back press closes the page.
        finish()
    }

    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        // Every back key goes through handleOnBack and is reported as handled, whichever branch
        // ran.
        return true
    }

    override fun isImmerseStatusBar() = true

    @Composable
    override fun ComposeRootView() {
        // Remembered above both branches, so the typed name is still there when back returns from
        // the chart to the form.
        val name = remember { mutableStateOf("") }
        // zwdsBean is read through collectAsState, so each new value, including null, recomposes
        // this function and picks the branch below.
        val result by viewModel.zwdsBean.collectAsState()
        Column(modifier = Modifier.background(colorResource(R.color.page_background))) {
            AndroidView(
                factory = {
                    HeaderBarView(it, "紫微斗数", false, dp2px(75), ColorUtil.getResourceColor(context, R.color.primary), false, 3).apply {
                        // The header's back arrow is routed through a listener holding this
                        // activity.
                        setOnGoBackListener(ComposeRootGoBackListener(this@ZiWeiDouShuActivity))
                    }
                }, modifier = Modifier.fillMaxWidth()
            )
            if (result == null) {
                // The form gets the current name plus a callback built around the name state, so
                // typing writes back into the remembered value.
                FormView(name.value, ZwdsFormNameChange(ComposeRootNameSetter(name)))
            } else {
                // The !! is needed because result is a delegated property, which Kotlin will not
                // smart-cast after the null check above.
                ResultView(name.value, result!!)
            }
        }
    }

    @Composable
    private fun FormView(name: String, onNameChange: (String) -> Unit) {
        // Compared against "m" and "f" below. Any other value, including the initial one if it is
        // neither, leaves both buttons unselected.
        val gender by viewModel.gender.collectAsState()
        // Built once from the view model's date fields and afterwards changed only by the picker
        // callback. For year 1990, month 5 and day 3 it reads 1990年5月3日.
        val birthDay = remember { mutableStateOf("${viewModel.year}年${viewModel.month}月${viewModel.day}日") }
        // remember hands back the activity-level state, so the shichen label outlives this
        // composable.
        val shichen = remember { shichenState }
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 16.dp)) {
            FormRow("姓名") {
                InputField(
                    value = name,
                    onValueChange = onNameChange,
                    modifier = Modifier.fillMaxWidth(),
                    placeholder = { Text("请输入姓名", fontSize = 13.sp, color = Color(0xFFB5B2B2)) }
                )
            }
            FormRow("性别") {
                // Both gender buttons share this one setter, each wrapped by its own select
                // adapter.
                val onGender: (String) -> Unit = { viewModel.gender.value = it }
                GenderButton("男", gender == "m", ZwdsFormMaleSelect(onGender))
                GenderButton("女", gender == "f", ZwdsFormFemaleSelect(onGender))
            }
            FormRow("出生日期") {
                Text(birthDay.value, fontSize = 14.sp, color = Color(0xFF3C3838), modifier = Modifier.clickable {
                    // Each tap opens a new picker. Its callback is the only place the date label
                    // changes.
                    TimePickerDialogHelper.showTimePickerDialog(this@ZiWeiDouShuActivity, true,
                        block = ZwdsFormBirthDayChange { year, month, day ->
                            viewModel.year = year
                            viewModel.month = month
                            viewModel.day = day
                            // The view model is updated before the label, so the shown date always
                            // matches what will be submitted.
                            birthDay.value = "${year}年${month}月${day}日"
                        })
                })
            }
            FormRow("出生时辰") {
                Text(shichen.value, fontSize = 14.sp, color = Color(0xFF3C3838), modifier = Modifier.clickable {
                    // The picker opens on the currently shown label. A label missing from shichens
                    // would give a start index of -1.
                    ArrayPickerDialog(this@ZiWeiDouShuActivity, "出生时辰", shichens, shichens.indexOf(shichen.value),
                        mBlock = ZwdsFormShiChenPick({ hour, label ->
                            viewModel.hour = hour
                            // hour goes to the view model for submission, while the label only
                            // drives the display.
                            shichen.value = label
                        }, shichens)).show()
                })
            }
            // clip comes before background, so the gradient is drawn inside the rounded shape. A
            // 21dp radius on a 42dp height gives fully round ends, and clickable after clip keeps
            // the ripple inside them.
            ComposeButton(
                modifier = Modifier
                    .padding(top = 30.dp)
                    .fillMaxWidth()
                    .height(42.dp)
                    .clip(RoundedCornerShape(21.dp))
                    .background(Brush.horizontalGradient(listOf(Color(0xFFF97070), Color(0xFFE54E5D))))
                    .clickable(onClick = ZwdsFormSubmit(name, this@ZiWeiDouShuActivity)),
                content = ZwdsButtonLabels.submitLabel
            )
        }
    }

    @Composable
    private fun FormRow(label: String, content: @Composable () -> Unit) {
        // The first padding is outer spacing outside the white card. The padding after background
        // becomes inner spacing inside it.
        Row(
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(horizontal = 14.dp, vertical = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(label, fontSize = 14.sp, color = Color(0xFF635F5F), modifier = Modifier.padding(end = 16.dp))
            // Slot content sits after the label in the same row and is centred vertically with it.
            content()
        }
    }

    @Composable
    private fun GenderButton(label: String, isSelected: Boolean, onClick: () -> Unit) {
        // Selection changes only the colours. A click on the already selected button still calls
        // onClick.
        ComposeButton(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(width = 56.dp, height = 28.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(if (isSelected) colorResource(R.color.primary) else Color(0xFFF0EEEE))
                .clickable(onClick = onClick)
        ) {
            Text(label, fontSize = 13.sp, color = if (isSelected) Color.White else Color(0xFF635F5F))
        }
    }

    @Composable
    private fun ResultView(name: String, result: ZwdsBean.DataBean.ResultBean) {
        // verticalScroll is applied before padding, so the padding lies inside the scrolling
        // content and scrolls with it.
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(14.dp)) {
            // name is the form's value as typed, so an empty name shows nothing before the two
            // fields.
            Text("$name  ${result.yy}  ${result.sx}", fontSize = 15.sp, color = Color(0xFF333333))
            Text("五行局：${result.wx}  命宫：${result.mg}  命主：${result.mz}", fontSize = 13.sp, color = Color(0xFF635F5F),
                modifier = Modifier.padding(top = 6.dp))
            Text("${result.sg}  ${result.sz}", fontSize = 13.sp, color = Color(0xFF635F5F), modifier = Modifier.padding(top = 4.dp))
            // chunked(3) puts three palaces per row in list order, so twelve entries give four
            // rows. If the count is not a multiple of three, the last row is shorter and its cells
            // stretch to share the full width.
            result.pan.chunked(3).forEach { row ->
                Row(modifier = Modifier.padding(top = 8.dp).fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // weight(1f) gives each palace an equal share of the row width left after the
                    // 8dp gaps.
                    row.forEach { palace ->
                        Column(
                            modifier = Modifier
                                .weight(1f)
                                .clip(RoundedCornerShape(6.dp))
                                .background(Color.White)
                                .padding(8.dp)
                        ) {
                            Text("${palace.palace}·${palace.branch}", fontSize = 13.sp, color = colorResource(R.color.primary))
                            // main, assist and twelve are each joined with spaces. An empty list
                            // yields an empty line, not a missing one.
                            Text(palace.main.joinToString(" "), fontSize = 12.sp, color = Color(0xFF333333))
                            Text(palace.assist.joinToString(" "), fontSize = 11.sp, color = Color(0xFF8F8B8B))
                            Text("${palace.bLimit} ${palace.twelve.joinToString(" ")}", fontSize = 11.sp, color = Color(0xFF8F8B8B))
                        }
                    }
                }
            }
        }
    }
}
