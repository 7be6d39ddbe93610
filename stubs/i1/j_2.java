// Stand-in for the media engine's track selection Parameters under its shrunk name.
package i1;

import O0.U_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class j_2 {
    public final boolean tunneling;
    /** Track types that are switched off. */
    public final Set<Integer> disabledTypes;
    /** The chosen track for each track type. */
    public final Map<Integer, U_2> overrides;

    public j_2() {
        this(new i());
    }

    public j_2(i builder) {
        this.tunneling = builder.x;
        this.disabledTypes = Collections.unmodifiableSet(new HashSet<>(builder.disabledTypes));
        this.overrides = Collections.unmodifiableMap(new HashMap<>(builder.overrides));
    }
}
