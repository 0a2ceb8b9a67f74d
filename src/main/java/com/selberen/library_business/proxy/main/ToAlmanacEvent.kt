package com.selberen.library_business.proxy.main

/** 跳转到日历页 */
class ToAlmanacEvent
