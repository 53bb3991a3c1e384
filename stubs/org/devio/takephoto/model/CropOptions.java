// Stand-in for TakePhoto's CropOptions (org.devio.takephoto.model): the aspect of a crop, done by the
// system's crop activity.
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX;
    private int aspectY;
    /**
     * This stub ignores the flag, whereas in TakePhoto true means cropping with its own screen
     * rather than the system's.
     */
    private boolean withOwnCrop;

    public int getAspectX() { return aspectX; }

    public int getAspectY() { return aspectY; }

    public boolean isWithOwnCrop() { return withOwnCrop; }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) { options.aspectX = aspectX; return this; }

        public Builder setAspectY(int aspectY) { options.aspectY = aspectY; return this; }

        public Builder setWithOwnCrop(boolean withOwnCrop) { options.withOwnCrop = withOwnCrop; return this; }

        public CropOptions create() { return options; }
    }
}
