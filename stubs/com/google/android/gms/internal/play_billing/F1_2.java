// Stand-in for the billing app-quality event under its shrunk name; the code sets none of its fields.
package com.google.android.gms.internal.play_billing;

public final class F1_2 extends LiteMessage {
}
