/*
 * Shows twenty placeholder rows in a custom RecyclerView and keeps the list's scroll state in step
 * with a coordinator layout through EventBus events. initView builds the list and registers for
 * events, the two subscribers handle collapse and scroll-to-top events, and onDestroy unregisters.
 * It does not filter events by their source, so every event of these types that is posted reaches
 * it.
 */
package com.selberen.module_daily_test_content.ui.fragment

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager

import com.selberen.library_base.base.BaseFragment
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.event.view.CoordinatorScrollToTopEvent
import com.selberen.library_business.ui.view.CustomDisableNestedScrollRecyclerView
import com.selberen.module_daily_test_content.R
import com.selberen.module_daily_test_content.ui.adapter.TestListAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/** 测试 */

class TestFragment : BaseFragment() {

    private lateinit var mRcv: CustomDisableNestedScrollRecyclerView

    override fun getLayoutId() = R.layout.dtc_frag_test

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        mRcv = mRootView!!.findViewById(R.id.test_rcv)

        val list = mutableListOf<Int>()
        // Adds the values 0 through 19, one for each row.
        for (i in 0 until 20) {
            list.add(i)
        }

        mRcv.layoutManager = LinearLayoutManager(mRcv.context)
        mRcv.adapter = TestListAdapter(list)
        EventBus.getDefault().register(this)
    }

    @Subscribe
    fun onCoordinatorCollapse(event: CoordinatorCollapseEvent) {
        if (event.isCollapse) {
            mRcv.isCollapse = true
            // When the layout collapses, the list also jumps back to its first row.
            mRcv.scrollToPosition(0)
        } else {
            mRcv.isCollapse = false
        }
    }

    @Subscribe
    fun onCoordinatorScrollToTop(event: CoordinatorScrollToTopEvent) {
        mRcv.scrollToPosition(0)
        mRcv.isCollapse = false
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
