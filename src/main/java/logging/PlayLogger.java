/*
 * Writes info logs under the "PlayCore" tag. Each message is prefixed by a tag built once from the
 * process uid, the pid and the given name.
 */
package logging;

import android.os.Process;
import android.text.TextUtils;
import android.util.Log;

import java.util.IllegalFormatException;
import java.util.Locale;

/** Play Core's logger: messages go to the "PlayCore" log tag, prefixed with uid, pid and a name. */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String name) {
        this.tag = "UID: [" + Process.myUid() + "]  PID: [" + Process.myPid() + "] " + name;
    }

    public final void log(String message, Object... args) {
        // Unless the PlayCore tag is loggable at INFO, the message is neither formatted nor
        // written.
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", format(tag, message, args));
        }
    }

    public static String format(String tag, String message, Object[] args) {
        if (args.length > 0) {
            try {
                message = String.format(Locale.US, message, args);
            } catch (IllegalFormatException e) {
                Log.e("PlayCore", "Unable to format " + message, e);
                message = message + " [" + TextUtils.join(", ", args) + "]";
            }
        }
        return tag + " : " + message;
    }
}
