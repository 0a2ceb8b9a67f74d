/*
 * Stand-in for AndroidAutoSize's ExternalAdaptManager (me.jessyan:autosize), which no registry
 * serves: it lists activities of outside libraries (ad SDK screens) that can't implement
 * CancelAdapt themselves but must keep the system density.
 */
package me.jessyan.autosize.external;

import java.util.ArrayList;
import java.util.List;

/**
 * Activities named here are left at the system density.
 */
public class ExternalAdaptManager {

    private final List<String> mCancelAdaptList = new ArrayList<>();

    /**
     * Unlike AndroidAutoSize, this stub does not mark the manager as running here.
     */
    public synchronized ExternalAdaptManager addCancelAdaptOfActivity(Class<?> targetClass) {
        if (!mCancelAdaptList.contains(targetClass.getName())) {
            mCancelAdaptList.add(targetClass.getName());
        }
        return this;
    }

    public synchronized boolean isCancelAdapt(Class<?> targetClass) {
        return mCancelAdaptList.contains(targetClass.getName());
    }
}
