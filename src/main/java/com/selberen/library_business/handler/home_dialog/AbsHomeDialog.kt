/*
 * Links home-screen dialogs into a chain. Each link checks on an IO thread whether it should
 * appear, then shows itself on the main thread or hands off to the next link. setNextDialog must
 * wire the links before the head's handleShowDialog runs.
 */
package com.selberen.library_business.handler.home_dialog

import android.content.Context

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

//显示弹窗的管理
abstract class AbsHomeDialog(protected val context: Context) {

    private var nextDialog: AbsHomeDialog? = null

    abstract fun needShowDialog(): Observable<Boolean>

    abstract fun showDialog()

    abstract fun getPriority(): Int

    open fun handleShowDialog() {
        needShowDialog().subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ aBoolean: Boolean ->
                if (aBoolean) {
                    showDialog()
                    // After a dialog is shown, the chain continues only when the next link has the
                    // same priority. The links here use 999, 998, 997 and 996, so any shown dialog
                    // ends the chain.
                    if (nextDialog != null && nextDialog!!.getPriority() == getPriority()) {
                        nextDialog!!.handleShowDialog()
                    }
                } else {
                    if (nextDialog != null) {
                        nextDialog!!.handleShowDialog()
                    }
                }
            }) { throwable: Throwable? -> }
    }

    protected fun getNextDialog(): AbsHomeDialog? {
        return nextDialog
    }

    fun setNextDialog(dialog: AbsHomeDialog) {
        this.nextDialog = dialog
    }
}
