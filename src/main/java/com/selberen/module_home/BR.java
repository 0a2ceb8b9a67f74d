/*
 * Holds the single binding property id, _all, whose value is 0.
 */
package com.selberen.module_home;

public class BR {
  public static final int _all = 0;
}
