package com.selberen.module_almanac.ui.fragment.almanac

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.alibaba.android.arouter.facade.annotation.Route
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.event.main.BottomNavigationReInitEvent
import com.selberen.library_common.helper.ViewHelper
import com.selberen.library_common.ui.view.BottomNavigationView
import com.selberen.library_common.util.DateUtil
import com.selberen.library_common.util.TimeUtil
import com.selberen.module_almanac.R
import com.selberen.module_almanac.databinding.AlmanacFragmentAlmanacBinding
import java.util.Date
import org.greenrobot.eventbus.EventBus

/**
 * Almanac tab of the bottom navigation. It also implements the click and navigation-change
 * listener interfaces, so it can register itself on each tappable view and on the navigation bar.
 */
@Route(path = "/almanac/AlmanacFragment")
class AlmanacFragment : BaseMvvmFragment<AlmanacViewModel, AlmanacFragmentAlmanacBinding>(), View.OnClickListener,
    BottomNavigationView.IOnBottomNavigationItemChangeListener {

    private var mFlAdvert: FrameLayout? = null

    override fun getLayoutId(): Int {
        return R.layout.almanac_fragment_almanac
    }

    init {
        TAG = AlmanacFragment::class.java.simpleName
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        // Posts a re-init event carrying this fragment and its TAG, so the bottom navigation can
        // be rebuilt around this page as it is created.
        EventBus.getDefault()
            .post(
                BottomNavigationReInitEvent(
                    this@AlmanacFragment, TAG
                )
            )
        // Both the content area and the back-to-today button start hidden.
        ViewHelper.setVisibility(false, databinding.almancLlContent)
        ViewHelper.setVisibility(false, databinding.almanacTvBackToday)
        databinding.almanacLlCurrentDate.setOnClickListener(this)
        databinding.almanacTvJrbzBhjx.setOnClickListener(this)
        databinding.almanacTvYijiChongshaBhjx.setOnClickListener(this)
        databinding.almanacTvPzbjBhjx.setOnClickListener(this)
        databinding.almanacTvZsfwBhjx.setOnClickListener(this)
        databinding.almanacTvYjscBhjx.setOnClickListener(this)
        databinding.almanacTvEsbxxBhjx.setOnClickListener(this)
        databinding.almanacTvHdjxBhjx.setOnClickListener(this)
        databinding.almanacTvBackToday.setOnClickListener(this)
        databinding.almanacFlTop.setBackgroundResource(com.selberen.library_business.R.mipmap.business_bg_top_cloud)
        // 初始化罗盘
        databinding.almancCpvContentCompass.apply {
            setContent {
                AlmanacCompassContentView()
            }
        }
        // Today's date, split into year, month and day for the view model.
        val currentDate = Date(TimeUtil.getCurrentTime())
        viewModel.setCurrentDate(
            DateUtil.getYear(currentDate),
            DateUtil.getMonth(currentDate),
            DateUtil.getDay(currentDate)
        )
        // Registered last, after the views, listeners and date are in place, so event callbacks
        // arriving from here on find them set up.
        EventBus.getDefault().register(this@AlmanacFragment)
    }
}
