// Stand-in for the AppLifecycle library's callback interface (the library is not served): a module's
// share of the Application's lifecycle. Higher getPriority() runs first.
package com.hm.lifecycle.api;

import android.content.Context;

public interface IApplicationLifecycleCallbacks {

    int getPriority();

    void onCreate(Context context);

    void onTerminate();

    void onLowMemory();

    void onTrimMemory(int level);
}
