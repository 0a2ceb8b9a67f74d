package com.selberen.module_account;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.regex.Pattern;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The host's libcore.net.InetAddressUtils as Android has it: only a written-out IPv4 or IPv6
 * address is numeric, with no DNS lookup. Robolectric's own shadow resolves the name, so
 * "localhost" would count as an IP, which the OSS SDK refuses with https.
 */
@Implements(className = "libcore.net.InetAddressUtils", isInAndroidSdk = false, minSdk = 29)
public class NumericAddressShadow {
    /**
     * Only two shapes count: four dot-separated groups of one to three digits, or hex digits,
     * colons and dots with at least one colon.
     */
    private static final Pattern NUMERIC = Pattern.compile("\\d{1,3}(\\.\\d{1,3}){3}|[0-9a-fA-F]*:[0-9a-fA-F:.]*");

    @Implementation
    protected static InetAddress parseNumericAddressNoThrow(String address) {
        // A host name such as "localhost" fails the pattern and gets null here, so it never
        // reaches getByName.
        if (address == null || !NUMERIC.matcher(address).matches()) {
            return null;
        }
        try {
            return InetAddress.getByName(address);
        } catch (UnknownHostException e) {
            return null;
        }
    }
}
