package com.selberen.library_common.ui.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * @desc   : 自定义EditText
 * An edit text without the platform underline background, so it sits plainly inside the bordered
 * containers (CustomContainerLayout) that draw the input box around it.
 */
class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyle) {

    /**
     * getAttributeValue reads only attributes written on the tag itself, so a background that
     * comes from a style is still cleared.
     */
    init {
        // A background given in XML is kept; otherwise the default underline is dropped.
        if (attrs?.getAttributeValue(ANDROID_NS, "background") == null) {
            background = null
        }
    }

    companion object {
        /**
         * Namespace of the android: attributes in layout XML.
         */
        private const val ANDROID_NS = "http://schemas.android.com/apk/res/android"
    }
}
