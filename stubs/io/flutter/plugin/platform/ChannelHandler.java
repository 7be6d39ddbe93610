// Stand-in for the Flutter embedding's handler of one views controller's channel requests: Y the
// controller; acts on that controller's views. Create requests are only recorded (surfaces are the engine's).
package io.flutter.plugin.platform;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import channels.CreationRequest;
import channels.ReplyHolder;
import channels.ResizeRequest;
import channels.TouchEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class ChannelHandler {
    public final Object Y;
    public final Map<Integer, f_2> views;
    public final List<CreationRequest> created = new ArrayList<>();

    public ChannelHandler(Object owner, Map<Integer, f_2> views) {
        this.Y = owner;
        this.views = views;
    }

    private View view(int viewId) {
        f_2 platformView = views.get(viewId);
        return platformView == null ? null : platformView.getView();
    }

    /** Offset. */
    public void d(int viewId, double dx, double dy) {
        View view = view(viewId);
        if (view != null) {
            view.setTranslationX((float) dx);
            view.setTranslationY((float) dy);
        }
    }

    /** Layout direction. */
    public void e(int viewId, int direction) {
        View view = view(viewId);
        if (view != null) {
            view.setLayoutDirection(direction);
        }
    }

    /** Touch. */
    public void h(TouchEvent event) {
        View view = view(event.viewId);
        if (view != null) {
            view.dispatchTouchEvent(event.event);
        }
    }

    /** Create with a texture; returns the texture id. */
    public long i(CreationRequest request) {
        created.add(request);
        return created.size();
    }

    /** Clear focus. */
    public void l(int viewId) {
        View view = view(viewId);
        if (view != null) {
            view.clearFocus();
        }
    }

    /** Resize, then complete the reply. */
    public void n(ResizeRequest request, ReplyHolder reply) {
        View view = view(request.viewId);
        if (view != null) {
            view.setLayoutParams(new FrameLayout.LayoutParams(request.width, request.height));
        }
        reply.result.success(null);
    }

    /** Create. */
    public void o(CreationRequest request) {
        created.add(request);
    }

    /** Dispose. */
    public void q(int viewId) {
        f_2 platformView = views.remove(viewId);
        if (platformView != null) {
            View view = platformView.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            platformView.dispose();
        }
    }
}
