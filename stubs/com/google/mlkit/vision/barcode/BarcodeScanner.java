// Stands in for ML Kit's com.google.mlkit.vision.barcode.BarcodeScanner: finds the codes in an
// image. The stand-in reads frames of the stand-in camera (androidx.camera.core.StandInFrame),
// which carry the text of the code held in front of it.
package com.google.mlkit.vision.barcode;

import androidx.camera.core.StandInFrame;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.util.ArrayList;
import java.util.List;

public class BarcodeScanner {
    public Task<List<Barcode>> process(InputImage image) {
        List<Barcode> found = new ArrayList<>();
        if (image != null && image.getMediaImage() instanceof StandInFrame) {
            String code = ((StandInFrame) image.getMediaImage()).code;
            if (code != null) found.add(new Barcode(code));
        }
        return Task.forResult(found);
    }

    public void close() {
    }
}
