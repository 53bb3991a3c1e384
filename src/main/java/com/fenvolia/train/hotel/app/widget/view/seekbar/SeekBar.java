package com.fenvolia.train.hotel.app.widget.view.seekbar;

/**
 * One thumb of a {@link RangeSeekBar}: its value on the bar and the text shown above it.
 */
public class SeekBar {
    private final RangeSeekBar owner;
    float progress;
    private String indicatorText;

    SeekBar(RangeSeekBar owner) {
        this.owner = owner;
    }

    public float getProgress() {
        return progress;
    }

    public String getIndicatorText() {
        return indicatorText;
    }

    public void setIndicatorText(String text) {
        indicatorText = text;
        owner.invalidate();
    }
}
