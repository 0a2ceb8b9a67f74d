package com.selberen.module_tqa.ui.activity.test_question

import android.content.Context
import android.view.KeyEvent
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView

import com.selberen.library_base.compose.BaseComposeMvvmActivity
import com.selberen.library_business.ui.dialog.BusinessCommonDialog
import com.selberen.module_tqa.ui.dialog.TestReTestDialog

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {
    /**
     * The start and end colours are equal, so the exit button gets a flat fill even though it is
     * drawn as a gradient.
     */
    private var mBtnNextQuestionStartColor = Color(0xFF8AABF2)
    private var mBtnNextQuestionEndColor = Color(0xFF8AABF2)

    companion object{
    }

    @Composable
    private fun AndroidHeaderBarView(title : String, isDark : Boolean, color : Int = 0){
        // The factory runs once, so later changes to title, isDark or color are not passed to the
        // existing header bar.
        AndroidView(
            factory = {
                val headBarView = BusinessHeadBarView(it) { _, _ -> finish() }
                headBarView.setTitle(title)
                headBarView.setIsDartBg(isDark)
                // 0 keeps the header bar's default title color
                if(color != 0) {
                    headBarView.getTitleTextView().setTextColor(color)
                }
                headBarView
            },
            modifier = Modifier
                .fillMaxWidth(),
        )
    }

    @Composable
    private fun ExplainView(){
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.fillMaxWidth(),
        ) {
            Text(
                text = "注意事项：", fontSize = 9.sp, color = Color(0xFF302E2E),
                modifier = Modifier
                    .padding(start = 15.dp)
                    .fillMaxWidth()
            )

            Text(
                lineHeight = 16.sp,
                text = "[1]测评基于瑞士心理学家荣格(Car Jung)的《人格分类》理论:及美国心 " +
                        "理学家迈尔斯(lsabel Briggs Myers)与其母亲凯瑟琳·库克布里格斯(Katharine " +
                        "Cook Briggs)的实证研究，是国际十分流行的性格测试模型。\n" +
                        "[2]测评时间预计3-16分钟，请在心态平和及时间充足的情况下开始答题。\n" +
                        "[3]选项间无对错好坏之分，请选择与你实际做法相符的，而不是你认为怎样做是对的。", fontSize = 9.sp, color = Color(0xFF302E2E),
                modifier = Modifier.padding(horizontal = 14.dp ,vertical = 8.dp)
            )
        }

    }

    fun handleOnBack(){
        // Modes 3 and 5 leave at once without the confirm dialog; every other mode asks first, so
        // a stray back press cannot drop an unfinished test.
        if(viewModel.mode == 3 || viewModel.mode == 5){
            finish()
        }else {
            // The left button exits and takes the next-question gradient; the right button and
            // cancel just close the dialog and keep the test going.
            BusinessCommonDialog(getContext() as Context,
                "温馨提示",
                "亲，您不想知道自己在MBTI中到底属于哪一独特的类型吗？继续测试，谜底即将揭晓",
                "退出",
                "继续测试",
                btnLeftStartColor = mBtnNextQuestionStartColor.toArgb(),
                btnLeftEndColor = mBtnNextQuestionEndColor.toArgb(),
                onDialogLeftBtnClicked = {
                    finish()
                },
                onDialogCancel = {}).show()
        }
    }

    /**
     * Always returns true, so the key is treated as handled and the default back action never
     * runs; leaving happens only through handleOnBack.
     */
    override fun onKeyBack(keyCode: Int, event: KeyEvent?): Boolean {
        handleOnBack()
        return true
    }

    @Composable
    private fun ReTestBtnView(){
        Box(
            modifier = Modifier
                .padding(top = 44.dp, bottom = 65.dp)
                .size(width = 230.dp, height = 54.dp)
                .clip(RoundedCornerShape(14.dp))
                .background(brush = Brush.horizontalGradient(listOf(Color(0xFFED506A), Color(
                    0xFFE43C63
                )))).clickable { onReTest() },
            contentAlignment = Alignment.Center,
        ) {
            Text("重新测一测",
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
            )
        }
    }

    private fun startReTest(){
        viewModel.reTest()
    }

    private fun onReTest(){
        // The retest runs only after the dialog confirms it; dismissing the dialog leaves the
        // current result on screen.
        TestReTestDialog(getContext() as Context){
            startReTest()
        }.show()
    }
}
