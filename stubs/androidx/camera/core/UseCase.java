// Stands in for CameraX's androidx.camera.core.UseCase: something the camera does while a provider
// keeps it bound (a preview, an analysis). The stand-in camera (StandInCamera) starts and stops it.
package androidx.camera.core;

public abstract class UseCase {
    /** The camera starts serving this use case. */
    abstract void onBound();

    /** The camera stops serving this use case. */
    abstract void onUnbound();
}
