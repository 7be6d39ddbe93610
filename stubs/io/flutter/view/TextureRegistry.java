// Stand-in for the Flutter embedding's TextureRegistry: only the SurfaceProducer the code sizes and reads.
package io.flutter.view;

import android.view.Surface;

public interface TextureRegistry {
    interface SurfaceProducer {
        void setCallback(Callback callback);

        void setSize(int width, int height);

        Surface getSurface();

        interface Callback {
        }
    }
}
