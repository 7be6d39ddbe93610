// Stand-in for the Flutter engine's JNI bridge: only whether the engine renders through SurfaceControl.
package io.flutter.embedding.engine;

public class FlutterJNI {
    public boolean surfaceControlEnabled;

    public boolean IsSurfaceControlEnabled() {
        return surfaceControlEnabled;
    }
}
