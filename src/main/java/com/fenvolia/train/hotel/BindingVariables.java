package com.fenvolia.train.hotel;

/**
 * The variable ids of this module's bindings (the BR of the hotel layouts). Id 0 is the whole
 * binding ("_all" in DataBinderMapperImpl); all and allFields are its other names in the Impl
 * classes. publicToolbar is the included toolbar's own id.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int all = _all;

  public static final int allFields = _all;

  public static final int publicToolbar = 1;
}
