// Stand-in for the camera-pipe request priority.
package camera;

public enum Priority {
    DEFAULT
}
