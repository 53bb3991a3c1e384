package com.fenvolia.train;

/**
 * The data-binding variable ids of this module's layouts: none but _all.
 */
public class BR {
  public static final int _all = 0;
}
