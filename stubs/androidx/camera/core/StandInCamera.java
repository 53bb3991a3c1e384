// Stand-in for the phone's camera (this machine has none), shared by the CameraX and the HMS scan
// kit stand-ins: a test or a developer holds a code in front of it with show(text); every running
// camera view then sees frames carrying that code's text until hide() (or until a new code).
package androidx.camera.core;

import java.util.ArrayList;
import java.util.List;

public final class StandInCamera {
    /** Something that watches the camera's frames. */
    public interface Watcher {
        void onCode(String text);
    }

    private static final List<Watcher> WATCHERS = new ArrayList<>();
    private static String shown;

    private StandInCamera() {
    }

    /** Holds a code with this text in front of the camera. */
    public static void show(String text) {
        shown = text;
        for (Watcher w : new ArrayList<>(WATCHERS)) w.onCode(text);
    }

    /** Takes the code away. */
    public static void hide() {
        shown = null;
    }

    /** The text of the code in front of the camera; null when there is none. */
    public static String shown() {
        return shown;
    }

    public static void watch(Watcher watcher) {
        if (!WATCHERS.contains(watcher)) WATCHERS.add(watcher);
    }

    public static void unwatch(Watcher watcher) {
        WATCHERS.remove(watcher);
    }

    /** The camera starts serving a use case (CameraX's provider binds it). */
    public static void bind(UseCase useCase) {
        useCase.onBound();
    }

    /** The camera stops serving a use case. */
    public static void unbind(UseCase useCase) {
        useCase.onUnbound();
    }
}
