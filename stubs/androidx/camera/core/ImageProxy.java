// Stands in for CameraX's androidx.camera.core.ImageProxy: one camera frame, closed when done with.
package androidx.camera.core;

import android.media.Image;

public interface ImageProxy extends AutoCloseable {
    Image getImage();

    ImageInfo getImageInfo();

    @Override
    void close();
}
