/*
 * Callback for one API call: onSuccess gets the bean; onError may be left empty.
 */
package com.selberen.library_base.interfaces

import com.selberen.library_network.bean.BaseBean

interface IApiResult<T : BaseBean> {
    fun onSuccess(bean: T)
    fun onError(e: Throwable) {}
}
