/*
 * Stand-in for com.kwad.sdk.api.KsCustomController of the Kuaishou ad SDK: the privacy switches,
 * each allowed unless overridden, as in the real SDK. The stand-in reads no device data either way.
 */
package com.kwad.sdk.api;

public abstract class KsCustomController {

    public boolean canReadLocation() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }
}
