/*
 * Stand-in for AndroidAutoSize's CancelAdapt (me.jessyan:autosize), which no registry serves: an
 * activity implementing it keeps the system density.
 */
package me.jessyan.autosize.internal;

/**
 * Marks an activity that is laid out with the device's own density, not an adapted one.
 */
public interface CancelAdapt {
}
