/*
 * Builds a share picture and passes it to WxHelper. initView, through nested posts, fits the given
 * bitmap to its view's width, loads the app QR code named in the system configuration, and then
 * snapshots mLlShare into mIvShare. Every failure path still takes the snapshot, only without a
 * loaded QR code. The share buttons read mIvShare's drawable, so they do nothing before that
 * snapshot exists. shareImage saves the picture, shares the saved file, counts a successful share
 * and then dismisses.
 */
package com.selberen.library_business.ui.dialog

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.graphics.drawable.toBitmap

import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.selberen.library_business.R
import com.selberen.library_business.helper.WxHelper
import com.selberen.library_business.proxy.configuration.SystemConfigurationManager
import com.selberen.library_business.proxy.database.TodayWxShareCountDaoManager
import com.selberen.library_common.ui.dialog.BaseDialogFragment
import com.selberen.library_common.util.BitmapUtil
import com.selberen.library_common.util.FileUtil
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ScreenUtil
import com.selberen.library_common.util.StatusBarUtil

/**
 * mBitmap is the picture to show and share; with null, this code loads nothing and never sets
 * mIvShare. mImageName names the saved and shared file.
 */
class OnePageShareWxImageDialog(
    val mBitmap: Bitmap? = null,
    val mImageName: String = ""
) : BaseDialogFragment() {

    override fun getLayoutId(): Int {
        return R.layout.business_dialog_page_wx_share
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    override fun initView(view: View) {
        setWidth(ScreenUtil.getScreenWidth())
        setHeight(ScreenUtil.getScreenHeight() - StatusBarUtil.getStatusBarHeight(requireActivity()))

        view.findViewById<ImageView>(R.id.business_iv_close).setOnClickListener {
            dismiss()
        }
        val mTvTitle = view.findViewById<TextView>(R.id.business_tv_title)
        mTvTitle.text = PackageUtil.getAppName(mTvTitle.context)

        val mIvXzys = view.findViewById<ImageView>(R.id.business_iv_xzys)
        val mIvQrcode = view.findViewById<ImageView>(R.id.business_iv_qrcode)
        val mLlShare = view.findViewById<LinearLayout>(R.id.business_ll_share)
        val mIvShare = view.findViewById<ImageView>(R.id.business_iv_share)

        mBitmap?.also { b ->

            mIvXzys.post {
                mIvXzys.setImageBitmap(b)

                // keep the image's aspect ratio at the view's width
                val layoutParams = mIvXzys.layoutParams
                // For a 1080x1920 bitmap the scale is 0.5625, so a view 900 px wide gets a height
                // of 1600.
                val scale = b.width * 1.0f / b.height
                layoutParams.height = (mIvXzys.width / scale).toInt()
                mIvXzys.layoutParams = layoutParams

                // Posted again so the new height is applied before anything snapshots mLlShare.
                mLlShare.post {

                    // The trailing lambda is the failure path: the snapshot is taken without
                    // fetching the QR code.
                    SystemConfigurationManager.quickGetSystemConfiguration({ c ->
                        GlideUtil.loadNetImageListener(
                            c.appQRCode,
                            mIvQrcode,
                            isPreventOnResourceReady = false,
                            diskCacheStrategy = DiskCacheStrategy.AUTOMATIC,
                            listener = object : GlideUtil.IOnGlideLoadListener {

                                @SuppressLint("CheckResult")
                                override fun onGlideLoadSuccess(bitmap: Bitmap) {

                                    mIvQrcode.setImageBitmap(bitmap)
                                    // Waits for the QR image to be drawn before the snapshot is
                                    // taken.
                                    mIvQrcode.post {
                                        mIvShare.setImageBitmap(BitmapUtil.view2Bitmap(mLlShare))
                                    }
                                }

                                @SuppressLint("CheckResult")
                                override fun onGlideLoadError(e: GlideException?) {
                                    // A failed QR load still yields a share picture, just without
                                    // the code.
                                    mIvShare.setImageBitmap(BitmapUtil.view2Bitmap(mLlShare))
                                }
                            })
                    }) {
                        mIvShare.setImageBitmap(BitmapUtil.view2Bitmap(mLlShare))
                    }
                }
            }
        }

        view.findViewById<ImageView>(R.id.business_iv_wx).setOnClickListener {
            // Type 1 is passed for this button and type 2 for the other; nothing is shared if the
            // share image was never set.
            shareImage(1, mIvShare.drawable?.toBitmap())
        }

        view.findViewById<ImageView>(R.id.business_iv_pyq).setOnClickListener {
            shareImage(2, mIvShare.drawable?.toBitmap())
        }
    }

    /**
     * type goes straight to WxHelper; a null bitmap returns without saving, sharing or dismissing.
     */
    private fun shareImage(type: Int, bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val shareImagePath = "${requireContext().getExternalFilesDir(null)}/wx_share_image/"

        // The saved name must match the one joined to the directory for the shared path below.
        FileUtil.saveImage(requireContext(), bitmap, shareImagePath, mImageName)
        val hasShareSuccess = WxHelper.shareImage(
            requireContext(),
            type,
            null,
            shareImagePath + mImageName,
            100,
            200
        )
        // Only a share that WxHelper reports as successful raises today's count; the dialog closes
        // either way.
        if (hasShareSuccess) {
            TodayWxShareCountDaoManager.addWxShareCount()
        }
        dismiss()
    }
}
