package com.fenvolia.train.wallet;

/**
 * Binding variable ids of this module: only _all (also spelt ALL by the bindings), id 0.
 */
public class BR {
  public static final int _all = 0;

  public static final int ALL = 0;
}
