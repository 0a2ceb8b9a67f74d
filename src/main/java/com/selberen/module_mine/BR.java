/*
 * Binding variable ids; only _all, with id 0, exists.
 */
package com.selberen.module_mine;

public class BR {
  public static final int _all = 0;
}
