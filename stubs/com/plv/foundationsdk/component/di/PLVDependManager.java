// Stands in for the live-video SDK's dependency holder (the SDK is not served): one instance of each
// class asked for, made on first use.
package com.plv.foundationsdk.component.di;

import java.util.HashMap;
import java.util.Map;

public final class PLVDependManager {
    private static final PLVDependManager INSTANCE = new PLVDependManager();
    private final Map<Class<?>, Object> instances = new HashMap<>();

    public static PLVDependManager getInstance() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T get(Class<T> type) {
        Object o = instances.get(type);
        if (o == null) {
            try {
                o = type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("cannot make " + type.getName(), e);
            }
            instances.put(type, o);
        }
        return (T) o;
    }
}
