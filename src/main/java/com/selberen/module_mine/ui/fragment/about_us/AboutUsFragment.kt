/*
 * Shows the app's name and current version, opens the user agreement (type 1) or privacy policy
 * (type 2) page, and turns rapid taps on the logo into a hidden info dialog. The two click fields
 * hold state across taps: each tap compares its time to the previous one, so five taps with gaps
 * of at most CLICK_INTERVAL open a dialog listing package name, app name, channel, version and
 * Android ID. The dialog's confirm button copies that ID to the clipboard and shows a toast.
 */
package com.selberen.module_mine.ui.fragment.about_us

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.selberen.library_base.base.BaseFragment
import com.selberen.library_business.util.BusinessJumpUtil
import com.selberen.library_common.ui.dialog.CustomDialog
import com.selberen.library_common.util.ClipboardUtil
import com.selberen.library_common.util.DeviceUtil
import com.selberen.library_common.util.PackageUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_mine.R

/**
 * 功能：关于我们
 */
class AboutUsFragment : BaseFragment() {

    /**
     * Length of the current run of quick logo taps; it goes back to 1 after a slow tap and to 0
     * once the dialog opens.
     */
    private var mContinuousClickCount = 0
    /**
     * Starting at 0 makes the first tap's gap huge, so it always begins a run at 1.
     */
    private var mLastClickTime: Long = 0

    init {
        TAG = AboutUsFragment::class.java.simpleName
    }

    override fun getLayoutId(): Int {
        return R.layout.mine_fragment_about_us
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        // Every lookup below uses mRootView!!, so a missing root view must stop here.
        if (mRootView == null) {
            return
        }

        mRootView!!.findViewById<TextView>(R.id.mine_tv_current_version)
            .apply {
                text = "当前版本：" + PackageUtil.getPackageVersionName(context)
            }

        mRootView!!.findViewById<TextView>(R.id.mine_tv_appName)
            .apply {
                text = PackageUtil.getAppName(context)
            }

        mRootView!!.findViewById<TextView>(R.id.mine_tv_user_protocol).setOnClickListener {
            BusinessJumpUtil.toUserPrivacyActivity(requireContext(), 1)
        }

        mRootView!!.findViewById<TextView>(R.id.mine_tv_privacy_policy).setOnClickListener {
            BusinessJumpUtil.toUserPrivacyActivity(requireContext(), 2)
        }

        mRootView!!.findViewById<ImageView>(R.id.mine_iv_logo).setOnClickListener {
            onClickLogo()
        }
    }

    /**
     * 功能：在短时间内点击多次Logo来获取版本信息
     */
    private fun onClickLogo() {
        // Example: taps at 0, 800, 1500, 2300 and 3000 ms all have gaps of 1000 or less, so the
        // count reaches 5 and the dialog opens; a gap of 1001 ms restarts the count at 1.
        if (System.currentTimeMillis() - mLastClickTime <= CLICK_INTERVAL) {
            ++mContinuousClickCount
        } else {
            mContinuousClickCount = 1
        }

        if (mContinuousClickCount >= 5) {
            mContinuousClickCount = 0

            CustomDialog.Companion.Builder(requireContext())
                .setDialogTitle("版本信息")
                .setDialogMsg(
                    "应用包名：" + PackageUtil.getPackageName(requireContext()) +
                            "\n应用名称：" + PackageUtil.getAppName(requireContext()) +
                            "\n渠道名称：" + PackageUtil.getUmengChannelName(requireContext()) +
                            "\n版本号：" + PackageUtil.getPackageVersionName(requireContext()) +
                            "\n设备号：" + DeviceUtil.getAndroidId(requireContext())
                )
                .setMsgTextAlign(2)
                .setCancelText("取消")
                .setConfirmText("复制设备号")
                .setOnConfirmListener {
                    // The ID is read again here rather than reused from the message text.
                    ClipboardUtil.copyText(
                        requireContext(),
                        DeviceUtil.getAndroidId(requireContext())
                    )

                    ToastUtil.show("已复制设备号")

                    true
                }
                .create()
                .show()
        }

        // This is set after the check so that each gap is measured from the tap before, including
        // the tap that opened the dialog.
        mLastClickTime = System.currentTimeMillis()
    }

    companion object {
        /**
         * Milliseconds, since it is compared with a System.currentTimeMillis() difference.
         */
        const val CLICK_INTERVAL = 1000
    }
}
