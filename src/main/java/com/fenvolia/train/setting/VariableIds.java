package com.fenvolia.train.setting;

/**
 * The binding variable ids of the setting module's layouts (what the data-binding compiler
 * writes as BR). The single id 0 stands for "all properties", as in DataBinderMapperImpl.
 */
public class VariableIds {
  public static final int all = 0;
}
