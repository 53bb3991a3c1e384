// Stands in for CameraX's androidx.camera.core.ExperimentalGetImage (the CameraX view library is
// not served in a version that links here): marks code that reads a frame's media image.
package androidx.camera.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ExperimentalGetImage {
}
