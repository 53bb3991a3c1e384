package com.fenvolia.train.card;

/**
 * The card module's binding variable ids (its BR): the layouts declare no variables, so only "all".
 */
public class BindingVariableIds {
  public static final int all = 0;
}
