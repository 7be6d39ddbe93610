// Stand-in for two merged plugin holders of a pending reply: a permission request's, a view resize's.
package channels;

public final class ReplyHolder {
    public final ChannelResult result;

    public ReplyHolder(ChannelResult result) {
        this.result = result;
    }
}
