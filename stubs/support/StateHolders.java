// Stand-in for kotlinx's MutableStateFlow factory: a holder of the current value.
package support;

import java.util.List;

public final class StateHolders {
    public static flows.CallbackList of(List value) {
        return new flows.CallbackList(value);
    }
}
