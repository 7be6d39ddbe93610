// Stand-in for the Flutter embedding's MethodChannel.Result under another name.
package channels;

public interface ChannelResult extends messaging.Result {
}
