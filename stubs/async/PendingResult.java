// Stand-in for a kotlinx Deferred of a camera request: records the request (keys or values) and its priority.
package async;

public class PendingResult {
    public final Object request;
    public final camera.Priority priority;

    public PendingResult(Object request, camera.Priority priority) {
        this.request = request;
        this.priority = priority;
    }
}
