// Stand-in for the small logger the app calls as logging.util.Logger: a tagged debug line through
// android.util.Log.
package logging.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void debug(String tag, String message) {
        Log.d(tag, message);
    }
}
