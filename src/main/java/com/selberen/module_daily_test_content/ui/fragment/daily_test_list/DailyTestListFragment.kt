/*
 * Lists the daily tests, opens a test's tip page when one is tapped, and follows coordinator
 * collapse and scroll-to-top events. onGetData asks the ViewModel to load the list, and
 * initObserver rebuilds the RecyclerView each time the LiveData changes. The EventBus subscribers
 * act only on events whose fromFragment equals the "from" argument. Registration starts in
 * initView and ends in onDestroy.
 */
package com.selberen.module_daily_test_content.ui.fragment.daily_test_list

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.bean.test.DailyTestBean
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.event.view.CoordinatorScrollToTopEvent
import com.selberen.module_daily_test_content.R
import com.selberen.module_daily_test_content.databinding.DtcFragDailyTestListBinding
import com.selberen.module_daily_test_content.ui.adapter.DailyTestListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/dtc/DailyTestListFragment")
class DailyTestListFragment : BaseMvvmFragment<DailyTestListViewModel, DtcFragDailyTestListBinding>(), OnItemClickListener {

    private var mAdapter: DailyTestListAdapter? = null
    /**
     * Holds the "from" argument. If there are no arguments or no such key it stays an empty
     * string, and then only events whose fromFragment is also empty pass the filters.
     */
    private var mFromFragment = ""

    override fun getLayoutId() = R.layout.dtc_frag_daily_test_list

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        arguments?.also {
            mFromFragment = it.getString("from") ?: ""
        }
        EventBus.getDefault().register(this)
    }

    override fun onGetData() {
        viewModel.getDailyTestList()
    }

    override fun initObserver() {
        // The LiveData starts out holding an empty list. Once the fragment is active this runs
        // first with that empty list and then again for each loaded list, and each run creates a
        // new adapter.
        viewModel.getDailyTestList_2().observe(this) { list ->
            initRcv(list)
        }
    }

    private fun initRcv(list: List<DailyTestBean.DataBean>) {
        databinding.dtcRcv.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = DailyTestListAdapter(list as MutableList<DailyTestBean.DataBean>).apply {
                setOnItemClickListener(this@DailyTestListFragment)
            }
            adapter = mAdapter
        }
    }

    @Subscribe
    fun onCoordinatorCollapse(event: CoordinatorCollapseEvent) {
        // An event with a null or different fromFragment is ignored.
        if (event.fromFragment == null || event.fromFragment != mFromFragment)
            return
        if (event.isCollapse) {
            databinding.dtcRcv.isCollapse = true
            databinding.dtcRcv.scrollToPosition(0)
        } else {
            databinding.dtcRcv.isCollapse = false
        }
    }

    @Subscribe
    fun onCoordinatorScrollToTop(event: CoordinatorScrollToTopEvent) {
        if (event.fromFragment == null || event.fromFragment != mFromFragment)
            return
        databinding.dtcRcv.scrollToPosition(0)
        databinding.dtcRcv.isCollapse = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // 跳转测试小贴士
        viewModel.getDailyTestList_2().value!![position].also {
            ARouter.getInstance().build("/tqa/DailyTestTipActivity")?.apply {
                withString("title", it.title)
                withString("version", it.version)
                withInt("test_count", it.haveSeen)
                withString("image", it.img)
            }?.navigation()
        }
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }
}
