package com.selberen.module_splash.api

/**
 * Retrofit service interface that SplashApiManager turns into its api instance.
 */
interface SplashApiService
