/*
 * Builds a single-line text input inside a bordered, rounded container as the dialog's custom
 * view. It reports that it has a view and creates that view in getView. The input type is stored
 * by setInputType and only read when getView builds the edit text, so it must be set before that
 * call. getInput reads the edit text's current contents.
 */
package com.selberen.library_common.ui.dialog

import android.content.Context
import android.graphics.Color
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.selberen.library_common.R
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.ui.view.CustomEditText
import com.selberen.library_common.util.ColorUtil
import com.selberen.library_common.util.dp2px

class InputDialog(context: Context) : CustomDialog(context) {

    /**
     * Assigned only in getView, so calling getInput before the view is built throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mEdt: CustomEditText

    /**
     * Defaults to plain text; changing it after getView has run does not affect the existing edit
     * text.
     */
    private var mInputType = InputType.TYPE_CLASS_TEXT

    init {
        setDialogMsg("")
    }

    override fun hasView(): Boolean {
        return true
    }

    override fun getView(root: ViewGroup): View {

        val customContainerLayout = CustomContainerLayout(context).apply {
            // The border takes the primary colour and is 1dp wide, and the corner radius is 20dp,
            // so the rounding matches the 40dp container height set below.
            setBorder(ColorUtil.getResourceColor(context, R.color.primary), 1f.dp2px())
            setRadius(20f.dp2px())
        }

        mEdt = CustomEditText(context).apply {
            setTextColor(Color.BLACK)
            inputType = mInputType or mInputType
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // Only horizontal padding of 10dp is added, so text does not touch the rounded border.
            setPadding(10.dp2px(), 0, 10.dp2px(), 0)
        }
        customContainerLayout.addView(mEdt)

        //set margin for container
        val containerParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            40.dp2px()
        ).apply {
            leftMargin = 10.dp2px()
            rightMargin = 10.dp2px()
            gravity = Gravity.CENTER_VERTICAL
        }
        customContainerLayout.layoutParams = containerParams

        return customContainerLayout
    }

    fun getInput() = mEdt.text.toString()

    fun setInputType(type: Int) {
        mInputType = type
    }
}
