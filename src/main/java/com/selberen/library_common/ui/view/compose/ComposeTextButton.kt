/*
 * Draws a rounded text button with no ripple; it shows that it is pressed only by switching its
 * background colour, read from the press state of its own interaction source.
 */
package com.selberen.library_common.ui.view.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp

/**
 * A text button whose background shows normalBackgroundColor, or pressedBackgroundColor while it
 * is held down.
 */
@Composable
fun ComposeButton(
    buttonText: String,
    textColor: Color,
    fontSize: TextUnit,
    normalBackgroundColor: Color,
    pressedBackgroundColor: Color,
    cornerRadius: Dp,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // remember keeps one interaction source across recompositions, so the clickable below and the
    // press state read from it stay tied to the same source.
    val interactionSource = remember { MutableInteractionSource() }
    // A press or a release changes this state and recomposes the button, which swaps the
    // background colour.
    val isPressed by interactionSource.collectIsPressedAsState()
    // The clip comes before the background so the colour fills only the rounded shape. The padding
    // comes last, so it lies inside the area that is coloured and clickable.
    ComposeButton(
        modifier = modifier
            .clip(RoundedCornerShape(cornerRadius))
            .background(if (isPressed) pressedBackgroundColor else normalBackgroundColor)
            .clickable(interactionSource = interactionSource, indication = null, onClick = onClick)
            .padding(horizontal = 10.dp, vertical = 5.dp)
    ) {
        Text(text = buttonText, color = textColor, fontSize = fontSize)
    }
}
