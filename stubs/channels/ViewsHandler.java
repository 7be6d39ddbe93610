// Stand-in for the Flutter embedding's platform-views channel handler.
package channels;

public interface ViewsHandler {
    void createPlatformView(CreationRequest request);

    void disposeView(int viewId);

    void onViewDisposed(int viewId);

    boolean isSurfaceControlEnabled();

    void dispatchIntPair(int viewId, int value);

    void dispatchTouch(TouchEvent event);

    void forwardViewCreateRequest(CreationRequest request);

    long getViewId(CreationRequest request);

    void forwardViewEvent(ResizeRequest request, ReplyHolder reply);

    void onPointerMove(int viewId, double dx, double dy);

    void setAccessibilityEnabled(boolean enabled);
}
