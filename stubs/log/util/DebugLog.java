// Stand-in for the small logger the app calls as log.util.DebugLog: debug lines through android.util.Log.
package log.util;

import android.util.Log;

public final class DebugLog {
    private DebugLog() {
    }

    public static void print(String message) {
        Log.d("DebugLog", message);
    }

    public static void printTagged(String tag, String message) {
        Log.d(tag, message);
    }
}
