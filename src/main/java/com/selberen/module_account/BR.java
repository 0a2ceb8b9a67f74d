/*
 * Holds the data binding variable ids; only _all, with id 0, exists.
 */
package com.selberen.module_account;

public class BR {
    public static final int _all = 0;
}
