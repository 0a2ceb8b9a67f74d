/*
 * Stand-in for com.ss.android.downloadlib.activity.JumpKllkActivity, an activity of the CSJ
 * (Pangle) ad SDK's downloader. It is never opened here, since no ad is ever shown; the app only
 * names the class to exclude it from AutoSize.
 */
package com.ss.android.downloadlib.activity;

import android.app.Activity;

public class JumpKllkActivity extends Activity {
}
