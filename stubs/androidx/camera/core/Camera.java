// Stands in for CameraX's androidx.camera.core.Camera: the camera that use cases were bound to.
package androidx.camera.core;

public interface Camera {
}
