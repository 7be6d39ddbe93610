// Stand-in for two merged plugin holders of a pending reply: a permission request's, a view resize's.
package channels;

import io.flutter.plugin.common.MethodChannel;

public final class ReplyHolder {
    public final MethodChannel.Result result;

    public ReplyHolder(MethodChannel.Result result) {
        this.result = result;
    }
}
