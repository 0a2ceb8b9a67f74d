package com.selberen.library_business.event.main

import com.selberen.library_base.base.BaseFragment

/**
 * @Description 通知主页重新初始化底部导航栏
 */
class BottomNavigationReInitEvent(val fragment: BaseFragment, val tag: String)
