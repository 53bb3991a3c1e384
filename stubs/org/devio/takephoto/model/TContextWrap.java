// Stand-in for TakePhoto's TContextWrap (org.devio.takephoto.model): the activity or fragment that starts
// the picker and gets its result.
package org.devio.takephoto.model;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

public class TContextWrap {
    private final Activity activity;
    private final Fragment fragment;

    private TContextWrap(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static TContextWrap of(Activity activity) { return new TContextWrap(activity, null); }

    /**
     * requireActivity throws for a fragment that is not attached to an activity, while the
     * library's wrap keeps fragment.getActivity(), which may be null.
     */
    public static TContextWrap of(Fragment fragment) { return new TContextWrap(fragment.requireActivity(), fragment); }

    public Activity getActivity() { return fragment != null ? fragment.requireActivity() : activity; }

    public Fragment getFragment() { return fragment; }

    @SuppressWarnings("deprecation")
    public void startActivityForResult(Intent intent, int requestCode) {
        if (fragment != null) fragment.startActivityForResult(intent, requestCode);
        else activity.startActivityForResult(intent, requestCode);
    }
}
