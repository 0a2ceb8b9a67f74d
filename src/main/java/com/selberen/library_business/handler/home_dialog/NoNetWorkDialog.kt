/*
 * Would show a "no network connection" message dialog, but its check always emits false. The chain
 * therefore skips it and moves to the next link. Priority 996.
 */
package com.selberen.library_business.handler.home_dialog

import android.content.Context

import com.selberen.library_common.ui.dialog.CustomDialog

import io.reactivex.Observable

class NoNetWorkDialog(context: Context) : AbsHomeDialog(context) {

    override fun needShowDialog(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun showDialog() {
        CustomDialog.Companion.Builder(context).setDialogMsg("当前无网络连接").create()
            .show()
    }

    override fun getPriority(): Int {
        return 996
    }
}
