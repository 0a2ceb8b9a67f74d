/*
 * Wraps a BaseBean response whose data field is a list of HolidaysBean objects.
 */
package com.selberen.module_home.bean

import com.selberen.library_network.bean.BaseBean

class Holidays3YearBean(
    val data: List<HolidaysBean>
): BaseBean()
