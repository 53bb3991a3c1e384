package com.fenvolia.train.ticket;

/**
 * The single id 0 must match the "_all" entry in DataBinderMapperImpl; ALL is the same id.
 */
public class BR {
  public static final int _all = 0;

  public static final int ALL = 0;
}
