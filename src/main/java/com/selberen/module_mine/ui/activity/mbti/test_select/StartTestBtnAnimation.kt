/*
 * Scales the start-test button by animating the Animatable to scale over 1000 ms, jumping back to
 * its start value each cycle; the call suspends until its coroutine is cancelled.
 */
package com.selberen.module_mine.ui.activity.mbti.test_select

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween

/**
 * 开始测试按钮的无限重复缩放动画
 */
suspend fun startTestBtnAnimation(animation: Animatable<Float, AnimationVector1D>, scale: Float) {
    animation.animateTo(targetValue = scale, infiniteRepeatable(tween(1000), RepeatMode.Restart))
}
