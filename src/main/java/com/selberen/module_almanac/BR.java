/*
 * Holds binding variable ids; only _all, with value 0, exists.
 */
package com.selberen.module_almanac;

public class BR {
  public static final int _all = 0;
}
