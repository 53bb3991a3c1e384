// Stands in for CameraX's androidx.camera.view.PreviewView (the CameraX view library is not served
// in a version that links here, and this machine has no camera): the view that shows the camera
// picture; here a plain frame naming the code in front of the stand-in camera, if any.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.StandInCamera;

public class PreviewView extends FrameLayout {
    private final TextView picture;

    public PreviewView(Context context) {
        this(context, null);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        picture = new TextView(context);
        addView(picture);
        showPicture();
    }

    /** Redraws what the camera sees. */
    public void showPicture() {
        String code = StandInCamera.shown();
        picture.setText(code == null ? "camera" : "camera: " + code);
    }
}
