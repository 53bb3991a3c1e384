// Stand-in for the small logger the app calls as log.util.Logger: a debug line through android.util.Log.
package log.util;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    public static void log(String message) {
        Log.d("Logger", message);
    }
}
