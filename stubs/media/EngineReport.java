// Stand-in for a media engine report whose Media3 name is not known; its content is not used here.
package media;

public class EngineReport {
}
