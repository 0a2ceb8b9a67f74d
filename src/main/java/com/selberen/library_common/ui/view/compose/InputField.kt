package com.selberen.library_common.ui.view.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp

/**
 * A single-line text field without a frame of its own; callers draw the border around it. The
 * text is held by the caller: [value] is shown and every edit goes to [onValueChange].
 * While the text is empty, [placeholder] (or else [label]) is drawn as the hint.
 */
@Composable
fun InputField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    label: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    placeholder: @Composable (() -> Unit)? = null,
) {
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        singleLine = true,
        keyboardOptions = keyboardOptions,
        textStyle = TextStyle(fontSize = 13.sp, color = Color(0xFF3C3838)),
        decorationBox = { innerTextField ->
            // The hint and the text share one box, centred vertically, so a fixed-height field
            // keeps both on the same line.
            Box(contentAlignment = Alignment.CenterStart) {
                // The hint goes away with the first typed character and returns when the text is
                // cleared.
                if (value.isEmpty()) {
                    (placeholder ?: label)?.invoke()
                }
                // Drawn after the hint so the cursor and the text sit on top of it.
                innerTextField()
            }
        }
    )
}
