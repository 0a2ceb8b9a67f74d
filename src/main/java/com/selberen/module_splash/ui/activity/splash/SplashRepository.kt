/*
 * Gives the splash screen a repository with only BusinessRepository's inherited behaviour.
 */
package com.selberen.module_splash.ui.activity.splash

import com.selberen.library_business.mvvm.BusinessRepository

class SplashRepository : BusinessRepository()
