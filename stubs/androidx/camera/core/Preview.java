// Stands in for CameraX's androidx.camera.core.Preview: the use case that shows the camera picture on
// the surface its provider (a PreviewView) gives it, while it is bound.
package androidx.camera.core;

public final class Preview extends UseCase {
    /** Gives a preview the surface it draws on. */
    public interface SurfaceProvider {
        void onSurfaceRequested(SurfaceRequest request);
    }

    private SurfaceProvider surfaceProvider;
    private boolean bound;

    private Preview() {
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        if (bound) requestSurface();
    }

    @Override
    void onBound() {
        bound = true;
        requestSurface();
    }

    @Override
    void onUnbound() {
        bound = false;
    }

    private void requestSurface() {
        if (surfaceProvider != null) surfaceProvider.onSurfaceRequested(new SurfaceRequest());
    }

    public static final class Builder {
        public Preview build() {
            return new Preview();
        }
    }
}
