/*
 * Animates a rising stream of lanterns, each a circle carrying a desire's text and avatar, and
 * marks one as liked when tapped. While the view is attached, a background thread ticks every
 * SLEEP_INTERVAL ms. On each tick it drops lanterns whose y has reached 0 and launches new ones
 * from mDesires in round-robin order, each along one of four random curves. It then advances every
 * lantern's progress and requests a redraw. onDraw turns progress into a point on the lantern's
 * PathMeasure and stores it in x and y, which the ticker's removal check and the touch hit test
 * both read.
 */
package com.selberen.module_memo.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PathMeasure
import android.graphics.PointF
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.dp2px
import com.selberen.library_common.util.sp2px
import com.selberen.module_memo.bean.flower_lantern.DesireBean

import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

class FlowerLanternView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        /**
         * Ticker period in milliseconds; with mUpSpeed at 0.01 a lantern needs 100 ticks, about 10
         * seconds, to go from progress 0 to 1.
         */
        const val SLEEP_INTERVAL = 100L
        /**
         * Limits the periodic launches only; an empty list gets a new lantern regardless.
         */
        const val MAX_SCREEN_LANTERN_COUNT = 4
    }

    private lateinit var mPaint: Paint
    private var mRadius = dp2px(20f)
    private lateinit var mTextPaint: Paint
    /**
     * Fraction of the path added to each lantern's progress per tick; the ticker also derives the
     * launch period from it.
     */
    private var mUpSpeed = 0.01f
    private var mThread: Thread? = null
    /**
     * Counts ticker passes rather than draws, and only spaces out launches.
     */
    private var mDrawCount = 0
    private var mOffsetX = 0f
    private var mOffsetY = 0f
    private val mParabolaLines = ArrayList<ParabolaObject>()
    /**
     * Index in mDesires of the next desire to launch; wraps to 0 after the last entry.
     */
    private var mCurDesire = 0
    private val mDesires = ArrayList<DesireBean>()
    /**
     * The ticker thread adds and removes lanterns while the UI thread draws and hit-tests them, so
     * each pass iterates a snapshot.
     */
    private val mFlowerLanterns = CopyOnWriteArrayList<FlowerLanternObject>()
    private val mAvatarSize = dp2px(40)
    /**
     * Holds at most one bitmap per desire id, because setDesireAvatarBitmap adds only when no
     * entry for that id exists.
     */
    private val mAvatarBitmaps = ArrayList<DesireAvatarObject>()

    init {
        initView(context, attrs)
    }




    private fun initView(context: Context, attrs: AttributeSet?) {
        // A FrameLayout without a background skips onDraw, which draws and moves the lanterns.
        setWillNotDraw(false)
        // Being clickable makes the superclass onTouchEvent claim ACTION_DOWN, so the ACTION_UP
        // that onTouchEvent hit-tests reaches this view.
        isClickable = true
        mPaint = Paint()
        mPaint.color = Color.WHITE
        mPaint.style = Paint.Style.FILL

        mTextPaint = Paint()
        mTextPaint.color = Color.BLACK
        mTextPaint.style = Paint.Style.FILL
        mTextPaint.textSize = sp2px(16f).toFloat()

        mDesires.clear()
        mDesires.add(DesireBean(1, "111", false, "https://img1.baidu.com/it/u=1375757636,3355050981&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=771"))
        mDesires.add(DesireBean(2, "222", false, "https://img2.baidu.com/it/u=3055863254,749812212&fm=253&fmt=auto&app=120&f=JPEG?w=801&h=500"))
        mDesires.add(DesireBean(3, "333", false, "https://img1.baidu.com/it/u=3765773708,3614891299&fm=253&fmt=auto&app=120&f=JPEG?w=889&h=500"))
        mDesires.add(DesireBean(4, "444", false, "https://img2.baidu.com/it/u=1518359733,2711662669&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=688"))
        mDesires.add(DesireBean(5, "555", false, "https://img1.baidu.com/it/u=1442349804,1103018375&fm=253&fmt=auto&app=120&f=JPEG?w=500&h=803"))
        mDesires.forEach {
            setDesireAvatarBitmap(it)
        }

        initParabolaLines()
    }




    // Four quadratic curves from the bottom of the screen to the top, one is picked per lantern
    private fun initParabolaLines() {
        mParabolaLines.clear()
        val screenWidth = ScreenUtil.getScreenWidth().toFloat()
        val screenHeight = ScreenUtil.getScreenHeight().toFloat()

        // With a 1080 px screen width, quadWidth is 360 and halfWidth is 720, so the curves start
        // or end at thirds of the width.
        val quadWidth = screenWidth / 3
        val halfWidth = quadWidth * 2
        // ParabolaObject takes start, end, control in that order; all three x values match here,
        // so this curve is a straight vertical rise.
        mParabolaLines.add(ParabolaObject(PointF(halfWidth, screenHeight), PointF(halfWidth, 0f), PointF(halfWidth, screenHeight)))
        mParabolaLines.add(ParabolaObject(PointF(screenWidth, screenHeight), PointF(halfWidth, 0f), PointF(halfWidth, screenHeight / 2f)))
        mParabolaLines.add(ParabolaObject(PointF(0f, screenHeight), PointF(quadWidth, 0f), PointF(quadWidth, screenHeight / 2f)))
        mParabolaLines.add(ParabolaObject(PointF(quadWidth, screenHeight), PointF(halfWidth, 0f), PointF(halfWidth, screenHeight / 2f)))
    }




    private fun getAvatarBitmapByDesireId(desireId: Int): Bitmap? {
        mAvatarBitmaps.forEach {
            if (it.desireId == desireId) {
                return it.bitmap
            }
        }
        return null
    }




    private fun setDesireAvatarBitmap(desire: DesireBean) {
        // The ImageView is only a load target for GlideUtil and is never added to the layout; the
        // bitmap arrives through the listener.
        val imageView = ImageView(this.context)
        imageView.layoutParams = ViewGroup.LayoutParams(mAvatarSize, mAvatarSize)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        GlideUtil.loadNetImageListener(desire.avatar, imageView, false, DiskCacheStrategy.AUTOMATIC,
            object : GlideUtil.IOnGlideLoadListener {
                override fun onGlideLoadSuccess(bitmap: Bitmap) {
                    // Keeps the first bitmap loaded for an id, so a repeated id or a second load
                    // adds no duplicate.
                    val avatar = getAvatarBitmapByDesireId(desire.id)
                    if (avatar == null)
                        mAvatarBitmaps.add(DesireAvatarObject(desire.id, bitmap))
                }
            })
    }




    fun insertDesire(desire: DesireBean) {
        // Inserting at mCurDesire makes this desire the next one addFlowerLantern launches,
        // shifting the rest one place later in the rotation.
        mDesires.add(mCurDesire, desire)
        setDesireAvatarBitmap(desire)
    }




    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }




    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        mOffsetX = measuredWidth.toFloat()
        mOffsetY = measuredHeight.toFloat()
    }




    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_UP -> {
                val eventX = event.x
                val eventY = event.y

                mFlowerLanterns.forEach {
                    // The hit box is a square of side mRadius centred on the lantern, covering the
                    // middle half of the drawn circle's width.
                    val flowerRectF = RectF(it.x - mRadius / 2, it.y - mRadius / 2, it.x + mRadius / 2, it.y + mRadius / 2)
                    // Liking is one-way: already-liked lanterns are skipped and a tap never clears
                    // the flag.
                    if (!it.desire.isLikeByMe && eventX >= flowerRectF.left && eventX <= flowerRectF.right && eventY >= flowerRectF.top && eventY <= flowerRectF.bottom) {
                        it.desire.isLikeByMe = true
                        val index = getDesireById(it.desire.id)
                        if (index != -1)
                            // Also flags the entry in mDesires with this id, so later lanterns
                            // launched from that entry are drawn red.
                            mDesires[index].isLikeByMe = true
                    }
                }
            }
        }
        return super.onTouchEvent(event)
    }




    private fun getDesireById(id: Int): Int {
        mDesires.forEachIndexed { index, desireBean ->
            if (desireBean.id == id)
                return index
        }
        return -1
    }




    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mFlowerLanterns.forEach {
            val position = FloatArray(2)
            val tan = FloatArray(2)
            // Position is the point at distance length * progress along the curve; storing it in x
            // and y lets the ticker detect the top and lets the touch handler find the lantern.
            it.pathMeasure.getPosTan(it.pathMeasure.length * it.progress, position, tan)
            it.x = position[0]
            it.y = position[1]

            if (it.desire.isLikeByMe)
                mPaint.color = Color.RED
            else
                mPaint.color = Color.WHITE
            canvas.drawCircle(it.x, it.y, mRadius, mPaint)
            // The text baseline and, below it, the avatar's top-left corner both sit at the
            // bottom-left of the circle's bounding box.
            canvas.drawText(it.desire.desire, it.x - mRadius, it.y + mRadius, mTextPaint)
            // While the avatar is still loading only the bitmap is skipped; the circle and text
            // are already drawn.
            val avatarBitmap = getAvatarBitmapByDesireId(it.desire.id) ?: return@forEach
            canvas.drawBitmap(avatarBitmap, it.x - mRadius, it.y + mRadius, null)
        }
    }




    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Background ticker: drops lanterns that reached the top, adds new ones and advances progress
        mThread = Thread {
            // The loop ends when interrupted between sleeps, or when sleep throws
            // InterruptedException after onDetachedFromWindow calls interrupt.
            while (!Thread.currentThread().isInterrupted) {
                try {
                    Thread.sleep(SLEEP_INTERVAL)
                } catch (e: InterruptedException) {
                    break
                }

                mDrawCount++
                val removeList = ArrayList<FlowerLanternObject>()
                mFlowerLanterns.forEach {
                    // y changes only in onDraw, so a lantern is removed only after a draw has
                    // placed it at the curve end, where y is 0.
                    if (it.y <= 0) {
                        removeList.add(it)
                    }
                }
                removeList.forEach {
                    mFlowerLanterns.remove(it)
                }

                // && binds tighter than ||: launch when the list is empty, or every (1 / 0.01 / 4)
                // = 25 ticks, about 2.5 s, while fewer than four lanterns are showing.
                if (mFlowerLanterns.isEmpty() || (mDrawCount % (1f / mUpSpeed / 4).toInt() == 0) && mFlowerLanterns.size < MAX_SCREEN_LANTERN_COUNT) {
                    addFlowerLantern()
                }

                mFlowerLanterns.forEach {
                    // Progress is not clamped here and keeps growing until the lantern is removed.
                    it.progress = it.progress + mUpSpeed
                }

                // Schedules onDraw on the UI thread from this worker thread.
                postInvalidate()
            }
        }
        // Each attach starts a new thread; onDetachedFromWindow interrupts it.
        mThread!!.start()
    }





    private fun addFlowerLantern() {
        // Needs mDesires to be non-empty; initView fills it with five entries.
        val desire = mDesires[mCurDesire]
        // Picks one of the four curves from initParabolaLines with equal odds.
        val randomTemp = Random().nextInt(4)
        val path = Path()
        val line = mParabolaLines[randomTemp]
        path.moveTo(line.start.x, line.start.y)
        // quadTo takes the control point first, then the end point.
        path.quadTo(line.control.x, line.control.y, line.end.x, line.end.y)
        val pathMeasure = PathMeasure()
        pathMeasure.setPath(path, false)
        // Starting x and y at the curve start, where y is the screen height, keeps the ticker from
        // removing the lantern before its first draw.
        mFlowerLanterns.add(FlowerLanternObject(desire, 0f, pathMeasure, line.start.x, line.start.y))

        mCurDesire += 1
        if (mCurDesire > mDesires.size - 1)
            mCurDesire = 0
    }



    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mThread?.interrupt()
    }






    /**
     * progress is written by the ticker; x and y are written by onDraw and read by the ticker and
     * by touch handling.
     */
    class FlowerLanternObject(desireBean: DesireBean, progress: Float, pathMeasure: PathMeasure, x: Float, y: Float) {
        val desire = desireBean
        var progress = progress
        val pathMeasure = pathMeasure
        var x = x
        var y = y
    }
    /**
     * Holds one quadratic curve; the constructor order is start, end, control.
     */
    class ParabolaObject(start: PointF, end: PointF, control: PointF) {
        val start = start
        val end = end
        val control = control
    }
    class DesireAvatarObject(desireId: Int, bitmap: Bitmap) {
        val desireId = desireId
        val bitmap = bitmap
    }
}
