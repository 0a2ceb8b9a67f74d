/*
 * Stand-in for com.bytedance.sdk.openadsdk.stub.activity.Stub_Standard_Activity, an activity of the
 * CSJ (Pangle) ad SDK. It is never opened here, since no ad is ever shown; the app only names the
 * class to exclude it from AutoSize.
 */
package com.bytedance.sdk.openadsdk.stub.activity;

import android.app.Activity;

public class Stub_Standard_Activity extends Activity {
}
