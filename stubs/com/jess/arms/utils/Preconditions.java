// Stand-in for MVPArms' Preconditions (me.jessyan:arms).
package com.jess.arms.utils;

/**
 * Returns the reference unchanged, or throws a NullPointerException with no message when it is
 * null.
 */
public final class Preconditions {
    private Preconditions() {
    }

    public static <T> T checkNotNull(T reference) {
        if (reference == null) throw new NullPointerException();
        return reference;
    }
}
