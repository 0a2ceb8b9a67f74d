/*
 * Groups a ComposeView, an ImageView and a Bitmap as mutable references that all start as null.
 */
package com.selberen.module_tqa.structs

import android.graphics.Bitmap
import android.widget.ImageView

import androidx.compose.ui.platform.ComposeView

class ResultDetailBlurryViewObject(
    var cpv: ComposeView? = null,
    var iv: ImageView? = null,
    var bitmap: Bitmap? = null
)
