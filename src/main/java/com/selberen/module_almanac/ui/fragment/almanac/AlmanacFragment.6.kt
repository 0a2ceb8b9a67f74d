package com.selberen.module_almanac.ui.fragment.almanac

import android.view.View
import android.widget.FrameLayout
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.config.VarConfig
import com.selberen.library_business.event.account.VipStateChangeEvent
import com.selberen.library_business.helper.AdvertCoverHelper
import com.selberen.library_business.helper.TimePickerDialogHelper
import com.selberen.library_business.helper.UMengHelper
import com.selberen.library_business.proxy.database.TodayWatchAlmanacCountDaoManager
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.DateUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.bean.JiShenXiongShaBean
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import com.selberen.module_almanac.ui.dialog.EsbXingXiuDialog
import com.selberen.module_almanac.ui.dialog.HuangDaoJianXingDialog
import com.selberen.module_almanac.ui.dialog.PengZuBaiJiDialog
import com.selberen.module_almanac.ui.dialog.YiJiChongShaDialog
import com.selberen.module_almanac.ui.dialog.YiJiShiChenDialog
import com.selberen.module_almanac.ui.dialog.ZhuShenFangWeiDialog
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>()
    , View.OnClickListener
    , BottomNavigationView.IOnBottomNavigationItemChangeListener
{
    private var mFlAdvert: FrameLayout? = null

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun onGetData() {

    }

    override fun onResume() {
        super.onResume()

    }

    // Before the view model is ready, the loading view starts at the window y of the lunar-date
    // text so the header above it stays visible. Once it is ready, the margin is 0.
    override fun getLoadViewTopMargin(): Int {
        if(isViewModelInitialized){
            return 0
        }
        val location = IntArray(2)
        databinding.almanacTvCurLunar.getLocationInWindow(location)
        return location[1]
    }

    override fun onRetry() {
        viewModel.getAlmanac()
    }

    override fun initObserver() {
        // The date is read as year, month and day at indices 0, 1 and 2. Every change re-requests
        // the almanac, so setting the same day again still refetches.
        viewModel.currentDate.observe(this){ date->
            //更新日期
            databinding.almanacMsnvCurDay.setNumber(date[2])
            //重新请求数据
            viewModel.getAlmanac()
            //是否显示回到今天
            ViewHelper.setVisibility(!viewModel.currentDateIsToday(), databinding.almanacTvBackToday)
            //更新当前公历日期
            databinding.almanacTvCurrentDate.text = date[0].toString() + "年" + date[1] + "月"
        }

        viewModel.almanac_2.observe(this) { }

        viewModel.jiXiongShiChen.observe(this) { }

        viewModel.jiShenXiongSha.observe(this) { }
    }

    private fun updateJiShenXiongShaInfo(data: JiShenXiongShaBean.DataBean){
        //吉神凶煞详细信息
        databinding.almanacTvEsbxxInfo.text = data.esbx
        //吉神方位
        databinding.almanacTvZsfwCs.text = data.caishen
        databinding.almanacTvZsfwXs.text = data.xishen
        databinding.almanacTvZsfwFs.text = data.fushen
        databinding.almanacTvZsfwNans.text = data.yangguishen
        databinding.almanacTvZsfwNvs.text = data.yinguishen
        //黄道吉凶
        databinding.almanacTvHdjxInfo.text = data.zhishen12
    }

    override fun onClick(v: View) {
        when (v.id){
            R.id.almanac_tv_jrbz_bhjx -> {

            }

            // This reads currentDate with !!, so it expects the observer's date to be set before
            // the header can be tapped.
            R.id.almanac_ll_current_date -> {
                //日期选择
                TimePickerDialogHelper.showTimePickerDialog(
                    v.context,
                    false,
                    DateUtil.yearMonthDay2Calendar(
                        viewModel.currentDate.value!![0],
                        viewModel.currentDate.value!![1],
                        viewModel.currentDate.value!![2],
                    ),
                    null,
                    maxYear = VarConfig.MAX_ALMANAC_YEAR
                ) { timestamp, year, month, day, hour, minute, second, isYangLi ->
                    viewModel.setCurrentDate(year, month, day)
                }
            }

            R.id.almanac_tv_yiji_chongsha_bhjx -> {
                // The detail dialogs below open only after their data has arrived. A tap before
                // loading, or on a field left null, does nothing.
                if(viewModel.almanac_2.value == null)
                    return
                if (viewModel.almanac_2.value!!.chongsha == null)
                    return
                //宜忌冲煞
                val yiJiChongShaDialog = YiJiChongShaDialog(v.context)
                yiJiChongShaDialog.setChongSha(viewModel.almanac_2.value!!.chongsha)
                yiJiChongShaDialog.show()
            }

            R.id.almanac_tv_pzbj_bhjx -> {
                if(viewModel.almanac_2.value == null)
                    return
                if (viewModel.almanac_2.value!!.pzbj == null)
                    return
                //彭祖百忌
                val pengZuBaiJiDialog = PengZuBaiJiDialog(v.context)
                pengZuBaiJiDialog.setBaiJi(viewModel.almanac_2.value!!.pzbj)
                pengZuBaiJiDialog.show()
            }

            R.id.almanac_tv_zsfw_bhjx -> {
                //主神方位
                val zhuShenFangWeiDialog = ZhuShenFangWeiDialog(v.context)
                zhuShenFangWeiDialog.show()
            }

            R.id.almanac_tv_yjsc_bhjx -> {
                if(viewModel.almanac_2.value == null)
                    return
                // This dialog needs both the almanac data and the hour list, plus both yi and ji.
                if (viewModel.jiXiongShiChen.value == null)
                    return
                if (viewModel.almanac_2.value!!.yi == null || viewModel.almanac_2.value!!.ji == null)
                    return
                //宜忌时辰
                val yiJiShiChenDialog = YiJiShiChenDialog(v.context)
                yiJiShiChenDialog.setYiJi(viewModel.almanac_2.value!!.yi, viewModel.almanac_2.value!!.ji)
                yiJiShiChenDialog.setShiChen(viewModel.jiXiongShiChen.value!!)
                yiJiShiChenDialog.show()
            }

            R.id.almanac_tv_esbxx_bhjx -> {
                if(viewModel.jiShenXiongSha.value == null)
                    return
                if (viewModel.jiShenXiongSha.value!!.esbx == null)
                    return
                //二十八星宿
                val esbXingXiuDialog = EsbXingXiuDialog(v.context)
                esbXingXiuDialog.setXingXiu(viewModel.jiShenXiongSha.value!!.esbx)
                esbXingXiuDialog.show()
            }

            R.id.almanac_tv_hdjx_bhjx -> {
                //黄道吉凶
                val huangDaoJianXingDialog = HuangDaoJianXingDialog(v.context)
                huangDaoJianXingDialog.show()
            }

            R.id.almanac_tv_back_today -> {
                //回到今天
                viewModel.setTodayDate()
                // Going through setCurrentDate fires the date observer, which refetches and hides
                // this button.
                viewModel.setCurrentDate(viewModel.today[0], viewModel.today[1], viewModel.today[2])
            }
        }
    }

    @Subscribe
    fun onVipStateChange(event: VipStateChangeEvent) {
        // A VIP user gets the advert container cleared if it exists. A non-VIP user has the advert
        // reloaded.
        if (event.isVip) {
            if (mFlAdvert == null) return
            AdvertCoverHelper.clearAdvert(mFlAdvert!!)
        } else {
            loadAdvert()
        }
    }

    override fun onBottomNavigationItemChange(position: Int, tag: String) {
        // Only a switch to this fragment's own tab is counted. It records one analytics event and
        // adds one to today's almanac watch count each time.
        if (tag == TAG) {
            UMengHelper.onUMEvent(requireContext(), "bottom_tab_almanac")
            TodayWatchAlmanacCountDaoManager.addWatchAlmanacCount()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here stops VIP events from reaching the fragment after it is destroyed.
        EventBus.getDefault().unregister(this)
    }
}
