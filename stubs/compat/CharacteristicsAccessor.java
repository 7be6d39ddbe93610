// Stand-in for the camera-pipe metadata lookup under another name: get the camera characteristic of a key, null when absent.
package compat;

import android.hardware.camera2.CameraCharacteristics;

public interface CharacteristicsAccessor {
    Object get(CameraCharacteristics.Key key);
}
