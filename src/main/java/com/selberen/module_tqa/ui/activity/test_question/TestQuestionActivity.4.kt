package com.selberen.module_tqa.ui.activity.test_question

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selberen.library_base.compose.BaseComposeMvvmActivity

class TestQuestionActivity : BaseComposeMvvmActivity<TestQuestionViewModel>() {

    companion object

    @Composable
    private fun TestViewDaily() {
        val questionList by viewModel.questionList.collectAsState()
        val curQuestionIdx by viewModel.curQuestionIdx.collectAsState()
        val selectAnswers by viewModel.selectAnswers.collectAsState()
        // Computed before the early returns, since the next button uses it to choose both its
        // label and its click action for the final question.
        val isLastQuestion = viewModel.isAnswerCompleted(
            curQuestionIdx = curQuestionIdx,
            selectAnswerIdxList = selectAnswers
        )
        // Skips drawing entirely while questions are still empty. The part lookup below would
        // otherwise index into an empty list.
        if (questionList.isEmpty() || questionList[0].isEmpty()) return

        // These animation states are collected after the empty-list return, so they are only read
        // once there is data to show.
        val curSelectAnswerAnimIdx by viewModel.curSelectAnswerAnimIdx.collectAsState()
        val curSelectQuestionIdx by viewModel.curSelectQuestionIdx.collectAsState()
        val isSelectAnswerAnim by viewModel.isSelectAnswerAnim.collectAsState()
        val animateFloat by animateFloatAsState(
            targetValue = if (isSelectAnswerAnim) 1f else 0f,
            animationSpec = tween(200),
            finishedListener = { if (it == 1f) onAnswerItemSelectByIdx(curSelectAnswerAnimIdx) }
        )
        val totalQuestionCount = viewModel.totalQuestionCount
        // Guards the "共N题" label and the index lookup when no question has been counted yet, even
        // if the list itself is not empty.
        if (totalQuestionCount == 0) return

        // Questions are stored as a list of parts, each a list of questions; the flat index maps
        // to a part index at [0] and a position in that part at [1]. For example, with parts of 3
        // and 4 questions, flat index 4 would give [1, 1].
        val partIndex = viewModel.getPartIdxInDoubleList(curQuestionIdx)
        val questionData = questionList[partIndex[0]][partIndex[1]]

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyTestTitleView()

            Box(
                modifier = Modifier
                    .padding(horizontal = 14.dp, vertical = 0.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(7.dp))
                    .background(Color.White)
            ) {
                Column(modifier = Modifier.fillMaxSize()) {
                    //题号
                    Row(
                        modifier = Modifier.padding(top = 15.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            modifier = Modifier.padding(start = 10.dp),
                            text = "第${curQuestionIdx + 1}题",
                            fontSize = 13.sp,
                            color = Color(0xFFCF3F3F)
                        )
                        //分割线
                        Box(
                            modifier = Modifier
                                .padding(horizontal = 10.dp, vertical = 0.dp)
                                .size(1.dp, 12.dp)
                                .background(Color(0x99333333))
                        )
                        Text(
                            text = "共${totalQuestionCount}题",
                            fontSize = 12.sp,
                            color = Color(0xCC333333)
                        )
                    }

                    Text(
                        modifier = Modifier
                            .padding(start = 11.dp, top = 25.dp, end = 11.dp, bottom = 25.dp)
                            .fillMaxWidth(),
                        text = questionData.question,
                        fontSize = 18.sp,
                        color = Color(0xFF333333),
                        lineHeight = 30.sp,
                        fontWeight = FontWeight.Bold
                    )

                    // Each answer gets its own box, indexed so that selection, animation and
                    // clicks all refer to the same position.
                    for (i in questionData.answers.indices) {
                        val answer = questionData.answers[i]

                        // Picks the text color and the rounded background for the answer from the
                        // saved selection for this question. Selected answers get a red tint, the
                        // rest a grey one.
                        val (textColor, background) = if (isAnswerItemSelected(
                                selectAnswers,
                                curQuestionIdx,
                                i,
                                0f
                            )
                        ) {
                            Color(0xFFCF3F3F) to Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFFFD4D4))
                        } else {
                            Color(0xFF333333) to Modifier
                                .clip(RoundedCornerShape(5.dp))
                                .background(Color(0xFFECECEC))
                        }

                        Box(
                            modifier = Modifier
                                .padding(start = 16.dp, top = 0.dp, end = 16.dp, bottom = 14.dp)
                                .fillMaxWidth()
                                .then(background)
                                .drawBehind {
                                    // The animated fill width is worked out for each answer from
                                    // its own index, so only the answer that is animating on the
                                    // current question gets a non-zero width.
                                    val widthFloat = getAnswerItemDrawBehindWidth(
                                        parentWidth = size.width,
                                        curQuestionIdx = curQuestionIdx,
                                        curSelectQuestionIdx = curSelectQuestionIdx,
                                        curSelectAnswerAnimIndex = curSelectAnswerAnimIdx,
                                        animationFloatValue = animateFloat,
                                        answerIndex = i
                                    )
                                    // A zero width means this answer is not animating, so no rect
                                    // is drawn over its background.
                                    if (widthFloat == 0f) return@drawBehind

                                    //绘制背景
                                    drawRect(
                                        color = Color(0xFFE9E7FF),
                                        topLeft = Offset.Zero,
                                        size = Size(widthFloat, size.height)
                                    )
                                }
                                .clickable {
                                    // The click passes the flat question index and the answer
                                    // index; the trailing 0f matches the value passed to the
                                    // selection check above.
                                    onAnswerItemClick(
                                        curQuestionIdx,
                                        i,
                                        0f
                                    )
                                },
                            contentAlignment = Alignment.CenterStart
                        ) {
                            Text(
                                modifier = Modifier.padding(horizontal = 10.dp, vertical = 10.dp),
                                text = answer,
                                fontSize = 13.sp,
                                color = textColor,
                                lineHeight = 20.sp
                            )
                        }
                    }

                    Row(modifier = Modifier.padding(top = 60.dp, bottom = 25.dp), verticalAlignment = Alignment.Top) {
                        Box(
                            modifier = Modifier
                                .size(150.dp, 48.dp)
                                .border(width = 1.dp, color = Color(0xFFCF3F3F), shape = RoundedCornerShape(8.dp))
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color.Transparent)
                                .clickable {
                                    // The previous button has only a red border and a transparent
                                    // fill, which sets it apart from the solid next button.
                                    onPreQuestionBtnClick()
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "上一题",
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color(0xFF333333)
                            )
                        }

                        Box(
                            modifier = Modifier
                                .padding(start = 14.dp)
                                .size(150.dp, 48.dp)
                                .clip(RoundedCornerShape(8.dp))
                                .background(Color(0xFFCF3F3F))
                                .clickable {
                                    // The next button's action depends on isLastQuestion, so on
                                    // the final answered question it finishes the test instead of
                                    // moving on.
                                    onNextQuestionBtnClick(isLastQuestion)
                                },
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = getNextQuestionBtnText(isLastQuestion),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.Bold,
                                color = Color.White
                            )
                        }
                    }
                }
            }
        }
    }
}
