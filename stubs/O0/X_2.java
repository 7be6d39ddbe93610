// Stand-in for a media engine report under its shrunk name; its content is not used here.
package O0;

public class X_2 {
}
