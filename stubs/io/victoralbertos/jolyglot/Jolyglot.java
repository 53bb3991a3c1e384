// Stand-in for Jolyglot (io.victoralbertos.jolyglot): turns objects to JSON and back for RxCache.
package io.victoralbertos.jolyglot;

import java.lang.reflect.Type;

public interface Jolyglot {
    String toJson(Object src);

    <T> T fromJson(String json, Type type);
}
