package com.selberen.module_memo.ui.activity.fly_flower_lanter

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.selberen.library_base.mvvm.base.BaseMvvmActivity
import com.selberen.module_memo.R
import com.selberen.module_memo.databinding.MemoActivityFlyFlowerLanternBinding
import com.selberen.module_memo.ui.activity.mydesire.MyDesireActivity
import com.selberen.module_memo.ui.dialog.FhdExplainDialog
import com.selberen.module_memo.ui.dialog.WriteDesireDialog

/**
 * Screen with three tap targets: the first lantern opens the wish dialog, the explain icon opens
 * the help dialog, and 我的心愿 opens the list of wishes. This activity is the click listener for
 * all three.
 */
class FlyFlowerLanternActivity : BaseMvvmActivity<FlyFlowerLanternViewModel,
        MemoActivityFlyFlowerLanternBinding>(), View.OnClickListener {

    override fun getLayoutId(): Int {
        return R.layout.memo_activity_fly_flower_lantern
    }

    override fun initView(savedInstanceState: Bundle?) {
        super.initView(savedInstanceState)
        //添加点击监听
        databinding.memoFlFlyFirstLantern.setOnClickListener(this)
        databinding.memoIvFhdExplain.setOnClickListener(this)
        databinding.memoCclMyDesire.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        // Views are matched by id, so a view that has this listener but no branch here is ignored
        // when tapped.
        when (v.id) {
            R.id.memo_fl_fly_first_lantern -> {
                // The trailing lambda ignores the wish, so nothing on this screen changes after the
                // dialog is used.
                WriteDesireDialog(v.context){
                }.show()
            }
            R.id.memo_iv_fhd_explain -> {
                //显示飞花灯说明弹窗
                FhdExplainDialog(v.context).show()
            }
            R.id.memo_ccl_my_desire -> {
                //我的心愿
                startActivity(Intent(this, MyDesireActivity::class.java))
            }
        }
    }

}
