/*
 * Stand-in for com.bytedance.sdk.djx.IDJXWidget of the drama SDK (DJX): a drama page (draw feed,
 * home or detail) to be put in the host's layout as a fragment.
 */
package com.bytedance.sdk.djx;

import androidx.fragment.app.Fragment;

public interface IDJXWidget {
    Fragment getFragment();
}
