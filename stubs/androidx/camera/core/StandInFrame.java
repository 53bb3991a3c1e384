// A frame of the stand-in camera (see StandInCamera): a media image that carries the text of the
// code in front of the camera when it was taken (null when there was none).
package androidx.camera.core;

import android.media.Image;

public final class StandInFrame extends Image implements ImageProxy, ImageInfo {
    public final String code;
    private boolean closed;

    public StandInFrame(String code) {
        this.code = code;
    }

    public boolean isClosed() {
        return closed;
    }

    @Override
    public Image getImage() {
        return closed ? null : this;
    }

    @Override
    public ImageInfo getImageInfo() {
        return this;
    }

    @Override
    public int getRotationDegrees() {
        return 0;
    }

    @Override
    public int getFormat() {
        return 35; // YUV_420_888
    }

    @Override
    public int getWidth() {
        return 640;
    }

    @Override
    public int getHeight() {
        return 480;
    }

    @Override
    public long getTimestamp() {
        return 0;
    }

    @Override
    public int getTransform() {
        return 0;
    }

    @Override
    public int getScalingMode() {
        return 0;
    }

    @Override
    public Plane[] getPlanes() {
        return new Plane[0];
    }

    @Override
    public void close() {
        closed = true;
    }
}
