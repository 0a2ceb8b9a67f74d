/*
 * Stand-in for ARouter's provider contract (com.alibaba:arouter-api, IProvider). ARouter's runtime
 * finds its routes by scanning the APK's dex files, which can't run under Robolectric, so the
 * runtime is replaced here and this interface comes with it. Written in Java like the original so
 * that implementers may declare init's parameter as Context or Context?.
 */
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service reached by route path. The router creates one instance per class, calls init once
 * with the application context and hands that same instance to every later navigation().
 */
public interface IProvider {

    /**
     * Called once, right after the router creates the instance.
     */
    void init(Context context);
}
