/*
 * Shows dramas in a three-column grid with pull-to-refresh and load-more, taking its data from
 * DramaGridListViewModel. The adapter and the click handler both read the view model's rlst list
 * by position. A tap opens DramaDetailActivity with a DramaSerialBean for that drama. The fragment
 * registers on the default EventBus in initView and unregisters in onDestroy. In between it
 * handles collapse and scroll-to-top events, but only those whose fromFragment equals the "from"
 * argument it was opened with.
 */
package com.selberen.module_home.ui.fragment.drama_grid_list

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Route
import com.bytedance.sdk.djx.model.DJXDrama
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.selberen.library_base.mvvm.base.BaseRefreshLoadMoreMvvmFragment
import com.selberen.library_business.bean.drama.DramaSerialBean
import com.selberen.library_business.event.view.CoordinatorCollapseEvent
import com.selberen.library_business.event.view.CoordinatorScrollToTopEvent
import com.selberen.module_home.R
import com.selberen.module_home.databinding.HomeFragDramaGridListBinding
import com.selberen.module_home.ui.activity.drama_detail.DramaDetailActivity
import com.selberen.module_home.ui.adapter.DramaAdapter
import com.selberen.module_home.ui.decoration.DramaItemDecoration

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

@Route(path = "/home/DramaGridListFragment")
class DramaGridListFragment : BaseRefreshLoadMoreMvvmFragment<DramaGridListViewModel, HomeFragDramaGridListBinding>(), OnItemClickListener {

    private var mAdapter : DramaAdapter? = null
    /**
     * Holds the "from" argument, or an empty string when none was given; both event handlers
     * compare it with each event's fromFragment.
     */
    private var mFromFragment : String = ""

    override fun getLayoutId() = R.layout.home_frag_drama_grid_list

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        arguments?.let {
            mFromFragment = it.getString("from") ?: ""
        }

        EventBus.getDefault().register(this)
    }

    /**
     * Refresh and load-more issue the same request. The page number comes from the base view
     * model's currentPage, not from this fragment.
     */
    override fun onGetData() {
        viewModel.getDramaList()
    }

    override fun onGetLoadMoreData() {
        viewModel.getDramaList()
    }

    override fun initListData() {
        databinding.homeRcv.run {
            // Three columns against the view model's page size of 9 means each full page adds
            // three rows.
            val spanCount = 3
            layoutManager = GridLayoutManager(context, spanCount)
            // viewModel.rlst.value must already be non-null here; the adapter and onItemClick both
            // read this list by position.
            mAdapter = DramaAdapter(viewModel.rlst.value!!)
            mAdapter?.setOnItemClickListener(this@DramaGridListFragment)
            adapter = mAdapter

            // The count check keeps a repeated initListData call on the same RecyclerView from
            // adding a second DramaItemDecoration.
            if (this.itemDecorationCount == 0) {
                addItemDecoration(DramaItemDecoration())
            }
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout = databinding.homeSrl

    override fun getListAdapter(): RecyclerView.Adapter<BaseViewHolder>? = mAdapter

    private fun onItemClick(item: DJXDrama) {
        val intent = Intent(requireContext(), DramaDetailActivity::class.java)
        // The extra under "drama" carries the drama's id and index, plus the fixed value 5 as the
        // third argument.
        intent.putExtra(
            "drama",
            DramaSerialBean(item.id, item.index, 5)
        )
        startActivity(intent)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        onItemClick(viewModel.rlst.value!![position])
    }

    @Subscribe
    fun onCoordinatorCollapse(event: CoordinatorCollapseEvent) {
        if (event.fromFragment != null && event.fromFragment == mFromFragment) {
            // Collapsing also jumps to the first item; expanding only clears the flag and keeps
            // the current scroll position.
            if (event.isCollapse) {
                databinding.homeRcv.isCollapse = true
                databinding.homeRcv.scrollToPosition(0)
            } else {
                databinding.homeRcv.isCollapse = false
            }
        }
    }

    @Subscribe
    fun onCoordinatorScrollToTop(event: CoordinatorScrollToTopEvent) {
        if (event.fromFragment != null && event.fromFragment == mFromFragment) {
            databinding.homeRcv.scrollToPosition(0)
            databinding.homeRcv.isCollapse = false
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

}
