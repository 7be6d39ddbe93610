// Stand-in for datatransport's Clock: d() the time in milliseconds.
package transport;

public interface Clock {
    long d();
}
