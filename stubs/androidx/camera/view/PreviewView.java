// Stands in for CameraX's androidx.camera.view.PreviewView (the CameraX view library is not served
// in a version that links here, and this machine has no camera): the view that shows the camera
// picture once a preview asks it for a surface; here a plain frame naming the code in front of the
// stand-in camera, if any.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.Preview;
import androidx.camera.core.StandInCamera;

public class PreviewView extends FrameLayout {
    private final TextView picture;
    private final StandInCamera.Watcher frames = code -> showPicture();

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new TextView(context);
        addView(picture);
        picture.setText("camera");
    }

    /** The surface a Preview draws the camera picture on. */
    public Preview.SurfaceProvider getSurfaceProvider() {
        return request -> {
            StandInCamera.watch(frames);
            showPicture();
        };
    }

    @Override
    protected void onDetachedFromWindow() {
        StandInCamera.unwatch(frames);
        super.onDetachedFromWindow();
    }

    /** Redraws what the camera sees. */
    private void showPicture() {
        String code = StandInCamera.shown();
        picture.setText(code == null ? "camera" : "camera: " + code);
    }
}
