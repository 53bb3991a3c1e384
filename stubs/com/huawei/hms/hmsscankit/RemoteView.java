// Stands in for the HMS scan kit's com.huawei.hms.hmsscankit.RemoteView (the kit is not served on
// Maven Central and this machine has no camera): the scanning camera view. It watches the stand-in
// camera (androidx.camera.core.StandInCamera) while it is resumed and, in continuous mode, reports
// each code held in front of it until scanning is paused.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.camera.core.StandInCamera;

import com.huawei.hms.ml.scan.HmsScan;

public class RemoteView extends FrameLayout implements StandInCamera.Watcher {
    private final TextView picture;
    private final boolean continuous;
    private OnResultCallback callback;
    private boolean resumed;
    private boolean paused;

    private RemoteView(Context context, boolean continuous) {
        super(context);
        this.continuous = continuous;
        picture = new TextView(context);
        addView(picture);
        picture.setText("camera");
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
        resumed = true;
        StandInCamera.watch(this);
        String shown = StandInCamera.shown();
        if (shown != null) new Handler(Looper.getMainLooper()).post(() -> onCode(shown));
    }

    public void onPause() {
        resumed = false;
        StandInCamera.unwatch(this);
    }

    public void onStop() {
    }

    public void onDestroy() {
        StandInCamera.unwatch(this);
    }

    public void pauseContinuouslyScan() {
        paused = true;
    }

    public void resumeContinuouslyScan() {
        paused = false;
    }

    @Override
    public void onCode(String text) {
        picture.setText("camera: " + text);
        if (!resumed || paused || callback == null || text == null) return;
        if (!continuous) paused = true;
        callback.onResult(new HmsScan[]{new HmsScan(text)});
    }

    public static class Builder {
        private Context context;
        private boolean continuous;

        public Builder setContext(Activity activity) {
            this.context = activity;
            return this;
        }

        /**
         * The rectangle is ignored in this stub, so a code counts wherever it is shown; the HMS
         * kit's RemoteView scans only inside the given bounding box.
         */
        public Builder setBoundingBox(Rect rect) {
            return this;
        }

        public Builder setContinuouslyScan(boolean continuous) {
            this.continuous = continuous;
            return this;
        }

        /**
         * The formats are ignored here, so any code text is reported; the HMS kit reports only
         * codes of the formats given.
         */
        public Builder setFormat(int format, int... more) {
            return this;
        }

        public RemoteView build() {
            return new RemoteView(context, continuous);
        }
    }
}
