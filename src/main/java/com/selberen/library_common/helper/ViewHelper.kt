package com.selberen.library_common.helper

import android.view.View

class ViewHelper {
    companion object {
        /**
         * Shows every given view when hasView is true, otherwise removes them from the layout
         * (GONE). Null views are skipped, so views that may not be set up yet can be passed.
         */
        @JvmStatic
        fun setVisibility(hasView: Boolean, vararg views: View?) {
            // GONE takes the views out of the layout so their neighbours close the gap.
            // setVisibilityInvisible keeps that space instead.
            val visibility = if (hasView) View.VISIBLE else View.GONE
            for (view in views) {
                // Every view gets the same value. Passing no views at all does nothing.
                view?.visibility = visibility
            }
        }

        /**
         * Like setVisibility, but hidden views stay INVISIBLE and keep their space in the layout.
         */
        @JvmStatic
        fun setVisibilityInvisible(hasView: Boolean, vararg views: View?) {
            val visibility = if (hasView) View.VISIBLE else View.INVISIBLE
            for (view in views) {
                view?.visibility = visibility
            }
        }
    }
}
