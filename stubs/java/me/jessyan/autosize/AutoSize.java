/*
 * Stand-in for AndroidAutoSize's AutoSize (me.jessyan:autosize), which no registry serves: the
 * density math that makes the design width (or height) in dp span the whole screen.
 */
package me.jessyan.autosize;

import android.app.Activity;
import android.util.DisplayMetrics;

/**
 * Rewrites the density of an activity's (and the application's) DisplayMetrics so that
 * {@code screen pixels / design dp} becomes the new density: with a 1080 px wide screen and a
 * 360 dp design width, 1 dp is 3 px. The scaled density keeps the user's font scale.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Adapts to the global design size, by width or height as {@link AutoSizeConfig} says.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance().init(activity.getApplication());
        if (config.isBaseOnWidth()) {
            autoConvertDensityBaseOnWidth(activity, config.getDesignWidthInDp());
        } else {
            autoConvertDensityBaseOnHeight(activity, config.getDesignHeightInDp());
        }
    }

    public static void autoConvertDensityBaseOnWidth(Activity activity, float designWidthInDp) {
        autoConvertDensity(activity, designWidthInDp, true);
    }

    public static void autoConvertDensityBaseOnHeight(Activity activity, float designHeightInDp) {
        autoConvertDensity(activity, designHeightInDp, false);
    }

    /**
     * Makes [sizeInDp] span the screen's width (or height) in the activity and the application.
     * Runs the initialisation itself when the {@link InitProvider} has not.
     */
    static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        AutoSizeConfig config = AutoSizeConfig.getInstance().init(activity.getApplication());
        int screenSize = isBaseOnWidth ? config.getScreenWidth() : config.getScreenHeight();
        float targetDensity = screenSize / sizeInDp;
        float targetScaledDensity =
                targetDensity * (config.getInitScaledDensity() / config.getInitDensity());
        int targetDensityDpi = (int) (targetDensity * 160);
        setDensity(activity.getResources().getDisplayMetrics(), targetDensity, targetDensityDpi,
                targetScaledDensity);
        setDensity(config.getApplication().getResources().getDisplayMetrics(), targetDensity,
                targetDensityDpi, targetScaledDensity);
    }

    /**
     * Puts the activity and the application back on the device's own density.
     */
    static void cancelAdapt(Activity activity) {
        AutoSizeConfig config = AutoSizeConfig.getInstance().init(activity.getApplication());
        setDensity(activity.getResources().getDisplayMetrics(), config.getInitDensity(),
                config.getInitDensityDpi(), config.getInitScaledDensity());
        setDensity(config.getApplication().getResources().getDisplayMetrics(),
                config.getInitDensity(), config.getInitDensityDpi(),
                config.getInitScaledDensity());
    }

    private static void setDensity(DisplayMetrics displayMetrics, float density, int densityDpi,
            float scaledDensity) {
        displayMetrics.density = density;
        displayMetrics.densityDpi = densityDpi;
        displayMetrics.scaledDensity = scaledDensity;
    }
}
