package com.selberen.module_mine.ui.fragment.date_calculate

import com.selberen.library_business.mvvm.BusinessRepository

/**
 * 功能：日期计算器DataSource统一实现类
 */
class DateCalculateRepository : BusinessRepository()
