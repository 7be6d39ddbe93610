// Stand-in for the media engine's track selection Parameters.Builder under its shrunk name: x
// tunneling, f() switches a track type off or on, c() sets the override for its group's type.
package i1;

import O0.U_2;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class i {
    public boolean x;
    final Set<Integer> disabledTypes = new HashSet<>();
    final Map<Integer, U_2> overrides = new HashMap<>();

    public i() {
    }

    public i(j_2 parameters) {
        this.x = parameters.tunneling;
        disabledTypes.addAll(parameters.disabledTypes);
        overrides.putAll(parameters.overrides);
    }

    public i f(int trackType, boolean disabled) {
        if (disabled) {
            disabledTypes.add(trackType);
        } else {
            disabledTypes.remove(trackType);
        }
        return this;
    }

    public i c(U_2 override) {
        overrides.put(override.group.c, override);
        return this;
    }
}
