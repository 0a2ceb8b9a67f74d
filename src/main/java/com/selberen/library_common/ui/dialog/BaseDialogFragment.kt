/*
 * Base for dialog fragments whose subclasses supply a layout id and wire up its views; the
 * inflated view passes through initView before it is returned. Width, height, gravity and window
 * animation are only stored by the setters and are applied to the dialog window in onViewCreated,
 * so they must be set before the fragment is shown.
 */
package com.selberen.library_common.ui.dialog

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.selberen.library_common.R

abstract class BaseDialogFragment : DialogFragment() {
    /**
     * Null means the window keeps its own width; height and gravity follow the same rule.
     */
    private var mWidth: Int? = null
    private var mHeight: Int? = null
    private var mGravity: Int? = null
    private var mAnim: Int = R.style.dialogScaleWindowAnim

    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun initView(view: View)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context).inflate(getLayoutId(), container, false)
        initView(view)
        return view
    }

    /**
     * Reports false before the dialog exists or after it is gone.
     */
    fun isShowing(): Boolean = if (dialog != null) dialog!!.isShowing else false;

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val window = dialog?.window
        val params = window?.attributes
        if (params != null) {
            mWidth?.let {
                params.width = it
            }
            mHeight?.let {
                params.height = it
            }
            params.alpha = 1.0f
        }
        // A transparent window background leaves only the layout's own drawing visible.
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window?.let {
            mGravity?.let { gravity ->
                it.setGravity(gravity)
            }
        }
        window?.setWindowAnimations(mAnim)
    }

    fun show(manager: FragmentManager) {
        // Uses the concrete subclass's simple name as the fragment tag.
        super.show(manager, this.javaClass.simpleName)
    }

    fun setWidth(width: Int) {
        mWidth = width
    }

    fun setHeight(height: Int) {
        mHeight = height
    }

    fun setGravity(gravity: Int) {
        mGravity = gravity
    }

    fun setAnim(anim: Int) {
        mAnim = anim
    }
}
