/*
 * The check always emits false and showDialog is empty, so the chain always moves on to the next
 * link. Priority 998.
 */
package com.selberen.library_business.handler.home_dialog

import android.content.Context

import io.reactivex.Observable

class SqueezeAccountLoginDialog(context: Context) : AbsHomeDialog(context) {

    override fun needShowDialog(): Observable<Boolean> {
        return Observable.just(false)
    }

    override fun showDialog() {
    }

    override fun getPriority(): Int {
        return 998
    }
}
