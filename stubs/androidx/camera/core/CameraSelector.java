// Stands in for CameraX's androidx.camera.core.CameraSelector: which of the phone's cameras to use
// (the stand-in phone has one camera, StandInCamera, whichever is chosen).
package androidx.camera.core;

public final class CameraSelector {
    public static final CameraSelector DEFAULT_BACK_CAMERA = new CameraSelector();
    public static final CameraSelector DEFAULT_FRONT_CAMERA = new CameraSelector();

    private CameraSelector() {
    }
}
