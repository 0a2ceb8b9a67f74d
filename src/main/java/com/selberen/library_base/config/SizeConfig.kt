/*
 * Holds the reference screen size in dp: 360 wide by 640 high.
 */
package com.selberen.library_base.config

class SizeConfig {
    companion object {
        const val SCREEN_WIDTH_DP = 360F
        const val SCREEN_HEIGHT_DP = 640F
    }
}
