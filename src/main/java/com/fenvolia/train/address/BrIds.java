package com.fenvolia.train.address;

/**
 * The binding variable ids of the address module's layouts (what the data-binding compiler
 * writes as BR). The single id 0 stands for "all properties", as in DataBinderMapperImpl.
 */
public class BrIds {
  public static final int ALL = 0;
}
