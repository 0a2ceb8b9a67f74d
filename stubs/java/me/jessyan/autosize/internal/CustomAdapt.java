/*
 * Stand-in for AndroidAutoSize's CustomAdapt (me.jessyan:autosize), which no registry serves: an
 * activity implementing it is adapted to its own design size instead of the global one.
 */
package me.jessyan.autosize.internal;

/**
 * Lets an activity choose the design size its density is adapted to.
 */
public interface CustomAdapt {

    /**
     * Whether {@link #getSizeInDp()} is the design width (true) or the design height (false).
     */
    boolean isBaseOnWidth();

    /**
     * The design size in dp that the screen's width or height is made to span.
     */
    float getSizeInDp();
}
