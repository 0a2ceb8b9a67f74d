/*
 * Shows a list loaded by the view model in a RecyclerView, opens a detail activity when a row is
 * tapped and sends a praise request when the like icon is tapped. initView reads the "from"
 * argument and registers with EventBus, onGetData starts the load, and initObserver builds a new
 * adapter each time the LiveData list emits. The two EventBus subscribers collapse the list or
 * scroll it to the top only when the event's fromFragment equals the stored "from" value, so
 * several instances can share one bus.
 */
package com.selberen.module_daily_test_content.ui.fragment.mryy_list

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.selberen.library_base.mvvm.base.BaseMvvmFragment
import com.selberen.library_business.bean.tools.MryyBean
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.event.view.CoordinatorScrollToTopEvent
import com.selberen.module_daily_test_content.R
import com.selberen.module_daily_test_content.databinding.DtcFragMryyListBinding
import com.selberen.module_daily_test_content.ui.activity.mryy.MryyActivity
import com.selberen.module_daily_test_content.ui.adapter.MryyListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 * 每日一言
 */
@Route(path = "/dtc/MryyListFragment")
class MryyListFragment  : BaseMvvmFragment<MryyListViewModel,DtcFragMryyListBinding>(), OnItemClickListener,
    OnItemChildClickListener {

    /**
     * Replaced on every list emission; a praise callback updates whichever adapter is current when
     * the request succeeds.
     */
    var mAdapter: MryyListAdapter ?= null
    /**
     * Matched against event.fromFragment; it stays empty without a "from" argument, so only events
     * carrying an empty string then match.
     */
    private var mFromFragment = ""

    override fun getLayoutId(): Int {
        return R.layout.dtc_frag_mryy_list
    }

    override fun isNeedShowLoad(): Boolean {
        return true
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)

        arguments?.let {
            mFromFragment = it.getString("from") ?: ""
        }
        // Paired with the unregister in onDestroy, so the subscribers stay active for the
        // fragment's whole lifetime.
        EventBus.getDefault().register(this)
    }

    override fun onGetData() {
        viewModel.getMryyList()
    }

    override fun initObserver() {
        viewModel.mryyList.observe(this, androidx.lifecycle.Observer {
            // The list is copied because the adapter takes a MutableList; each emission also
            // installs a fresh layout manager and adapter.
            initRcv(it.toMutableList())
        })
    }

    private fun initRcv(list: MutableList<MryyBean.DataBean>) {
        databinding.dtcRcv.apply {
            layoutManager = LinearLayoutManager(context)
            mAdapter = MryyListAdapter(list).apply {
                setOnItemClickListener(this@MryyListFragment)
                setOnItemChildClickListener(this@MryyListFragment)
            }
            adapter = mAdapter
        }

    }

    @Subscribe
    fun onCoordinatorCollapse(event: CoordinatorCollapseEvent) {
        // Events for other hosts are ignored; with "from" set to "a", an event whose fromFragment
        // is "b" or null returns here.
        if (event.fromFragment == null || event.fromFragment != mFromFragment) return
        if (event.isCollapse) {
            databinding.dtcRcv.isCollapse = true
            // Collapsing also jumps back to the first item, while expanding keeps the current
            // scroll position.
            databinding.dtcRcv.scrollToPosition(0)
        }else{
            databinding.dtcRcv.isCollapse = false
        }
    }

    @Subscribe
    fun onCoordinatorScrollToTop(event: CoordinatorScrollToTopEvent) {
        if (event.fromFragment == null || event.fromFragment != mFromFragment) return

        databinding.dtcRcv.scrollToPosition(0)
        databinding.dtcRcv.isCollapse = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (view.id == R.id.dtc_iv_like) { // 点赞
            // The position indexes the view model's list, which holds the same bean objects the
            // adapter was built from.
            if (viewModel.mryyList.value!!.isEmpty()) return
            val bean = viewModel.mryyList.value!![position]
            if (bean.isPraise) return // 已经点赞过了

            viewModel.praiseMryy(bean.id){ // 点赞成功后，标记已点赞、点赞数加1并更新adapter
                bean.isPraise = true
                bean.praiseNum += 1
                // The bean is changed in place first, so the view model's list and the adapter
                // agree on the new count.
                mAdapter!!.praise(position,bean.praiseNum)
            }
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {

        // The adapter keeps the view model's order, so the clicked position maps directly into its
        // list.
        val bean = viewModel.mryyList.value!![position]
        val intent = Intent(requireContext(), MryyActivity::class.java).apply {
            putExtra("date",bean.dateline)
        }
        startActivity(intent)
    }

}
