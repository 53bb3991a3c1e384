// Stands in for ML Kit's com.google.mlkit.vision.barcode.Barcode: one code found in an image.
package com.google.mlkit.vision.barcode;

public class Barcode {
    private final String rawValue;

    public Barcode(String rawValue) {
        this.rawValue = rawValue;
    }

    /** The code's text; null when it could not be read as text. */
    public String getRawValue() {
        return rawValue;
    }
}
