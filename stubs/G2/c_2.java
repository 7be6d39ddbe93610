// Stand-in for datatransport's LogEventDropped.Reason under its shrunk name; stored by ordinal.
package G2;

public enum c_2 {
    REASON_UNKNOWN,
    MESSAGE_TOO_OLD
}
