/*
 * Shows a compass view driven by accelerometer and magnetic-field events, and lets the user share
 * a snapshot of it through WxHelper or save it as a picture. initView wires the share and save
 * buttons, then registers this activity as the listener for both sensors. Each sensor event is
 * forwarded to the compass view. The share path runs from the dialog's choice of share type,
 * through the configuration check, rendering the view to a bitmap and writing it to a file, to the
 * share call. onDestroy unregisters the sensors and destroys the permission helper.
 */
package com.selberen.module_almanac.ui.activity.compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Environment
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.helper.permission.SaveStoragePermissionHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_business.ui.dialog.WxShareDialog
import com.selberen.library_common.ui.view.CustomButton
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.FileUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.ui.view.CompassView

class CompassActivity : BaseActivity(), SensorEventListener {

    private lateinit var mSensorManager: SensorManager
    /**
     * Assigned in initView before the sensors are registered, because onSensorChanged uses it
     * without a check.
     */
    lateinit var mCompassView: CompassView

    override fun getLayoutId(): Int = R.layout.alamanc_activity_compass

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // The !! throws if the base class has not set mRootView by this point.
        mCompassView = mRootView!!.findViewById(R.id.almanac_cpv)
        mRootView!!.findViewById<CustomButton>(R.id.almanac_btn_share).setOnClickListener { view ->
            WxShareDialog(view.context) { dialog, wxShareType ->
                // Share configuration is required before the image can be shared
                SystemConfigurationManager.quickGetSystemConfiguration({
                    if (it.wxShareBean == null) return@quickGetSystemConfiguration
                    // If the view cannot be rendered, the share stops silently and the dialog
                    // stays open.
                    val bitmap = BitmapUtil.view2Bitmap(mCompassView) ?: return@quickGetSystemConfiguration
                    // The image goes into the app-specific external files directory with a fixed
                    // name, and that same path is handed to the share call.
                    val saveFilePath = getExternalFilesDir(null)
                        .toString() + "/wx_share_image/"
                    FileUtil.saveImage(this, bitmap, saveFilePath, "compass.jpg")
                    WxHelper.shareImage(
                        this,
                        wxShareType,
                        null,
                        saveFilePath + "compass.jpg",
                        100,
                        100
                    )
                    // Counted only after the share call is made, so both early returns above skip
                    // the count and leave the dialog showing.
                    TodayWxShareCountDaoManager.addWxShareCount()
                    dialog.dismiss()
                }, {})
            }.show()
        }

        mRootView!!.findViewById<CustomButton>(R.id.almanac_btn_save_img).setOnClickListener { view ->
            SaveStoragePermissionHelper.request(view.context, "我们需要访问您的存储权限，用于保存图片", {
                // A failed render returns without showing any toast.
                val b = BitmapUtil.view2Bitmap(mCompassView) ?: return@request
                // The image goes to the shared pictures directory, so the user can find it and it is kept.
                val picturesPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).path
                if (FileUtil.saveBitmap(view.context, b, picturesPath, "almanac_compass.png")) {
                    ToastUtil.show("图片保存成功")
                } else {
                    ToastUtil.show("保存失败")
                }
            }, {
                //不处理
            })
        }

        mSensorManager = getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Both sensor types feed this one listener, so onSensorChanged receives events of either
        // type.
        val sensor = mSensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        val aSensor = mSensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)

        mSensorManager.registerListener(
            this,
            sensor,
            SensorManager.SENSOR_DELAY_FASTEST
        )
        // SENSOR_DELAY_FASTEST asks for events as quickly as the hardware delivers them.
        mSensorManager.registerListener(this, aSensor, SensorManager.SENSOR_DELAY_FASTEST)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Forwarded unchanged, so CompassView itself has to tell accelerometer events from
        // magnetic ones.
        mCompassView.onSensorChanged(event)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onDestroy() {
        super.onDestroy()
        // Called with no sensor argument, this removes the listener from both sensors.
        mSensorManager.unregisterListener(this)
        // Destroys the helper that the save button uses to request storage permission.
        SaveStoragePermissionHelper.destroy()
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }
}
