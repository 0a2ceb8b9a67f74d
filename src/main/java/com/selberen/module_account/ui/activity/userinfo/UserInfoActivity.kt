/*
 * Shows the current user's nickname, phone, avatar and VIP badge from UserInfoManager, and lets
 * the user change the avatar, nickname or phone, or log out. showUserInfo refreshes the views on
 * each onResume and whenever viewModel.apiState emits true. An avatar change goes from a list
 * dialog, through a permission request, to a camera or gallery intent. onActivityResult then
 * writes the returned picture to one cache file and hands that file to viewModel.uploadAvatar.
 */
package com.selberen.module_account.ui.activity.userinfo

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.provider.MediaStore

import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.library_business.helper.SaveStoragePermissionHelper
import com.selberen.library_business.proxy.userinfo.UserInfoManager
import com.selberen.library_common.helper.PermissionTipHelper
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.dialog.InputDialog
import com.selberen.library_common.ui.dialog.ListDialog
import com.selberen.library_common.util.GlideUtil
import com.selberen.library_common.util.ToastUtil
import com.selberen.module_account.R
import com.selberen.module_account.databinding.AccountActivityUserinfoBinding
import com.selberen.module_account.ui.activity.bind_phone.BindPhoneActivity
import com.tbruyelle.rxpermissions3.RxPermissions

import java.io.File

/**
 * 个人资料：头像、昵称、绑定手机、退出登录
 */
@Route(path = "/account/UserInfoActivity")
class UserInfoActivity : BaseMvvmActivity<UserInfoViewModel, AccountActivityUserinfoBinding>() {

    /**
     * The two codes must differ, because onActivityResult tells the camera and gallery results
     * apart only by them.
     */
    companion object {
        private const val REQUEST_TAKE_PHOTO = 1
        private const val REQUEST_SELECT_IMAGE = 2
    }

    override fun getLayoutId() = R.layout.account_activity_userinfo

    override fun isImmerseStatusBar() = true

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        databinding.accountIvBack.setOnClickListener { finish() }
        databinding.accountCclModifyAvatar.setOnClickListener { showSelectImageDialog() }
        databinding.accountLlModifyNickname.setOnClickListener { showModifyNickNameDialog() }
        databinding.accountLlModifyPhone.setOnClickListener {
            // A user with a bound phone changes it; one without binds one.
            val isChange = !UserInfoManager.getUserInfo()?.phonenumber.isNullOrEmpty()
            // Read at click time. With no user info, or a null or empty phonenumber, isChange is
            // false; with any non-empty number, it is true.
            startActivity(Intent(this, BindPhoneActivity::class.java).putExtra("is_change", isChange))
        }
        // finish is passed as the callback, so the screen stays open until logout invokes it.
        databinding.accountBtnLogout.setOnClickListener { viewModel.logout { finish() } }
    }

    override fun initObserver() {
        // Tied to this activity's lifecycle. False values are ignored and leave the views
        // unchanged.
        viewModel.apiState.observe(this) {
            if (it) {
                ToastUtil.show("修改成功")
                showUserInfo()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Also refreshes the phone after BindPhoneActivity returns.
        showUserInfo()
    }

    private fun showUserInfo() {
        // Without user info, the method returns before touching any view, so the earlier text
        // stays.
        val userInfo = UserInfoManager.getUserInfo() ?: return
        databinding.accountTvNickName.text = userInfo.userNick
        databinding.accountTvPhone.text = userInfo.phonenumber
        // An empty avatar skips loading, which keeps whatever image the view already shows.
        if (userInfo.avatar.isNotEmpty()) GlideUtil.loadNetImage(databinding.accountIvAvatar, userInfo.avatar)
        ViewHelper.setVisibility(UserInfoManager.isVip(), databinding.accountIvVip)
    }

    private fun showModifyNickNameDialog() {
        InputDialog(this).apply {
            setDialogTitle("修改昵称")
            setOnConfirmListener(ShowModifyNickNameDialogAction(this, this@UserInfoActivity))
        }.show()
    }

    private fun showSelectImageDialog() {
        ListDialog(this, listOf("拍照", "从相册选择")).apply {
            setOnListDialogItemClickListener(object : ListDialog.IOnListDialogItemClickListener {
                override fun onItemClick(position: Int): Boolean {
                    // Position 0 asks for the camera permission: the tip dialog is shown first and
                    // is handed to the consumer along with the grant result. Any other position
                    // goes through the storage permission helper with two actions.
                    if (position == 0) {
                        val dialogTip = PermissionTipHelper.showPermissionTip(this@UserInfoActivity, "拍照更换头像需要使用相机")
                        RxPermissions(this@UserInfoActivity).request(Manifest.permission.CAMERA)
                            .subscribe(ShowSelectImageDialogDismissConsumer(dialogTip, this@UserInfoActivity))
                    } else {
                        SaveStoragePermissionHelper.request(
                            this@UserInfoActivity, "从相册选择头像需要读取图片",
                            ShowSelectImageDialogSelectImageAction(this@UserInfoActivity), ShowSelectImageDialogNoOpAction
                        )
                    }
                    return true
                }
            })
        }.show()
    }

    fun takePhoto() {
        // Without EXTRA_OUTPUT, the camera app returns only a small thumbnail Bitmap under the
        // "data" extra, which is what onActivityResult reads.
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO)
    }

    fun selectImage() {
        // The picked image comes back as a content Uri in the result's data.
        startActivityForResult(Intent(Intent.ACTION_PICK).setType("image/*"), REQUEST_SELECT_IMAGE)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty result returns before the cache file is opened, leaving any earlier
        // avatar.jpg as it was.
        if (resultCode != RESULT_OK || data == null) return
        // The picked or taken picture is copied to one cache file, which is uploaded.
        val file = File(cacheDir, "avatar.jpg")
        when (requestCode) {
            REQUEST_TAKE_PHOTO -> {
                val bitmap = data.extras?.get("data") as? Bitmap ?: return
                // Writes JPEG at quality 90 over the previous file. use closes the stream even if
                // compress throws.
                file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            REQUEST_SELECT_IMAGE -> {
                val uri = data.data ?: return
                // If the resolver gives no stream, the elvis return skips the upload. copyTo
                // returns a byte count, so a completed copy never takes that branch.
                contentResolver.openInputStream(uri)?.use { input -> file.outputStream().use { input.copyTo(it) } } ?: return
            }
            else -> return
        }
        // Reached only when one of the two branches above has written the file.
        viewModel.uploadAvatar(file)
    }
}
