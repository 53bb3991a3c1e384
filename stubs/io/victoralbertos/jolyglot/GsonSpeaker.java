// Stand-in for Jolyglot's GsonSpeaker (io.victoralbertos.jolyglot): JSON by Gson.
package io.victoralbertos.jolyglot;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Always uses a default Gson, unlike Jolyglot's GsonSpeaker, which also accepts one.
 */
public class GsonSpeaker implements Jolyglot {
    private final Gson gson = new Gson();

    @Override
    public String toJson(Object src) {
        return gson.toJson(src);
    }

    @Override
    public <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
