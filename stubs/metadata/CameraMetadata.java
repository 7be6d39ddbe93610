// Stand-in for the camera-pipe camera metadata: the characteristics a camera reports, given as a map.
package metadata;

import android.hardware.camera2.CameraCharacteristics;

import java.util.Map;

public class CameraMetadata implements compat.CharacteristicsAccessor {
    private final Map<CameraCharacteristics.Key, Object> values;

    public CameraMetadata(Map<CameraCharacteristics.Key, Object> values) {
        this.values = values;
    }

    @Override
    public Object get(CameraCharacteristics.Key key) {
        return values.get(key);
    }
}
