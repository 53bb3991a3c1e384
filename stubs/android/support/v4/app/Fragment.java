/*
 * Stand-in for the old support library's android.support.v4.app.Fragment, which ARouter 1.5.2 (served,
 * built before AndroidX) names in a type check when it creates a routed fragment; the support library
 * isn't served and the app's fragments are AndroidX ones, so nothing is ever of this type.
 */
package android.support.v4.app;

public class Fragment {
    public void setArguments(android.os.Bundle args) {
    }
}
