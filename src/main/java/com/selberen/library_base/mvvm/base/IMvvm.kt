package com.selberen.library_base.mvvm.base

/**
 * mvvm
 */
interface IMvvm
