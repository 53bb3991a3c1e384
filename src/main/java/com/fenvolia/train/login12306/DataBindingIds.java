package com.fenvolia.train.login12306;

/**
 * Field ids the login12306 bindings compare against: only the whole-object id, the "_all" entry of BR.
 */
public class DataBindingIds {
  public static final int ALL_FIELD_ID = BR._all;
}
