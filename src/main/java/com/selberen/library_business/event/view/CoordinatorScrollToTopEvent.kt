package com.selberen.library_business.event.view

/**
 * @Description 页面滚动到顶部事件
 */
class CoordinatorScrollToTopEvent(val fromFragment: String)
