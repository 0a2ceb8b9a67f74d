/*
 * Binding variable ids; _all, id 0, is the only entry.
 */
package com.selberen.module_splash;

public class BR {
  public static final int _all = 0;
}
