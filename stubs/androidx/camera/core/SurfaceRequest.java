// Stands in for CameraX's androidx.camera.core.SurfaceRequest: a preview asking a view for a surface
// to draw the camera picture on.
package androidx.camera.core;

public final class SurfaceRequest {
    SurfaceRequest() {
    }
}
