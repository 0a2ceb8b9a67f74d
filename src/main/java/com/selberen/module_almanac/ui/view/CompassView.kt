/*
 * Draws a compass dial bitmap turned by the device heading, with two fixed lines crossing at the
 * centre. A caller must forward accelerometer and magnetic field events to onSensorChanged, which
 * smooths them, derives the azimuth and schedules a redraw. onLayout must run before onDraw, as it
 * creates the bitmap onDraw reads.
 */
package com.selberen.module_almanac.ui.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import android.util.AttributeSet
import android.view.View

import com.selberen.library_common.util.dp2px
import com.selberen.module_almanac.R

/**
 * 指南针View
 */
class CompassView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0, defRes: Int = 0) : View(context, attrs, defStyle, defRes) {

    /**
     * 手机方向角度
     */
    private var mAzimuth: Float = 0.0f

    private lateinit var mCompassBitmap: Bitmap

    private lateinit var mLinePaint: Paint

    /**
     * 加速度传感器数值
     */
    private var mGravity = FloatArray(3)

    /**
     * 地磁传感器数值
     */
    private var mGeomagnetic = FloatArray(3)

    init {
        initView(context, attrs)
    }

    private fun initView(context: Context, attrs: AttributeSet?) {
        mLinePaint = Paint()
        mLinePaint.isAntiAlias = true
        mLinePaint.color = Color.parseColor("#E5BD3124")
        mLinePaint.strokeWidth = 1f.dp2px()
    }

    /**
     * Each event updates only its own sensor's array, but both arrays feed every recomputation of
     * the azimuth.
     */
    fun onSensorChanged(event: SensorEvent) {
        // Each component moves 3% toward the new reading; from the zero start, a steady reading of
        // 10 gives 0.3 after one event and about 5.3 after 25.
        if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
            // low-pass filter with alpha 0.97
            mGravity[0] = 0.97f * mGravity[0] + (1 - 0.97f) * event.values[0]
            mGravity[1] = 0.97f * mGravity[1] + (1 - 0.97f) * event.values[1]
            mGravity[2] = 0.97f * mGravity[2] + (1 - 0.97f) * event.values[2]
        }
        if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            mGeomagnetic[0] = 0.97f * mGeomagnetic[0] + (1 - 0.97f) * event.values[0]
            mGeomagnetic[1] = 0.97f * mGeomagnetic[1] + (1 - 0.97f) * event.values[1]
            mGeomagnetic[2] = 0.97f * mGeomagnetic[2] + (1 - 0.97f) * event.values[2]
        }

        // Get rotation matrix given the gravity and geomagnetic matrices
        val R = FloatArray(9)
        // This fails while a vector is too weak, as before both filters hold data, and the last
        // azimuth is then kept.
        if (!SensorManager.getRotationMatrix(R, FloatArray(9), mGravity, mGeomagnetic)) {
            return
        }

        val orientation = FloatArray(3)
        SensorManager.getOrientation(R, orientation)
        // Convert from radians to degrees
        mAzimuth = Math.toDegrees(orientation[0].toDouble()).toFloat() // orientation
        // From [-180, 180] degrees this maps -90 to 270, and the next line gives 90, so the dial
        // turns against the heading.
        mAzimuth = (mAzimuth + 360) % 360
        mAzimuth = 360F - mAzimuth
        postInvalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val srcBitmap = BitmapFactory.decodeResource(context.resources, R.mipmap.almanac_bg_compass)
        // Scaled to the view's own size, so the dial fills it whatever the source proportions.
        mCompassBitmap = Bitmap.createScaledBitmap(srcBitmap, width, height, true)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 把画布的坐标原点移动到View的中心，方便后期将图片即指针居中

        canvas.save()
        canvas.translate((width / 2.0f), (height / 2.0f))

        if (mAzimuth != 0f) {
            canvas.rotate(mAzimuth)
        }

        // Offsets by half the bitmap so its centre lands on the rotated origin.
        canvas.drawBitmap(mCompassBitmap, -(mCompassBitmap.width / 2.0f), -(mCompassBitmap.height / 2.0f), null)
        // 重新加载存档到栈顶的画布
        canvas.restore()

        // Drawn after restore, so the cross stays unrotated.
        canvas.drawLine(0f, height / 2f, width.toFloat(), height / 2f, mLinePaint)
        canvas.drawLine(width / 2f, 0f, width / 2f, height.toFloat(), mLinePaint)
    }
}
