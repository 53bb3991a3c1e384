// Stands in for the Sophix hot-fix SDK's com.taobao.sophix.SophixManager (not served): only the
// call the app makes on a double back press, which ends the app by finishing every activity.
package com.taobao.sophix;

import com.blankj.utilcode.util.ActivityUtils;

public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    /** Leaves the app: finishes every open activity. */
    public void killProcessSafely() {
        ActivityUtils.finishAllActivities();
    }
}
