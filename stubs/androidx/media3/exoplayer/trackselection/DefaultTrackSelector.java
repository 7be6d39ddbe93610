// Stand-in for Media3's DefaultTrackSelector: it only holds its parameters.
package androidx.media3.exoplayer.trackselection;

import android.content.Context;
import androidx.media3.common.TrackSelectionParameters;

public class DefaultTrackSelector {
    private Parameters parameters;

    public DefaultTrackSelector(Context context, TrackSelectionParameters parameters) {
        setParameters(parameters);
    }

    public Parameters getParameters() {
        return parameters;
    }

    /** Every parameters object here is built from a Parameters.Builder, so it is a Parameters. */
    public void setParameters(TrackSelectionParameters parameters) {
        // A plain TrackSelectionParameters throws ClassCastException here, whereas Media3 converts
        // one into Parameters.
        this.parameters = (Parameters) parameters;
    }

    public static final class Parameters extends TrackSelectionParameters {
        public final boolean tunnelingEnabled;

        private Parameters(Builder builder) {
            super(builder);
            this.tunnelingEnabled = builder.tunnelingEnabled;
        }

        @Override
        public Builder buildUpon() {
            return new Builder(this);
        }

        public static final class Builder extends TrackSelectionParameters.Builder {
            private boolean tunnelingEnabled;

            public Builder(Context context) {
                super(context);
            }

            private Builder(Parameters initialValues) {
                super(initialValues);
                this.tunnelingEnabled = initialValues.tunnelingEnabled;
            }

            public Builder setTunnelingEnabled(boolean tunnelingEnabled) {
                this.tunnelingEnabled = tunnelingEnabled;
                return this;
            }

            @Override
            public Parameters build() {
                return new Parameters(this);
            }
        }
    }
}
