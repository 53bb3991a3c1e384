// Stands in for CameraX's androidx.camera.core.ImageAnalysis: hands camera frames to an analyzer.
package androidx.camera.core;

public final class ImageAnalysis {
    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private ImageAnalysis() {
    }
}
