/*
 * Shows a full-screen dialog that lays out the given bitmap at the image view's width, adds a QR
 * code image loaded from the system configuration, and turns the share panel into one snapshot
 * bitmap shown in ivShare. Work is chained through view posts and callbacks, so the snapshot is
 * taken only after the image has been resized and the QR load has either finished or failed. Both
 * share buttons read that snapshot back from ivShare, save it as a PNG in app storage and hand the
 * path to WxHelper. A successful share is counted, and the dialog closes either way. If mBitmap is
 * null, this code never sets a snapshot.
 */
package com.selberen.module_home.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.load.engine.GlideException
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_common.ui.dialog.BaseDialogFragment
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.FileUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.StatusBarUtil
import com.selberen.module_home.R

class ShareXzysDialog(
    val mBitmap: Bitmap? = null
) : BaseDialogFragment()
{
    override fun getLayoutId(): Int
    {
        return R.layout.home_dialog_share_xzys
    }

    @SuppressLint("CheckResult")
    override fun initView(
        view: View
    )
    {
        setWidth(ScreenUtil.getScreenWidth())
        // The height leaves out the status bar, so the dialog fills only the area below it.
        setHeight(ScreenUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight(requireActivity()))

        val ivClose = view.findViewById<ImageView>(R.id.home_iv_close)
        ivClose.setOnClickListener { dismiss() }

        val ivXzys = view.findViewById<ImageView>(R.id.home_iv_xzys)
        val ivQrcode = view.findViewById<ImageView>(R.id.home_iv_qrcode)
        val llShare = view.findViewById<LinearLayout>(R.id.home_ll_share)
        val ivShare = view.findViewById<ImageView>(R.id.home_iv_share)

        if(mBitmap != null)
        {
            // The post defers the work until the view has been laid out. Before that, ivXzys.width
            // is still 0, and the computed height would be 0.
            ivXzys.post {
                ivXzys.setImageBitmap(mBitmap)
                val xzysWidth = ivXzys.width
                val xzysLp = ivXzys.layoutParams
                // The height is the width divided by the bitmap's aspect ratio. For example, a
                // 1000 px wide view showing a 600x900 bitmap gives a ratio of 0.667 and a height
                // of 1500.
                xzysLp.height = (xzysWidth * 1f / (mBitmap!!.width * 1f / mBitmap!!.height)).toInt()
                ivXzys.layoutParams = xzysLp

                // This second post lets the new height take effect before the panel is captured,
                // so the snapshot includes the resized image.
                llShare.post {
                    // All three outcomes end in a snapshot of llShare: QR loaded, QR load failed,
                    // or configuration unavailable. Only the success path waits for the QR code to
                    // be drawn first.
                    SystemConfigurationManager.quickGetSystemConfiguration(
                        onSuccess = {
                            val appQRCode = it.appQRCode
                            GlideUtil.loadNetImageListener(appQRCode, ivQrcode, false, listener = object: GlideUtil.IOnGlideLoadListener {
                                override fun onGlideLoadSuccess(bitmap: Bitmap) {
                                    ivQrcode.setImageBitmap(bitmap)
                                    // The capture is posted again so the QR bitmap is drawn into
                                    // the panel before it is snapshotted.
                                    ivQrcode.post {
                                        ivShare.setImageBitmap(BitmapUtil.view2Bitmap(llShare))
                                    }

                                }

                                // On a failed load, the panel is captured without the QR code.
                                override fun onGlideLoadError(e: GlideException?) {
                                    ivShare.setImageBitmap(BitmapUtil.view2Bitmap(llShare))
                                }

                            })
                        },
                        onError = {
                            ivShare.setImageBitmap(BitmapUtil.view2Bitmap(llShare))
                        }
                    )

                }
            }

        }

        val ivWx = view.findViewById<ImageView>(R.id.home_iv_wx)
        // The snapshot is read back from ivShare's current drawable. If no snapshot has been set,
        // toBitmap gets a null drawable, and shareImage returns at once.
        ivWx.setOnClickListener {
            shareImage(1, ivShare.drawable?.toBitmap())
        }
        val ivPyq = view.findViewById<ImageView>(R.id.home_iv_pyq)
        ivPyq.setOnClickListener {
            shareImage(2, ivShare.drawable?.toBitmap())
        }
    }

    /**
     * Does nothing for a null bitmap. Otherwise it always writes the same file name under the
     * app's external files directory, shares that path, and dismisses the dialog whether or not
     * sharing succeeded.
     */
    private fun shareImage(type: Int, bitmap: Bitmap?)
    {
        if(bitmap == null) return
        val imagePath = requireContext().getExternalFilesDir(null).toString() + "/wx_share_image/"
        //保存图片
        FileUtil.saveImage(requireContext(), bitmap, imagePath, "xzys.png")
        // The share count is increased only when WxHelper.shareImage returns true.
        if(WxHelper.shareImage(requireContext(), type, null, "${imagePath}xzys.png", 100, 200))
        {
            TodayWxShareCountDaoManager.addWxShareCount()
        }

        dismiss()
    }
}
