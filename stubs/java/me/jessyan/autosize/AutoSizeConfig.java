/*
 * Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan:autosize), which no registry serves:
 * holds the device's initial density, the screen size and the design size, and adapts each
 * activity as it is created (see AutoSize for the density math).
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.DisplayMetrics;

import me.jessyan.autosize.external.ExternalAdaptManager;
import me.jessyan.autosize.internal.CancelAdapt;
import me.jessyan.autosize.internal.CustomAdapt;

/**
 * The single configuration of the adaptation. {@link InitProvider} calls {@link #init} at
 * process start; after that every activity created is adapted to the design width (or to its own
 * {@link CustomAdapt} size) unless it opts out through {@link CancelAdapt} or the
 * {@link ExternalAdaptManager}.
 */
public final class AutoSizeConfig {

    /** Manifest meta-data names of the design size; 360 x 640 dp when they are absent. */
    private static final String KEY_DESIGN_WIDTH_IN_DP = "design_width_in_dp";
    private static final String KEY_DESIGN_HEIGHT_IN_DP = "design_height_in_dp";

    private static final AutoSizeConfig sInstance = new AutoSizeConfig();

    private Application mApplication;
    private float mInitDensity = -1;
    private int mInitDensityDpi;
    private float mInitScaledDensity;
    /**
     * Without the meta-data this stub uses 360 x 640 dp; AndroidAutoSize fails its init when the
     * design size it adapts by is missing.
     */
    private int mDesignWidthInDp = 360;
    private int mDesignHeightInDp = 640;
    private int mScreenWidth;
    private int mScreenHeight;
    private boolean isBaseOnWidth = true;
    private final ExternalAdaptManager mExternalAdaptManager = new ExternalAdaptManager();

    public static AutoSizeConfig getInstance() {
        return sInstance;
    }

    private AutoSizeConfig() {
    }

    /**
     * Records the system density and screen size before anything changes them, reads the design
     * size from the manifest and starts adapting activities. Only the first call counts.
     */
    synchronized AutoSizeConfig init(Application application) {
        if (mApplication != null) {
            return this;
        }
        mApplication = application;
        DisplayMetrics displayMetrics = application.getResources().getDisplayMetrics();
        mInitDensity = displayMetrics.density;
        mInitDensityDpi = displayMetrics.densityDpi;
        mInitScaledDensity = displayMetrics.scaledDensity;
        mScreenWidth = displayMetrics.widthPixels;
        mScreenHeight = displayMetrics.heightPixels;
        try {
            ApplicationInfo info = application.getPackageManager()
                    .getApplicationInfo(application.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                mDesignWidthInDp = metaData.getInt(KEY_DESIGN_WIDTH_IN_DP, mDesignWidthInDp);
                mDesignHeightInDp = metaData.getInt(KEY_DESIGN_HEIGHT_IN_DP, mDesignHeightInDp);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Unlike AndroidAutoSize, this stub registers no configuration callback. A rotation or
        // font-scale change updates nothing here unless setScreenWidth or setScreenHeight is
        // called.
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                adapt(activity);
            }

            @Override
            public void onActivityStarted(Activity activity) {
                adapt(activity);
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
        return this;
    }

    private void adapt(Activity activity) {
        if (activity instanceof CancelAdapt
                || mExternalAdaptManager.isCancelAdapt(activity.getClass())) {
            AutoSize.cancelAdapt(activity);
        } else if (activity instanceof CustomAdapt) {
            CustomAdapt customAdapt = (CustomAdapt) activity;
            AutoSize.autoConvertDensity(activity, customAdapt.getSizeInDp(),
                    customAdapt.isBaseOnWidth());
        } else {
            AutoSize.autoConvertDensityOfGlobal(activity);
        }
    }

    Application getApplication() {
        return mApplication;
    }

    /**
     * The density the device had before any adaptation, e.g. 2.75 on a 440 dpi screen.
     */
    public float getInitDensity() {
        return mInitDensity;
    }

    int getInitDensityDpi() {
        return mInitDensityDpi;
    }

    float getInitScaledDensity() {
        return mInitScaledDensity;
    }

    int getDesignWidthInDp() {
        return mDesignWidthInDp;
    }

    int getDesignHeightInDp() {
        return mDesignHeightInDp;
    }

    int getScreenWidth() {
        return mScreenWidth;
    }

    int getScreenHeight() {
        return mScreenHeight;
    }

    boolean isBaseOnWidth() {
        return isBaseOnWidth;
    }

    /**
     * Pixel width the design width is mapped onto; updated on rotation.
     */
    public AutoSizeConfig setScreenWidth(int screenWidth) {
        mScreenWidth = screenWidth;
        return this;
    }

    /**
     * Pixel height the design height is mapped onto; updated on rotation.
     */
    public AutoSizeConfig setScreenHeight(int screenHeight) {
        mScreenHeight = screenHeight;
        return this;
    }

    /**
     * Whether the global adaptation follows the design width (true) or the design height.
     */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        isBaseOnWidth = baseOnWidth;
        return this;
    }

    public ExternalAdaptManager getExternalAdaptManager() {
        return mExternalAdaptManager;
    }
}
