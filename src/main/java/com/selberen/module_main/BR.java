/*
 * Variable ID table for this module's data binding; only _all, with value 0, is defined.
 */
package com.selberen.module_main;

public class BR {
  public static final int _all = 0;
}
