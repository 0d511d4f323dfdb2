/*
 * Passes a message to Gdx.a.a, with the tag prefixed by the current local time to the millisecond.
 */
package clans;

import com.badlogic.gdx.Gdx;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class TimestampLogger {
    private static SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");
    public static void log(String tag, String message) {
        Calendar cal = Calendar.getInstance();
        String now = timestampFormat.format(cal.getTime());
        // A tag of "Net" goes out as the formatted time, a space, then Net.
        Gdx.a.a(now + " " + tag, message);
    }
}
