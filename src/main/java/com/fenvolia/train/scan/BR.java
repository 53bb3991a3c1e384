package com.fenvolia.train.scan;

/**
 * The scan module's binding variable ids: the layouts declare no variables, so only "all".
 */
public class BR {
  public static final int all = 0;
}
