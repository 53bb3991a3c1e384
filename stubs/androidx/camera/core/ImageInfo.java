// Stands in for CameraX's androidx.camera.core.ImageInfo: what is known about a frame.
package androidx.camera.core;

public interface ImageInfo {
    int getRotationDegrees();
}
