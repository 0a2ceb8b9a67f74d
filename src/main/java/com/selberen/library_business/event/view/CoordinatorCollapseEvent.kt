package com.selberen.library_business.event.view

/**
 * @Description 控制页面滑动折叠事件
 */
class CoordinatorCollapseEvent(val isCollapse: Boolean, val fromFragment: String)
