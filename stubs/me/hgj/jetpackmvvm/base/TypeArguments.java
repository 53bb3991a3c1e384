// Part of the JetpackMvvm stand-in (the library is not served): finds, from a screen's class, the
// concrete view model and binding classes it declared as type arguments of its base class.
package me.hgj.jetpackmvvm.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeArguments {

    private TypeArguments() {
    }

    /**
     * Walks up from cls and returns the first class type argument that is a subtype of wanted, or
     * null when no base class names one.
     */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> find(Class<?> cls, Class<T> wanted) {
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (!(type instanceof ParameterizedType)) {
                continue;
            }
            for (Type arg : ((ParameterizedType) type).getActualTypeArguments()) {
                Type raw = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
                if (raw instanceof Class && wanted.isAssignableFrom((Class<?>) raw)) {
                    return (Class<? extends T>) raw;
                }
            }
        }
        return null;
    }
}
