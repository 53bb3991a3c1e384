// Stands in for CameraX's androidx.camera.core.ImageAnalysis: while bound, hands each camera frame to
// its analyzer on the analyzer's executor. The stand-in camera (StandInCamera) gives a frame whenever a
// code is held in front of it, and at once to an analyzer set while a code is there (a running camera
// never stops taking frames).
package androidx.camera.core;

import java.util.concurrent.Executor;

public final class ImageAnalysis extends UseCase {
    public static final int STRATEGY_KEEP_ONLY_LATEST = 0;
    public static final int STRATEGY_BLOCK_PRODUCER = 1;

    public interface Analyzer {
        void analyze(ImageProxy image);
    }

    private final StandInCamera.Watcher frames = this::frame;
    private Executor executor;
    private Analyzer analyzer;
    private boolean bound;

    private ImageAnalysis() {
    }

    public void setAnalyzer(Executor executor, Analyzer analyzer) {
        this.executor = executor;
        this.analyzer = analyzer;
        frameShown();
    }

    public void clearAnalyzer() {
        executor = null;
        analyzer = null;
    }

    @Override
    void onBound() {
        bound = true;
        StandInCamera.watch(frames);
        frameShown();
    }

    @Override
    void onUnbound() {
        bound = false;
        StandInCamera.unwatch(frames);
    }

    private void frameShown() {
        String shown = StandInCamera.shown();
        if (shown != null) frame(shown);
    }

    private void frame(String code) {
        Executor e = executor;
        Analyzer a = analyzer;
        if (!bound || e == null || a == null) return;
        e.execute(() -> a.analyze(new StandInFrame(code)));
    }

    public static final class Builder {
        public Builder setBackpressureStrategy(int strategy) {
            return this;
        }

        public ImageAnalysis build() {
            return new ImageAnalysis();
        }
    }
}
