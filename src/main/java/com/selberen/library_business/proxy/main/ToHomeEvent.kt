package com.selberen.library_business.proxy.main

/** 跳转到首页 */
class ToHomeEvent
