// Stand-in for the camera-pipe request control: no device; each request is recorded in the result it returns.
package camera;

import async.PendingResult;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class RequestControl {
    /** Removes the keys from the repeating request. */
    public PendingResult resetParameters(ArrayList keys, Priority priority) {
        return new PendingResult(keys, priority);
    }

    /** Sets the values on the repeating request, at the default priority. */
    public static PendingResult setParameters(RequestControl control, LinkedHashMap values) {
        return new PendingResult(values, Priority.DEFAULT);
    }
}
