package com.selberen.library_business.proxy.main

/** 跳转到天气页 */
class ToWeatherEvent
