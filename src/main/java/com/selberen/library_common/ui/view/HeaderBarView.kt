/*
 * Builds a header bar by inflating a layout into itself, with a title, a back icon, an optional
 * status bar spacer and a right-hand row for buttons added at runtime. The options come either
 * from the programmatic constructor, which sets fields first, or from XML attributes read at the
 * start of initView. After that, initView builds the view from those fields. The gravity option
 * decides how the inflated container is attached. onMeasure replaces a non-exact height with a
 * fixed one. A back tap calls the registered listener, and without one it finishes an Activity
 * context.
 */
package com.selberen.library_common.ui.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import com.selberen.library_common.R
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.px2sp
import com.selberen.library_common.util.sp2px
import com.selberen.library_common.util.StatusBarUtil

class HeaderBarView : FrameLayout {

    private var mIvBack : ImageView? =null
    private var mTvTitle : TextView? =null
    private var mllRightBtns : LinearLayout? =null
    /**
     * Holds the text and image buttons in the order they were added, which is the index getButton
     * uses.
     */
    private var mBtns = mutableListOf<View>()
    private var mTitle = ""
    private var mIsShowBack= true
    private var mShowStatusHeight = false
    /**
     * Null means onMeasure falls back to DEFAULT_HEIGHT.
     */
    private var mHeight : Int? = null
    private var mIsDark : Boolean = true
    /**
     * Expected to be one of the GRAVITY constants in the companion object.
     */
    private var mGravity : Int = GRAVITY_CENGER
    /**
     * Stored in pixels and converted back to sp when applied to the title.
     */
    private var mTitleSize = sp2px(18f)
    private var mIsTitleStart = false
    private var mIsTitleWrapContent = false

    private var mOnGoBackListener : IOnHeaderBarGoBackListener?  =null

    constructor(context: Context) : super(context){
        initView(context,null)
    }
    /**
     * Fields are assigned before initView because it reads them, and the null attrs mean no XML
     * attributes override them.
     */
    constructor(context: Context,title: String,showStatusHeight: Boolean,height: Int? =null,backgroundColor: Int? =null, isDark : Boolean = true, gravity : Int = GRAVITY_CENGER) : super(context){
        this.mTitle = title
        this.mShowStatusHeight = showStatusHeight
        backgroundColor?.let {
            setBackgroundColor(it)
        }
        height?.let {
            mHeight = it
        }
        this.mIsDark = isDark
        this.mGravity = gravity
        initView(context,null)
    }
    constructor(context: Context, attrs: AttributeSet) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : this(context, attrs, defStyle,0)
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    constructor(
        context: Context, attrs: AttributeSet, defStyle: Int, defStyleRes: Int
    ) : super(context, attrs, defStyle, defStyleRes){
        initView(context,attrs)
    }

    private fun initView(context: Context,attrs: AttributeSet?){
        attrs?.let {
            // Each attribute falls back to the same default as its field, and the typed array is
            // recycled once all reads are done.
            context.obtainStyledAttributes(it, R.styleable.HeaderBarView).apply {
                mTitle = getString(R.styleable.HeaderBarView_title) ?: ""
                mShowStatusHeight = getBoolean(R.styleable.HeaderBarView_show_status_height,false)
                mIsDark = getBoolean(R.styleable.HeaderBarView_headerbar_is_dark,true)
                mIsTitleStart = getBoolean(R.styleable.HeaderBarView_headerbar_is_title_start,false)
                mIsTitleWrapContent = getBoolean(R.styleable.HeaderBarView_headerbar_is_title_wrap_content,false)
                mGravity = getInt(R.styleable.HeaderBarView_headerbar_gravity,GRAVITY_CENGER)
                mIsShowBack = getBoolean(R.styleable.HeaderBarView_headerbar_is_show_back,true)
                mTitleSize = getDimension(R.styleable.HeaderBarView_headerbar_title_size,sp2px(18f))
                recycle()
            }
        }
        // Inflating without attaching lets the gravity branch below choose how the container is
        // added.
        val containerView = LayoutInflater.from(context).inflate(R.layout.common_view_header_bar,this,false)
        mTvTitle = containerView.findViewById(R.id.header_bar_tv_title)
        mTvTitle!!.text = mTitle
        mTvTitle!!.textSize = px2sp(mTitleSize)
        if (mIsTitleStart){
            mTvTitle!!.gravity = Gravity.START or Gravity.CENTER_VERTICAL
            // The cast requires the title's parent in the inflated layout to be a FrameLayout, and
            // the left margin is set equal to DEFAULT_HEIGHT.
            val lp = mTvTitle!!.layoutParams as LayoutParams
            lp.leftMargin = DEFAULT_HEIGHT
            mTvTitle!!.layoutParams = lp
        }
        if (mIsTitleWrapContent){
            val lp = mTvTitle!!.layoutParams
            lp.width = LayoutParams.WRAP_CONTENT
            mTvTitle!!.layoutParams = lp
        }
        this.mIvBack = containerView.findViewById(R.id.iv_back)
        ViewHelper.setVisibility(mIsShowBack,mIvBack)
        mIvBack!!.setOnClickListener {
            // With no listener, an Activity context finishes the Activity; with no listener and
            // any other context, the tap does nothing.
            if (mOnGoBackListener == null && context is Activity){
                context.finish()
            }else{
                mOnGoBackListener?.onGoBack()
            }
        }
        // Only the light variant is applied here, so a dark bar keeps the colours and icon from
        // the layout.
        if (!mIsDark){
            mTvTitle!!.setTextColor(Color.WHITE)
            mIvBack!!.setImageResource(R.mipmap.common_icon_back_white)
        }
        mllRightBtns = containerView.findViewById(R.id.header_right_btns_ll)
        // TOP and BOTTOM pin the container at DEFAULT_HEIGHT, so any extra measured height stays
        // empty on the other side. CENTER fills the whole view, and any other value adds no
        // container at all.
        when(mGravity){
            GRAVITY_BOTTOM->{
                val llLp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT,DEFAULT_HEIGHT)
                llLp.gravity = Gravity.BOTTOM
                containerView.layoutParams = llLp
                addView(containerView)
            }
            GRAVITY_TOP->{
                val llLp = FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, DEFAULT_HEIGHT)
                llLp.gravity = Gravity.TOP
                containerView.layoutParams = llLp
                addView(containerView,llLp)
            }
            GRAVITY_CENGER->{
                this.addView(containerView,LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT)
            }
        }
        if (mShowStatusHeight){
            val vStatus = containerView.findViewById<View>(R.id.hearder_bar_status)
            vStatus.visibility = View.VISIBLE
            val lp = vStatus.layoutParams
            // The spacer takes the real status bar height when the context is an Activity;
            // otherwise it keeps the height from the layout.
            if (context is Activity){
                lp.height = StatusBarUtil.getStatusBarHeight(context)
            }else if (context is Fragment){
                lp.height = StatusBarUtil.getStatusBarHeight(context.requireActivity())
            }

            vStatus.layoutParams = lp
        }
    }

    fun showBackIcon(isShow : Boolean){
        ViewHelper.setVisibility(isShow,mIvBack)
    }

    fun setStyle(isDark : Boolean){
        // Unlike initView, the dark branch here sets black text and the dark icon explicitly, so
        // the style can be switched either way after construction.
        if (isDark){
            mTvTitle!!.setTextColor(Color.BLACK)
            mIvBack!!.setImageResource(R.mipmap.common_icon_back)
        }else{
            mTvTitle!!.setTextColor(Color.WHITE)
            mIvBack!!.setImageResource(R.mipmap.common_icon_back_white)
        }
    }

    fun getIvBack():ImageView{
        return mIvBack!!
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        var h=heightMeasureSpec
        // Without an exact height, use the fixed bar height plus the status bar if shown
        if (heightMode == MeasureSpec.AT_MOST || heightMode ==0 ){
            // AT_MOST and mode 0 (UNSPECIFIED) both land here. For example, with mHeight null,
            // DEFAULT_HEIGHT at 120 px and a 72 px status bar shown, the bar measures exactly 192
            // px, ignoring any AT_MOST limit from the parent.
            var fixedHeight = this.mHeight?:DEFAULT_HEIGHT
            if (mShowStatusHeight){
                when (val ct = getContext()) {
                    is Activity -> {
                        fixedHeight += StatusBarUtil.getStatusBarHeight(ct)
                    }
                    is Fragment -> {
                        fixedHeight += StatusBarUtil.getStatusBarHeight(ct.requireActivity())
                    }
                }
            }
            h = MeasureSpec.makeMeasureSpec(fixedHeight,MeasureSpec.EXACTLY)
        }
        super.onMeasure(widthMeasureSpec, h)
    }

    fun setTitle(title : String){
        mTitle = title
        mTvTitle?.text = mTitle
    }


    fun setTitleColor(@ColorInt color: Int){
        mTvTitle?.apply {
            setTextColor(color)
        }
    }

    fun getTitleView():TextView{
        return mTvTitle!!
    }

    /**
     * The text size is in sp, as the TextView setter takes it, while marginRight is in pixels. The
     * right row becomes visible on the first button added.
     */
    fun addTextButton(text: String, textSize: Float, @ColorInt textColor: Int, marginRight: Int, onClickListener: OnClickListener) {
        mllRightBtns?:return
        val tv = TextView(context)
        tv.text = text
        tv.textSize = textSize
        tv.setTextColor(textColor)
        val lp = LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        lp.rightMargin = marginRight
        tv.layoutParams = lp
        mllRightBtns!!.visibility = View.VISIBLE
        mllRightBtns!!.addView(tv)
        tv.setOnClickListener(onClickListener)
        mBtns.add(tv)
    }

    fun addImageButton(resId: Int, imgWidth: Int, imgHeight: Int, marginRight: Int, onClickListener: OnClickListener) {
        mllRightBtns?:return
        val iv = ImageView(context)
        iv.setImageResource(resId)
        iv.scaleType = ImageView.ScaleType.CENTER_CROP
        val lp = LinearLayout.LayoutParams(imgWidth, imgHeight)
        lp.rightMargin = marginRight
        iv.layoutParams = lp
        mllRightBtns!!.visibility = View.VISIBLE
        mllRightBtns!!.addView(iv)
        iv.setOnClickListener(onClickListener)
        mBtns.add(iv)
    }

    /**
     * An index past the last button returns null rather than throwing.
     */
    fun getButton(index: Int): View? {
        if (index > mBtns.size - 1) {
            return null
        }
        return mBtns[index]
    }

    fun setOnGoBackListener(listener : IOnHeaderBarGoBackListener?) {
        mOnGoBackListener = listener
    }

    interface IOnHeaderBarGoBackListener{
        fun onGoBack()
    }

    companion object{
        /**
         * Converted once, when the companion object is first initialised.
         */
        val DEFAULT_HEIGHT  = dp2px(40)
        const val GRAVITY_TOP = 1
        const val GRAVITY_CENGER = 2
        const val GRAVITY_BOTTOM = 3
    }

}
