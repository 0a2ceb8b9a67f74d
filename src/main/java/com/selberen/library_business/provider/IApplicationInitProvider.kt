/*
 * ARouter service contract through which an implementation is given the Application instance.
 */
package com.selberen.library_business.provider

import android.app.Application
import com.alibaba.android.arouter.facade.template.IProvider

interface IApplicationInitProvider : IProvider {
    fun initApplication(application: Application)
}
