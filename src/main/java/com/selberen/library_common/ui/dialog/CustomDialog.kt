/*
 * Builds a modal dialog with an optional title, message, two-button bar and an optional
 * subclass-supplied content view. Settings live in fields, set either through the dialog's own
 * setters or through the nested Builder, whose create() copies its fields onto a new CustomDialog.
 * Nothing is applied until onCreate inflates the layout and calls initDialog, so setters only take
 * effect if called before the dialog is first created. initDialog sizes and styles the window,
 * shows or hides views depending on whether a title, message and buttons are present, and
 * re-anchors constraints when a fixed height is given. It then wires each button to a listener
 * whose Boolean result decides whether the dialog dismisses.
 */
package com.selberen.library_common.ui.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.selberen.library_common.R
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.ui.view.CustomContainerLayout
import com.selberen.library_common.util.dp2px

open class CustomDialog @JvmOverloads constructor(
    context: Context, theme: Int = 0
) : Dialog(context, theme) {

    companion object {

        /**
         * Collects settings in its own fields and transfers them in create(); each setter returns
         * the same Builder so calls can be chained.
         */
        class Builder(private val mContext: Context) {

            private var mCancelListener: (() -> Boolean)? = null
            private var mConfirmListener: (() -> Boolean)? = null
            private var mHeight: Int? = null
            private var mIsImmerse: Boolean = false
            private var mIsShowShadow: Boolean = false
            private var mShadowWidth: Float = 0f
            private var mTheme: Int = 0
            private var mWidth: Int? = null
            private var mTitle: String = "提示"
            private var mMsg: String = ""
            private var mGravity: Int = Gravity.CENTER
            private var mAnim: Int = R.style.dialogScaleWindowAnim
            private var mCancelOnTouchOutside: Boolean = true
            private var mCancelable: Boolean = true
            private var mShowBtn: Boolean = true
            private var mCancelText: String = "取消"
            private var mConfirmText: String = ""
            private var mRadius: FloatArray = floatArrayOf()
            private var mTitleColor: Int = Color.BLACK
            private var mTitleTextSize: Float = 18f
            /**
             * Converted to pixels once, when the Builder is constructed.
             */
            private var mTitleMarginTop: Float = 10f.dp2px()
            private var mBackgroundColor: Int? = Color.WHITE
            private var mDimAmount: Float = .5f
            private var mMsgTextAlign = View.TEXT_ALIGNMENT_CENTER

            fun setWidth(width: Int): Builder {
                this.mWidth = width
                return this
            }

            fun setHeight(height: Int): Builder {
                this.mHeight = height
                return this
            }

            /**
             * Fills a four-entry array with the same value, e.g. 8f gives [8, 8, 8, 8], which
             * initDialog passes unchanged to the container's setRadius.
             */
            fun setRadius(radius: Float): Builder {
                this.mRadius = FloatArray(4) { radius }
                return this
            }

            fun setBackgroundColor(color: Int): Builder {
                this.mBackgroundColor = color
                return this
            }

            /**
             * Every call builds a fresh dialog, so one Builder can produce several; they all
             * receive the same mRadius array object, not a copy.
             */
            fun create(): CustomDialog {
                val dialog = CustomDialog(mContext, mTheme)
                dialog.mTitle = mTitle
                dialog.mMsg = mMsg
                dialog.mConfirmListener = mConfirmListener
                dialog.mCancelListener = mCancelListener
                dialog.mAnim = mAnim
                // Width and height are copied only when set, so an unset value leaves the dialog's
                // null, and initDialog then falls back to 300dp width and the window's own height.
                mWidth?.let {
                    dialog.mWidth = it
                }
                mHeight?.let {
                    dialog.mHeight = it
                }
                dialog.mGravity = mGravity
                dialog.mCancelOnTouchOutside = mCancelOnTouchOutside
                dialog.mCancelable = mCancelable
                dialog.mShowBtn = mShowBtn
                dialog.mCancelText = mCancelText
                dialog.mConfirmText = mConfirmText
                dialog.mRadius = mRadius
                dialog.mTitleColor = mTitleColor
                dialog.mTitleTextSize = mTitleTextSize
                dialog.mTitleMarginTop = mTitleMarginTop
                dialog.mIsImmerse = mIsImmerse
                dialog.mBackgroundColor = mBackgroundColor
                dialog.mDimAmount = mDimAmount
                dialog.mMsgTextAlign = mMsgTextAlign
                return dialog
            }

            fun setAnim(anim: Int): Builder {
                this.mAnim = anim
                return this
            }

            fun setCanCancelable(cancelable: Boolean): Builder {
                this.mCancelable = cancelable
                return this
            }

            fun setCancelOnTouchOutside(cancelOnTouchOutside: Boolean): Builder {
                this.mCancelOnTouchOutside = cancelOnTouchOutside
                return this
            }

            fun setCancelText(cancelText: String): Builder {
                this.mCancelText = cancelText
                return this
            }

            fun setConfirmText(confirmText: String): Builder {
                this.mConfirmText = confirmText
                return this
            }

            fun setDialogMsg(msg: String): Builder {
                this.mMsg = msg
                return this
            }

            fun setDialogTitle(title: String): Builder {
                this.mTitle = title
                return this
            }

            fun setDimAmount(amount: Float): Builder {
                // An out-of-range value is ignored silently: 1.5f leaves the previous amount, 0.5f
                // by default, in place.
                if (amount < 0 || amount > 1) return this
                this.mDimAmount = amount
                return this
            }

            fun setGravity(gravity: Int): Builder {
                this.mGravity = gravity
                return this
            }

            fun setIsImmerse(isImmerse: Boolean): Builder {
                this.mIsImmerse = isImmerse
                return this
            }

            fun setMsgTextAlign(align: Int): Builder {
                mMsgTextAlign = align
                return this
            }

            /**
             * The block's result controls dismissal: true closes the dialog, false keeps it open.
             */
            fun setOnCancelListener(block: () -> Boolean): Builder {
                this.mCancelListener = block
                return this
            }

            fun setOnConfirmListener(block: () -> Boolean): Builder {
                this.mConfirmListener = block
                return this
            }

            fun setRadius(radius: FloatArray): Builder {
                this.mRadius = radius
                return this
            }

            fun setShadowWidth(shadowWidth: Float): Builder {
                this.mShadowWidth = shadowWidth
                return this
            }

            fun setShowBtn(showBtn: Boolean): Builder {
                this.mShowBtn = showBtn
                return this
            }

            fun setShowShadow(showShadow: Boolean): Builder {
                this.mIsShowShadow = showShadow
                return this
            }

            fun setTheme(theme: Int): Builder {
                this.mTheme = theme
                return this
            }

            fun setTitleColor(color: Int): Builder {
                this.mTitleColor = color
                return this
            }

            fun setTitleMarginTop(marginTop: Float): Builder {
                this.mTitleMarginTop = marginTop
                return this
            }

            fun setTitleTextSize(textSize: Float): Builder {
                this.mTitleTextSize = textSize
                return this
            }
        }
    }

    /**
     * These fields are read once, by initDialog during onCreate; changing them afterwards has no
     * visible effect.
     */
    private var mHeight: Int? = null
    /**
     * Unlike the Builder, which defaults to an empty message, a dialog built directly shows "msg"
     * unless setDialogMsg is called.
     */
    private var mMsg: String = "msg"
    private var mCancelListener: (() -> Boolean)? = null
    private var mConfirmListener: (() -> Boolean)? = null
    private var mIsViewMatchParent: Boolean = false
    private var mIsImmerse: Boolean = false
    /**
     * Holds the view returned by getView after it has been added to the content frame.
     */
    private var mView: View? = null
    private var mWidth: Int? = null
    private var mGravity: Int = Gravity.CENTER
    private var mTitle: String = "提示"
    private var mAnim: Int = R.style.dialogScaleWindowAnim
    private var mCancelOnTouchOutside: Boolean = true
    private var mCancelable: Boolean = true
    private var mShowBtn: Boolean = true
    private var mCancelText: String = "取消"
    private var mConfirmText: String = ""
    /**
     * An empty array means setRadius is never called on the container, which keeps its
     * layout-defined corners.
     */
    private var mRadius: FloatArray = floatArrayOf()
    private var mTitleColor: Int = Color.BLACK
    private var mTitleTextSize: Float = 18f
    private var mTitleMarginTop: Float = 10f.dp2px()
    private var mIsShowShadow: Boolean = false
    private var mShadowWidth: Float = 0f
    private var mBackgroundColor: Int? = Color.WHITE
    private var mDimAmount: Float = .5f
    private var mMsgTextAlign = View.TEXT_ALIGNMENT_CENTER

    /**
     * The layout must be inflated before initDialog, because initDialog looks up every view by id.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.common_dialog_custom)
        initDialog()
    }

    fun setSize(width: Int, height: Int) {
        setWidth(width)
        setHeight(height)
    }

    fun setWidth(width: Int) {
        this.mWidth = width
    }

    fun setHeight(height: Int) {
        this.mHeight = height
    }

    fun setRadius(radius: Float) {
        this.mRadius = FloatArray(4) { radius }
    }

    /**
     * Prepares a bare dialog for subclass content: no title, message or buttons, and a transparent
     * container. Because the array always has one element, even the default 0f reaches the
     * container's setRadius.
     */
    fun custom(radius: Float = 0f) {
        setDialogTitle("")
        setDialogMsg("")
        setShowBtn(false)
        setRadius(floatArrayOf(radius))
        setBackgroundColor(Color.TRANSPARENT)
    }

    fun setBackgroundColor(color: Int) {
        mBackgroundColor = color
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Applies every stored setting to the window and the inflated layout, then attaches the
     * optional content view and the button handlers.
     */
    private fun initDialog() {
        window?.attributes?.apply {
            // The default width is 300dp converted to pixels; the height stays at the window's
            // default unless mHeight is set.
            this.width = mWidth ?: 300f.dp2px().toInt()
            mHeight?.let {
                this.height = it
            }
            alpha = 1f
        }
        window?.run {
            // A transparent window background leaves the container's own color and corner radius
            // as what the user sees.
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setGravity(mGravity)
            setWindowAnimations(mAnim)
            setDimAmount(mDimAmount)
        }
        // Lays content out behind the system bars and makes the status bar transparent, so the dim
        // layer can reach the top edge.
        if (mIsImmerse) {
            window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            //设置状态栏为透明
            window?.statusBarColor = Color.TRANSPARENT
        }
        //控制点击其他区域隐藏
        setCanceledOnTouchOutside(mCancelOnTouchOutside)
        //控制强制隐藏
        setCancelable(mCancelable)
        val ccl = findViewById<CustomContainerLayout>(R.id.common_dialog_ccl)
        mBackgroundColor?.let {
            ccl.setContainerBackgroundColor(it)
        }
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = mTitle
        val tvMsg = findViewById<TextView>(R.id.tv_msg)
        tvMsg.text = mMsg
        tvMsg.textAlignment = mMsgTextAlign
        val clBtn = findViewById<ConstraintLayout>(R.id.cl_btn)
        // isNotBlank means a whitespace-only title or message is treated as absent and hidden.
        val showTitle = mTitle.isNotBlank()
        val showMsg = mMsg.isNotBlank()
        if (showTitle) {
            tvTitle.setTextColor(mTitleColor)
            tvTitle.textSize = mTitleTextSize
            val lp = tvTitle.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = mTitleMarginTop.toInt()
        } else {
            // Without a title, the message loses its top margin so it sits flush at the top of the
            // container.
            val lp = tvMsg.layoutParams as ConstraintLayout.LayoutParams
            lp.topMargin = 0
        }
        if (mRadius.isNotEmpty()) {
            ccl.setRadius(mRadius)
        }
        val clDialog = findViewById<ConstraintLayout>(R.id.cl_dialog)
        val line = findViewById<View>(R.id.line1)
        ViewHelper.setVisibility(showTitle, tvTitle)
        ViewHelper.setVisibility(showMsg, tvMsg)
        ViewHelper.setVisibility(mShowBtn, clBtn, line)
        // With a fixed height, the button bar is unhooked from the view above it and pinned to the
        // parent bottom, with the divider pinned above it. Any leftover space therefore falls
        // above the buttons rather than below them.
        mHeight?.apply {
            clDialog.layoutParams.height = this
            if (mShowBtn) {
                with(clBtn.layoutParams as ConstraintLayout.LayoutParams) {
                    topToBottom = ConstraintSet.UNSET
                    bottomToBottom = ConstraintSet.PARENT_ID
                    clBtn.layoutParams = this
                }
                with(line.layoutParams as ConstraintLayout.LayoutParams) {
                    topToBottom = ConstraintSet.UNSET
                    bottomToTop = clBtn.id
                    line.layoutParams = this
                }
            }
        }
        // For a message alone, the message gets new WRAP_CONTENT params centered on all four sides
        // of the parent. These new params replace the layout's margins and constraints.
        if (!showTitle && showMsg && !mShowBtn) {
            tvMsg.layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.WRAP_CONTENT,
                ConstraintLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
                topToTop = ConstraintSet.PARENT_ID
                bottomToBottom = ConstraintSet.PARENT_ID
            }
        }
        // Subclasses opt in by overriding hasView and getView; a FrameLayout with a generated id
        // is inserted into the dialog so other views can be constrained to it.
        if (hasView()) {
            val contentView = FrameLayout(context)
            contentView.id = View.generateViewId()
            // Width 0 stretches between the left and right anchors. With a fixed height, a height
            // of 0 fills the space between the top and bottom anchors; otherwise the frame wraps
            // its content.
            val lp = if (mHeight == null) {
                ConstraintLayout.LayoutParams(0, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            } else {
                ConstraintLayout.LayoutParams(0, 0)
            }
            lp.apply {
                leftToLeft = ConstraintSet.PARENT_ID
                rightToRight = ConstraintSet.PARENT_ID
            }
            // The frame's top is chained below the message if one is shown, else below the title,
            // else to the parent top, with a 10dp gap after a visible text view.
            if (showMsg) {
                lp.topToBottom = tvMsg.id
                lp.topMargin = 10.dp2px()
            } else if (showTitle) {
                lp.topToBottom = tvTitle.id
                lp.topMargin = 10.dp2px()
            } else {
                lp.topToTop = ConstraintSet.PARENT_ID
            }
            if (mShowBtn) {
                // With a fixed height, only a 10dp bottom gap is added, because the divider is
                // already pinned above the buttons. Otherwise the divider's params are changed in
                // place so it follows the frame, which then ends at the divider.
                with(line.layoutParams as ConstraintLayout.LayoutParams) {
                    if (mHeight != null) {
                        lp.bottomMargin = 10.dp2px()
                    } else {
                        topToBottom = contentView.id
                    }
                }
                lp.bottomToTop = line.id
            } else {
                lp.bottomToBottom = ConstraintSet.PARENT_ID
            }
            contentView.layoutParams = lp
            // getView receives the frame as its root. A null result when hasView is true throws,
            // so the dialog fails to build rather than showing an empty frame.
            mView = getView(contentView)
            mView?.let {
                contentView.addView(it)
                clDialog.addView(contentView)
            } ?: run {
                throw Exception("exception by has view and get view return null")
            }
        }
        val btnConfirm = findViewById<CustomButton>(R.id.btn_confirm)
        // Without a listener, the button always dismisses; with one, the dialog dismisses only
        // when the listener returns true.
        btnConfirm.setOnClickListener {
            mConfirmListener?.let {
                if (it()) {
                    dismiss()
                }
            } ?: run {
                dismiss()
            }
        }
        val lineBtn = findViewById<View>(R.id.line2)
        val btnCancel = findViewById<CustomButton>(R.id.btn_cancel)
        // A blank cancel text hides both the cancel button and the line2 divider, and no click
        // handler is attached.
        if (mCancelText.isBlank()) {
            btnCancel.visibility = View.GONE
            lineBtn.visibility = View.GONE
        } else {
            btnCancel.text = mCancelText
            btnCancel.setOnClickListener {
                mCancelListener?.let {
                    if (it()) {
                        dismiss()
                    }
                } ?: run {
                    dismiss()
                }
            }
        }
        // A blank confirm text keeps whatever text the layout already gives the button.
        if (mConfirmText.isNotBlank()) {
            btnConfirm.text = mConfirmText
        }
    }

    fun getDialogTitle(): String = mTitle

    /**
     * Called only when hasView returns true; root is the frame the returned view will be added to,
     * and the returned view must not be null.
     */
    protected open fun getView(root: ViewGroup): View? = null

    /**
     * 返回true时通过getView提供自定义内容视图
     */
    protected open fun hasView(): Boolean = false

    fun setAnim(anim: Int) {
        this.mAnim = anim
    }

    protected open fun setCanCancelable(can: Boolean) {
        this.mCancelable = can
    }

    protected open fun setCancelOnTouchOutside(can: Boolean) {
        mCancelOnTouchOutside = can
    }

    fun setCancelText(cancelText: String) {
        mCancelText = cancelText
    }

    fun setConfirmText(confirmText: String) {
        mConfirmText = confirmText
    }

    fun setDialogMsg(msg: String) {
        this.mMsg = msg
    }

    fun setDialogTitle(title: String) {
        this.mTitle = title
    }

    /**
     * Like the Builder version, this ignores values outside 0..1 and keeps the current amount.
     */
    fun setDimAmount(amount: Float) {
        if (amount < 0 || amount > 1) return
        mDimAmount = amount
    }

    fun setGravity(gravity: Int) {
        this.mGravity = gravity
    }

    fun setIsImmerse(isImmerse: Boolean) {
        mIsImmerse = isImmerse
    }

    fun setMsgTextAlign(align: Int) {
        mMsgTextAlign = align
    }

    fun setOnCancelListener(block: () -> Boolean) {
        mCancelListener = block
    }

    fun setOnConfirmListener(block: () -> Boolean) {
        this.mConfirmListener = block
    }

    fun setRadius(radius: FloatArray) {
        this.mRadius = radius
    }

    protected open fun setShadowWidth(width: Float) {
        mShadowWidth = width
    }

    fun setShowBtn(showBtn: Boolean) {
        this.mShowBtn = showBtn
    }

    protected open fun setShowShadow(show: Boolean) {
        mIsShowShadow = show
    }

    protected open fun setTitleColor(color: Int) {
        mTitleColor = color
    }

    protected open fun setTitleMarginTop(top: Float) {
        mTitleMarginTop = top
    }

    fun setTitleTextSize(textSize: Float) {
        mTitleTextSize = textSize
    }

}
