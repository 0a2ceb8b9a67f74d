/*
 * Stand-in for com.ss.android.socialbase.appdownloader.view.DownloadTaskDeleteActivity, an activity
 * of the CSJ (Pangle) ad SDK's downloader. It is never opened here, since no ad is ever shown; the
 * app only names the class to exclude it from AutoSize.
 */
package com.ss.android.socialbase.appdownloader.view;

import android.app.Activity;

public class DownloadTaskDeleteActivity extends Activity {
}
