/*
 * Bindable-property ids for this module; only _all, valued 0, is declared.
 */
package com.selberen.module_memo;

public class BR {
  public static final int _all = 0;
}
