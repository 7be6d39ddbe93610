// Stand-in for CameraX's CameraValidator, for its CameraIdListIncorrectException.
package androidx.camera.core.impl;

public final class CameraValidator {
    public static class CameraIdListIncorrectException extends Exception {
        public CameraIdListIncorrectException(String message) {
            super(message);
        }
    }
}
