/*
 * Runs MainActivity as an interactive console session. main runs the Session test through JUnit,
 * prints each failure's trace and exits with 0 only on success. Session builds the activity and
 * wraps it in UiSide, whose printer echoes every message the app sends to the UI side with "<- ".
 * It then reads standard input line by line, turns each line into a key press, a video view or a
 * method call, and drains the main looper after each one. plain turns the JSON argument text into
 * maps, lists and plain values that the standard codec can encode.
 */
package consulting.pesch.iptv_player;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import io.flutter.plugin.common.FlutterException;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts MainActivity under Robolectric and plays the UI side from standard input, one line each:
 * "<channel> <method> [JSON arguments]", "key <keycode>", "video <id> [JSON creation arguments]".
 */
public final class Start {
    public static void main(String[] args) {
        // Running Session through JUnitCore lets RobolectricTestRunner set up the Android
        // environment that MainActivity needs.
        org.junit.runner.Result result = JUnitCore.runClasses(Session.class);
        result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    public static final class Session {
        @Test
        public void run() throws Exception {
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            UiSide ui = new UiSide(activity);
            ui.printer = line -> System.out.println("<- " + line);
            System.out.println("started; channels " + String.join(", ", MainActivity.DEVICE_CHANNELS));
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
            for (String line; (line = in.readLine()) != null; ) {
                // Splitting into at most three parts keeps a JSON argument with spaces whole; e.g.
                // "chan m {"a": 1}" gives "chan", "m" and "{"a": 1}".
                String[] parts = line.trim().split("\\s+", 3);
                // A blank line trims to "" and splits to a single empty part, so it is skipped.
                if (parts[0].isEmpty()) {
                    continue;
                }
                try {
                    if (parts[0].equals("key") && parts.length > 1) {
                        int code = Integer.parseInt(parts[1]);
                        // A down event followed by an up event makes one full key press with the
                        // given key code.
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
                        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
                    } else if (parts[0].equals("video") && parts.length > 1) {
                        // Without creation arguments an empty map is passed; JSON that is not an
                        // object makes the cast throw ClassCastException, which the catch below
                        // prints.
                        ui.createVideoView(Integer.parseInt(parts[1]), (Map<String, Object>) plain(parts.length > 2 ? parts[2] : "{}"));
                        System.out.println("-> video view " + parts[1]);
                    } else if (parts.length > 1) {
                        // call drains the looper itself and returns the decoded value, a
                        // FlutterException for an error, or UiSide.NOT_IMPLEMENTED; with no
                        // argument text the arguments are null.
                        Object reply = ui.call(parts[0], parts[1], parts.length > 2 ? plain(parts[2]) : null);
                        System.out.println(reply instanceof FlutterException
                                ? "-> error " + ((FlutterException) reply).code + ": " + ((FlutterException) reply).getMessage()
                                : "-> " + reply);
                    } else {
                        System.out.println("?? " + line);
                    }
                    // Runs work still posted after the reply, so lines the app sends to the UI
                    // side print before the next input line is read.
                    shadowOf(Looper.getMainLooper()).idle();
                } catch (Exception e) {
                    // A bad number, bad JSON or any other failure is printed for that line only,
                    // and the session goes on reading.
                    System.out.println("!! " + e);
                }
            }
        }
    }

    /** JSON text as maps, lists and plain values. */
    static Object plain(String json) throws Exception {
        // nextValue reads one value, so a bare number, string or boolean is accepted as well as an
        // object or array.
        return plain(new JSONTokener(json).nextValue());
    }

    private static Object plain(Object value) {
        if (value instanceof JSONObject) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, plain(((JSONObject) value).opt(key)));
            }
            return map;
        }
        if (value instanceof JSONArray) {
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                list.add(plain(((JSONArray) value).opt(i)));
            }
            return list;
        }
        // JSONObject.NULL, JSON's null, becomes Java null; numbers, strings and booleans are
        // returned as org.json parsed them.
        return value == JSONObject.NULL ? null : value;
    }
}
