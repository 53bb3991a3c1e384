// Obfuscated name of the Timber logger as the app calls it: e(tag) gives a tagged logger whose a(...) and
// c(...) log a debug line (a formats its arguments) through android.util.Log.
package i.a;

import android.util.Log;

public final class a {
    private final String tag;

    private a(String tag) {
        this.tag = tag;
    }

    public static a e(String tag) {
        return new a(tag);
    }

    public void a(String format, Object... args) {
        Log.d(tag, String.format(format, args));
    }

    public void c(String message) {
        Log.d(tag, message);
    }
}
