// Stand-in for the Timber logger (timber.log.Timber, not served), as the app calls it: tag(tag) gives a
// tagged logger whose d(...) logs a debug line (with arguments, the message is a format) through
// android.util.Log.
package timber.log;

import android.util.Log;

public final class Timber {
    private final String tag;

    private Timber(String tag) {
        this.tag = tag;
    }

    public static Timber tag(String tag) {
        return new Timber(tag);
    }

    public void d(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void d(String message) {
        Log.d(tag, message);
    }
}
