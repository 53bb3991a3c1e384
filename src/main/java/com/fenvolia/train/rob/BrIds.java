package com.fenvolia.train.rob;

/**
 * Field ids the rob bindings compare against: only the whole-object id, the "_all" entry of BR.
 */
public class BrIds {
  public static final int all = BR._all;
}
