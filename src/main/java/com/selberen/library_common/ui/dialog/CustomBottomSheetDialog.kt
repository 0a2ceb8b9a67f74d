/*
 * A bottom-anchored dialog as wide as the screen, whose content is driven by a
 * BottomSheetBehavior. Subclasses name the view that carries the behavior; the sheet opens
 * expanded and dismisses the fragment once it is hidden.
 */
package com.selberen.library_common.ui.dialog

import android.view.Gravity
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.selberen.library_common.R
import com.selberen.library_common.util.LogUtil
import com.selberen.library_common.util.ScreenUtil

abstract class CustomBottomSheetDialog : BaseDialogFragment() {
    protected lateinit var mBehavior: BottomSheetBehavior<View>

    /**
     * Runs at construction, before onViewCreated reads these values, so subclasses can still
     * override them through the setters.
     */
    init {
        this.setGravity(Gravity.BOTTOM)
        this.setWidth(ScreenUtil.getScreenWidth())
        this.setAnim(R.style.dialogBottomSlideWindowAnim) //底部滑动动画
    }

    abstract fun getBehaviorView(view: View): View

    override fun initView(view: View) {
        // getBehaviorView must return a direct child of a CoordinatorLayout that has a
        // BottomSheetBehavior, or from() throws.
        mBehavior =
            BottomSheetBehavior.from(getBehaviorView(view))
        mBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                LogUtil.log("onStateChanged", newState)
                if (newState == 5) { //dialog成Hidden状态时dismiss
                    dismiss()
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }
        })
        mBehavior.state = BottomSheetBehavior.STATE_EXPANDED  //展开状态
    }
}
