package com.selberen.library_business.config

class NetworkConfig {
    companion object {
        private const val BASE_URL_DEBUG = "http://192.168.1.8:9000"
        private const val BASE_URL_RELEASE = "https://backend.example"

        /**
         * BASE_URL re-reads this flag on every access, so changing it switches the URL for all
         * later requests.
         */
        var IS_RELEASE = true
        var IS_PACK_RELEASE = true

        // The getter always picks the URL from IS_RELEASE; the stored value is not read
        var BASE_URL = BASE_URL_RELEASE
            get() = if (IS_RELEASE) {
                BASE_URL_RELEASE
            } else {
                BASE_URL_DEBUG
            }
            set(value) {
                field = value
            }
    }
}
