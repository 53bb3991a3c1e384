/*
 * Data-binding variable ids of this module: only _all, which is 0.
 */
package com.fenvolia.train.pay;

public class BR {
  public static final int _all = 0;
}
