// Stand-in for Media3's TrackSelectionParameters: the track types switched off and the chosen tracks.
package androidx.media3.common;

import android.content.Context;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class TrackSelectionParameters {
    public final ImmutableSet<Integer> disabledTrackTypes;
    public final ImmutableMap<TrackGroup, TrackSelectionOverride> overrides;

    protected TrackSelectionParameters(Builder builder) {
        this.disabledTrackTypes = ImmutableSet.copyOf(builder.disabledTrackTypes);
        this.overrides = ImmutableMap.copyOf(builder.overrides);
    }

    public Builder buildUpon() {
        return new Builder(this);
    }

    public static class Builder {
        private final Set<Integer> disabledTrackTypes = new HashSet<>();
        private final Map<TrackGroup, TrackSelectionOverride> overrides = new HashMap<>();

        /**
         * The context is ignored, while Media3 reads viewport and caption settings from it.
         */
        public Builder(Context context) {
        }

        protected Builder(TrackSelectionParameters initialValues) {
            disabledTrackTypes.addAll(initialValues.disabledTrackTypes);
            overrides.putAll(initialValues.overrides);
        }

        /** Replaces any override of the same track type. */
        public Builder setOverrideForType(TrackSelectionOverride override) {
            overrides.keySet().removeIf(group -> group.type == override.mediaTrackGroup.type);
            overrides.put(override.mediaTrackGroup, override);
            return this;
        }

        public Builder setTrackTypeDisabled(int trackType, boolean disabled) {
            if (disabled) {
                disabledTrackTypes.add(trackType);
            } else {
                disabledTrackTypes.remove(trackType);
            }
            return this;
        }

        public TrackSelectionParameters build() {
            return new TrackSelectionParameters(this);
        }
    }
}
