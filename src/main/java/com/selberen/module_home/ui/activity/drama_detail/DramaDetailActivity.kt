/*
 * Plays a drama in a DJX SDK drama detail widget and unlocks episodes through a custom dialog and
 * a rewarded ad. initView reads the DramaSerialBean from the "drama" intent extra. initDetailView
 * then builds a DJXDramaDetailConfig from the bean's freeSet and an unlock listener, creates the
 * widget from the bean's id and index, and puts the widget's fragment into home_fl. The listener
 * shows DramaUnlockDialog when an unlock flow starts and loads a reward ad through
 * AdvertCoverHelper when a custom ad is asked for, reporting each outcome with onRewardVerify.
 */
package com.selberen.module_home.ui.activity.drama_detail

import android.os.Bundle

import com.bytedance.sdk.djx.DJXSdk
import com.bytedance.sdk.djx.IDJXWidget
import com.bytedance.sdk.djx.DJXRewardAdResult
import com.bytedance.sdk.djx.interfaces.listener.IDJXDramaUnlockListener
import com.bytedance.sdk.djx.model.DJXDrama
import com.bytedance.sdk.djx.model.DJXDramaDetailConfig
import com.bytedance.sdk.djx.model.DJXDramaUnlockAdMode
import com.bytedance.sdk.djx.model.DJXDramaUnlockInfo
import com.bytedance.sdk.djx.model.DJXDramaUnlockMethod
import com.bytedance.sdk.djx.model.DJXUnlockModeType
import com.bytedance.sdk.djx.params.DJXWidgetDramaDetailParams
import com.selberen.library_base.base.BaseActivity
import com.selberen.library_business.bean.drama.DramaSerialBean
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.AdvertHelper
import com.selberen.module_home.R
import com.selberen.module_home.ui.dialog.DramaUnlockDialog

import android.view.View

class DramaDetailActivity : BaseActivity() {

    /**
     * Set once in initDetailView; its fragment fills home_fl.
     */
    private var dpWidget: IDJXWidget? = null
    private var mDrama: DramaSerialBean? = null
    /**
     * Reset before each ad load, set to true in onSuccess, and read in onClose so that a close
     * after a granted reward does not also report a failure.
     */
    var mIsRewardArrived: Boolean = false

    override fun getLayoutId(): Int {
        return R.layout.home_activity_drama_detail
    }

    override fun isImmerseStatusBar(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        if (intent != null) {
            // as? gives null for a missing or wrong-typed extra, and initDetailView then returns
            // without building a widget.
            val drama = intent.getSerializableExtra("drama") as? DramaSerialBean
            mDrama = drama
        }
        initDetailView()
    }

    private fun initDetailView() {
        if (this.mDrama == null) {
            return
        }
        // The bean's freeSet is passed with MODE_SPECIFIC, and the listener below handles the
        // unlock steps the SDK raises for this widget.
        val dramaDetailConfig = DJXDramaDetailConfig.obtain(
            DJXDramaUnlockAdMode.MODE_SPECIFIC,
            mDrama!!.freeSet,
            object : IDJXDramaUnlockListener {
                override fun unlockFlowStart(
                    drama: DJXDrama,
                    callback: IDJXDramaUnlockListener.UnlockCallback,
                    extMap: Map<String?, Any?>?
                ) {
                    //发起请求解锁
                    val dialog: DramaUnlockDialog = DramaUnlockDialog(
                        this@DramaDetailActivity, {
                            //点击广告解锁后
                            callback.onConfirm(
                                DJXDramaUnlockInfo(
                                    drama.id,
                                    1, DJXDramaUnlockMethod.METHOD_AD, false,
                                    modeType = DJXUnlockModeType.UNLOCKTYPE_DEFAULT,
                                )
                            )
                        }) {
                        // 首次解锁
                        callback.onConfirm(
                            DJXDramaUnlockInfo(
                                drama.id,
                                1, DJXDramaUnlockMethod.METHOD_AD, firstUnlock = true
                            )
                        )

                    }
                    dialog.show()
                }

                override fun showCustomAd(
                    drama: DJXDrama,
                    customAdCallback: IDJXDramaUnlockListener.CustomAdCallback,
                ) {
                    //加载激励广告
                    mIsRewardArrived = false
                    AdvertCoverHelper.loadAdvertByCoverReward(
                        this@DramaDetailActivity,
                        VarConfig.ADVERT_DRAMA_REWARD_INFO,
                        object : AdvertHelper.ILoadAdvertCommonListener {
                            override fun onError(
                                type: Int,
                                codeId: String,
                                code: Int,
                                msg: String,
                            ) {
                                // A load or show error is reported to the SDK as a failed reward.
                                customAdCallback.onRewardVerify(
                                    DJXRewardAdResult(false)
                                )
                            }

                            override fun onShow(type: Int) {
                                customAdCallback.onShow("")
                            }

                            override fun onSuccess(type: Int, height: Int, view: View?) {
                                // The flag is set before success is reported, so the onClose that
                                // follows sees it.
                                mIsRewardArrived = true
                                customAdCallback.onRewardVerify(
                                    DJXRewardAdResult(true)
                                )
                            }

                            override fun onClose(type: Int) {
                                if (mIsRewardArrived) { //如果奖励已到达，不再回调
                                    return
                                }
                                // Reached only if onSuccess has not run since this load began, so
                                // the close counts as no reward.
                                customAdCallback.onRewardVerify(
                                    DJXRewardAdResult(false)
                                )
                            }
                        })
                }

                override fun unlockFlowEnd(
                    drama: DJXDrama,
                    errorStatus: IDJXDramaUnlockListener.UnlockErrorStatus?,
                    extMap: Map<String?, Any?>?,
                ) {
                    //解锁结果回调
                }
            })
        // Applied to the config before the config is passed into the widget params below.
        dramaDetailConfig.hideRewardDialog(true)
        // Opens at the bean's index with currentDuration 0; the !! calls rely on the null check at
        // the top of this method.
        dpWidget = DJXSdk.factory().createDramaDetail(
            DJXWidgetDramaDetailParams.obtain(mDrama!!.id, mDrama!!.index, dramaDetailConfig)
                .currentDuration(0)
        )
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.home_fl, dpWidget!!.fragment)
        transaction.commit()
    }
}
