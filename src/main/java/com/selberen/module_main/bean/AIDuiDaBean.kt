/*
 * Response shape for the AI call, whose text sits in data.result.
 */
package com.selberen.module_main.bean

import com.selberen.library_network.bean.BaseBean

data class AIDuiDaBean(val data: Databean) : BaseBean() {
    data class Databean(val result: String)
}
