// Stand-in for the AppLifecycle library's ApplicationLifecycleManager (the library is not served):
// hands the Application's onCreate/onTerminate/onLowMemory/onTrimMemory to every registered
// IApplicationLifecycleCallbacks, higher priority first.
// The library's Gradle plugin would inject the registrations into init(); here init() reads them
// from the class-path resources META-INF/app-lifecycle/callbacks (one class name a line), which the
// build writes from the sources' @AppLifecycle classes (build/app/app-lifecycle.sh).
package com.hm.lifecycle.api;

import android.content.Context;
import android.util.Log;

import com.hm.iou.lifecycle.annotation.AppLifecycle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

public final class ApplicationLifecycleManager {

    private static final String TAG = "ApplicationLifecycle";

    /** where the build lists the @AppLifecycle classes */
    public static final String REGISTRY = "META-INF/app-lifecycle/callbacks";

    private static final List<IApplicationLifecycleCallbacks> CALLBACKS = new ArrayList<>();

    private static boolean initialized;

    private ApplicationLifecycleManager() {
    }

    /** Registers every class the build listed; a second call does nothing. */
    public static void init() {
        if (initialized) {
            return;
        }
        initialized = true;
        ClassLoader loader = ApplicationLifecycleManager.class.getClassLoader();
        try {
            Enumeration<URL> lists = loader.getResources(REGISTRY);
            while (lists.hasMoreElements()) {
                URL url = lists.nextElement();
                try (BufferedReader reader = new BufferedReader(
                        new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        line = line.trim();
                        if (!line.isEmpty() && !line.startsWith("#")) {
                            registerApplicationLifecycleCallbacks(line);
                        }
                    }
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "reading " + REGISTRY, e);
        }
    }

    /**
     * Creates the named class (public no-argument constructor) and adds it in priority order. A
     * class that is missing, not annotated @AppLifecycle or not a callback is skipped with a log.
     */
    public static void registerApplicationLifecycleCallbacks(String className) {
        try {
            Class<?> cls = Class.forName(className);
            if (!cls.isAnnotationPresent(AppLifecycle.class)
                    || !IApplicationLifecycleCallbacks.class.isAssignableFrom(cls)) {
                Log.w(TAG, className + " is not an @AppLifecycle IApplicationLifecycleCallbacks");
                return;
            }
            for (IApplicationLifecycleCallbacks registered : CALLBACKS) {
                if (registered.getClass() == cls) {
                    return;
                }
            }
            IApplicationLifecycleCallbacks callbacks =
                    (IApplicationLifecycleCallbacks) cls.getDeclaredConstructor().newInstance();
            int index = 0;
            while (index < CALLBACKS.size() && CALLBACKS.get(index).getPriority() >= callbacks.getPriority()) {
                index++;
            }
            CALLBACKS.add(index, callbacks);
        } catch (ReflectiveOperationException e) {
            Log.e(TAG, "cannot register " + className, e);
        }
    }

    public static void onCreate(Context context) {
        for (IApplicationLifecycleCallbacks callbacks : new ArrayList<>(CALLBACKS)) {
            callbacks.onCreate(context);
        }
    }

    public static void onTerminate() {
        for (IApplicationLifecycleCallbacks callbacks : new ArrayList<>(CALLBACKS)) {
            callbacks.onTerminate();
        }
    }

    public static void onLowMemory() {
        for (IApplicationLifecycleCallbacks callbacks : new ArrayList<>(CALLBACKS)) {
            callbacks.onLowMemory();
        }
    }

    public static void onTrimMemory(int level) {
        for (IApplicationLifecycleCallbacks callbacks : new ArrayList<>(CALLBACKS)) {
            callbacks.onTrimMemory(level);
        }
    }
}
