// Stand-in for kotlinx's MutableStateFlow holding a list: items is its value.
package flows;

import java.util.List;

public final class CallbackList {
    public volatile List items;

    public CallbackList(List items) {
        this.items = items;
    }
}
