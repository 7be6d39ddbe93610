// Stand-in for the Flutter embedding's platform-view creation request.
package channels;

import java.nio.ByteBuffer;

/**
 * Lacks Flutter's size, position and display-mode fields.
 */
public final class CreationRequest {
    public final int viewId;
    public final String viewType;
    public final ByteBuffer params;
    public final int direction;

    public CreationRequest(int viewId, String viewType, ByteBuffer params, int direction) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.params = params;
        this.direction = direction;
    }
}
