package com.fenvolia.train.travel;

/**
 * The binding variable ids as TravelActivityDetailsBindingImpl names them: the same ids as BR.
 */
public class BindingIds {
  public static final int _all = BR._all;

  public static final int ALL = BR.ALL;

  public static final int all = BR._all;
}
