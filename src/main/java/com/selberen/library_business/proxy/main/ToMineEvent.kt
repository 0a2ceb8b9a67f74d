package com.selberen.library_business.proxy.main

/** 跳转到我的 */
class ToMineEvent
