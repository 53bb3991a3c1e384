/*
 * Integer codes for the locating, failed and succeeded states, plus a source-retained State
 * annotation for marking them.
 */
package com.fenvolia.train.app.widget.citypicker.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class LocateState {
    public static final int LOCATING = 123;
    public static final int FAILURE = 321;
    public static final int SUCCESS = 132;
    @Retention(RetentionPolicy.SOURCE)
    public @interface State{}
}
