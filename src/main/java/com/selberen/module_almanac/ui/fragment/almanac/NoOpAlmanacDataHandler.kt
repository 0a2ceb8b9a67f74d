/*
 * A single shared callback that ignores the almanac data it receives.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import com.selberen.library_business.bean.almanac.AlmanacBean

internal object NoOpAlmanacDataHandler : (AlmanacBean.DataBean) -> Unit {
    override fun invoke(bean: AlmanacBean.DataBean) {}
}
