/*
 * Declares data-binding property ids; this module has only the catch-all id.
 */
package com.selberen.module_vip;

public class BR {
  public static final int _all = 0;
}
