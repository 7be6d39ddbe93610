// Stand-in for the billing library's log envelope proto under its shrunk name; minimal here (only its
// type, for logging.LogTransport).
package com.google.android.gms.internal.play_billing;

public class B1_2 {
}
