/*
 * A single shared callback that accepts ji shen xiong sha data and ignores it.
 */
package com.selberen.module_almanac.ui.fragment.almanac

import com.selberen.module_almanac.bean.JiShenXiongShaBean

internal object NoOpJiShenXiongShaHandler : (JiShenXiongShaBean.DataBean) -> Unit {
    override fun invoke(bean: JiShenXiongShaBean.DataBean) {}
}
