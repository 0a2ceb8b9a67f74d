package com.selberen.module_mine.ui.activity.mbti.test_select

//观察回调，收到数据后不做处理
val initObserverCallback: (message: String) -> Unit = { }
