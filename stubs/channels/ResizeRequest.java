// Stand-in for the Flutter embedding's platform-view resize request.
package channels;

public final class ResizeRequest {
    public final int viewId;
    public final int width;
    public final int height;

    public ResizeRequest(int viewId, int width, int height) {
        this.viewId = viewId;
        this.width = width;
        this.height = height;
    }
}
