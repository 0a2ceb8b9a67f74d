/*
 * Runs a single page with two views: a form for choosing rhyme, line-length and placement options
 * and typing characters, and a result view listing the generated lines. The choice between them is
 * driven by the view model's ctsBean: while it or its list is null the form shows, otherwise the
 * result. The option selections live in the view model as integer codes and are read back through
 * collectAsState, so a tap on a button calls a setter and the highlight follows on recomposition.
 * Leaving the result, by the back key, the header arrow or the return button, clears ctsBean,
 * which brings the form back.
 */
package com.selberen.module_mine.ui.activity.cangtoushi

import com.alibaba.android.arouter.facade.annotation.Route
import android.view.KeyEvent
import android.widget.Toast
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.HeaderBarView
import com.selberen.library_common.ui.view.compose.ComposeButton
import com.selberen.library_common.ui.view.compose.InputField
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

@Route(path = "/mine/CangTouShiActivity")
class CangTouShiActivity: BaseComposeMvvmActivity<CangTouShiViewModel>() {

    /**
     * Collects ctsBean for the activity's lifetime and shows a success toast on every non-null
     * value; the null written when leaving the result view is skipped by the let.
     */
    override fun initFlowCollect() {
        collectOn {
            viewModel.ctsBean.collect {
                it?.let {
                    Toast.makeText(this@CangTouShiActivity, "生成成功", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // Back first leaves the result view, then closes the page
    fun handleOnBack() {
        // Clearing ctsBean is enough to switch views, because ComposeRootView observes it and
        // falls back to the form; the return stops finish() from also closing the page on that
        // same press.
        if (viewModel.ctsBean.value!=null){
            viewModel.ctsBean.value=null
            return
        }
        finish()
    }
    /**
     * Returns true in every case, so the page closes only through the finish() call in
     * handleOnBack and never on a press that only cleared a result.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        return true
    }
    override fun isImmerseStatusBar() = true
    override fun isNeedShowLoad() = true
    @Composable
    override fun ComposeRootView() {
        // The typed text is held at the root rather than inside the form, so it survives the
        // switch to the result view, where it is shown in the summary line, and is still there
        // when the form comes back.
        val ctsInput = remember { mutableStateOf("") }
        val ctsBean by viewModel.ctsBean.collectAsState()
        val yayun by viewModel.yayun.collectAsState()
        val ticai by viewModel.ticai.collectAsState()
        val type by viewModel.type.collectAsState()
        Column(
            modifier = Modifier.background(color = colorResource(id = R.color.page_background)),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The factory runs when the view is first created, so the header's settings and
            // listener are set once; routing its back arrow to handleOnBack makes it behave
            // exactly like the hardware back key.
            AndroidView(
                factory = {
                    return@AndroidView HeaderBarView(it,"藏头诗",false,dp2px(75),
                        ColorUtil.getResourceColor(context, R.color.primary),false,3).apply {
                        setOnGoBackListener(object : HeaderBarView.IOnHeaderBarGoBackListener {
                            override fun onGoBack() = handleOnBack()
                        })
                    }
                },  modifier = Modifier.fillMaxWidth())
            // The result list is shown once poem lines are available, otherwise the input form
            if (ctsBean==null||ctsBean!!.list==null){
                CangTouShiFormView(yayun, ticai, type, ctsInput.value) {
                    ctsInput.value=it
                }
            }else{
                CangTouShiResultView(ctsInput.value,ctsBean!!.list)
            }
        }


    }
    /**
     * Stateless form: it only reads the codes and text it is given and reports changes through
     * block or view-model setters, so all state stays with ComposeRootView and the view model.
     */
    @Composable
    private fun CangTouShiFormView(yayun:Int, ticai:Int, type:Int, ctsInput:String, block: (String) -> Unit) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "押韵：",
                    fontSize = 13.sp,
                    color = Color(0xFF635F5F),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Rhyme codes are the button position plus one, so they run from 1 to 3;
                    // tapping the third button (index 2) calls setYaYun(3), and yayun == 3 then
                    // highlights that same button.
                    listOf("双句一押", "双句押韵", "一三四押").forEachIndexed { index, title ->
                        val isSelected = yayun == index + 1
                        val textColor =
                            if (isSelected) {
                                colorResource(id = R.color.primary)
                            } else {
                                Color(0xFF635F5F)
                            }
                        // clip is applied before clickable so the touch ripple stays inside the
                        // rounded shape; weight(1f) gives each of the three buttons an equal share
                        // of the row.
                        ComposeButton(
                            modifier = Modifier
                                .weight(1f)
                                .height(30.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .clickable {
                                    viewModel.setYaYun(index + 1)
                                },
                        ) {
                            Text(text = title, fontSize = 13.sp, color = textColor)
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "体裁：",
                    fontSize = 13.sp,
                    color = Color(0xFF635F5F),
                )
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Line-length codes are the character counts 5 and 7 rather than positions:
                    // index 0 maps to 5 and index 1 to 7, and any other ticai value leaves both
                    // buttons unhighlighted.
                    listOf("五言", "七言").forEachIndexed { index, title ->
                        val isSelected = (ticai==5&&index==0)||(ticai==7&&index==1)
                        val textColor =
                            if (isSelected) {
                                colorResource(id = R.color.primary)
                            } else {
                                Color(0xFF635F5F)
                            }

                        // Fixed 80.dp widths here, unlike the weighted rows, keep the two buttons
                        // packed at the start of the row.
                        ComposeButton(
                            modifier = Modifier
                                .width(80.dp)
                                .height(30.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .clickable { viewModel.setTiCai(if (index == 0) 5 else 7) },
                        ) {
                            Text(text = title, fontSize = 13.sp, color = textColor)
                        }
                    }
                }
            }

            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 10.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "藏头诗：",
                    fontSize = 13.sp,
                    color = Color(0xFF635F5F),
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    // Placement codes follow the same position-plus-one rule as the rhyme row,
                    // giving 1 to 5; for example, the fourth button sets type 4.
                    listOf("藏头", "藏尾", "藏中", "递增", "递减").forEachIndexed { index, title ->
                        val isSelected = type == index + 1
                        val textColor =
                            if (isSelected) {
                                colorResource(id = R.color.primary)
                            } else {
                                Color(0xFF635F5F)
                            }
                        ComposeButton(
                            modifier = Modifier
                                .weight(1f)
                                .height(30.dp)
                                .clip(RoundedCornerShape(15.dp))
                                .clickable { viewModel.setType(index + 1) },
                        ) {
                            Text(text = title, fontSize = 13.sp, color = textColor)
                        }
                    }
                }
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, top = 20.dp)
            ) {
                Text(text = "藏头诗包含的文字（最多不超过八个字）", fontSize = 13.sp, color = Color(0xFF635F5F))
            }
            Spacer(modifier = Modifier.height(48.dp))
            Box(
                modifier = Modifier
                    .padding(vertical = 0.dp, horizontal = 32.dp)
                    .border(
                        width = 1.dp,
                        color = colorResource(id = R.color.border),
                        shape = RoundedCornerShape(19.dp)
                    )
            ) {
                // Every keystroke goes through block into the root's ctsInput, and the new value
                // comes back as value on recomposition.
                InputField(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(38.dp)
                        .padding(horizontal = 5.dp, vertical = 0.dp),
                    value = ctsInput,
                    onValueChange = block
                )
            }
            Spacer(modifier = Modifier.height(60.dp))
            // GenerateClickAction is called during composition with the text as it stands, and its
            // result becomes the click handler, so each recomposition after typing hands it the
            // latest input.
            ComposeButton(
                modifier = Modifier
                    .size(width = 220.dp, height = 38.dp)
                    .clip(RoundedCornerShape(19.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors =
                            listOf(
                                Color(
                                    color = 0xFFF97070
                                ), Color(color = 0xFFE54E5D)
                            )
                        )
                    )
                    .clickable(onClick = GenerateClickAction(ctsInput, this@CangTouShiActivity))
            ) {
                Text(text = "生成", fontSize = 15.sp, color = Color.White)
            }
        }

    }
    /**
     * Reads the option codes again from the view model instead of taking them as parameters, so
     * the summary shows the settings that are current while the result is on screen.
     */
    @Composable
    private fun CangTouShiResultView(ctsInput:String,data:List<String>) {
        val yayun by viewModel.yayun.collectAsState()
        val ticai by viewModel.ticai.collectAsState()
        val type by viewModel.type.collectAsState()
        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each code is mapped back to the label used on its form button; a code outside the
            // listed cases leaves its label empty instead of failing.
            var yayunName = ""
            when (yayun) {
                1 -> yayunName = "双句一押"
                2 -> yayunName = "双句押韵"
                3 -> yayunName = "一三四押"
            }
            var ticaiName = ""
            when (ticai) {
                5 -> ticaiName = "五言"
                7 -> ticaiName = "七言"
            }
            var typeName = ""
            when (type) {
                1 -> typeName = "藏头"
                2 -> typeName = "藏尾"
                3 -> typeName = "藏中"
                4 -> typeName = "递增"
                5 -> typeName = "递减"
            }
            // With yayun 2, ticai 7 and type 1 the summary reads the input followed by
            // (双句押韵、七言、藏头).
            Text(
                modifier = Modifier.padding(top = 26.dp),
                text = "内容：    ${ctsInput}(${yayunName}、${ticaiName}、${typeName})",
                fontSize = 13.sp,
                color = Color(0xFF635F5F),
            )

            // weight(1f) gives the list the height left after the summary, spacers and button, so
            // long results scroll inside it and the return button stays visible below.
            LazyColumn(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 40.dp)
                    .weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Each string in data becomes one centred line, in list order.
                items(data) {
                    Text(text = it, fontSize = 15.sp, color = Color(0xFF635F5F))
                }
            }
            Spacer(modifier = Modifier.height(10.dp))

            // Writing null to ctsBean has the same effect as the first back press: ComposeRootView
            // switches to the form, and the collector in initFlowCollect skips the null, so no
            // toast appears.
            ComposeButton(
                modifier = Modifier
                    .size(width = 220.dp, height = 38.dp)
                    .clip(RoundedCornerShape(19.dp))
                    .background(
                        brush = Brush.horizontalGradient(
                            colors =
                            listOf(
                                Color(
                                    color = 0xFFF97070
                                ), Color(color = 0xFFE54E5D)
                            )
                        )
                    )
                    .clickable { viewModel.ctsBean.value = null }
            ) {
                Text(text = "返回", fontSize = 15.sp, color = Color.White)
            }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}
