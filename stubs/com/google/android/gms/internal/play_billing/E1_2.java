// Stand-in for the billing custom event under its shrunk name; the code sets none of its fields.
package com.google.android.gms.internal.play_billing;

public final class E1_2 extends LiteMessage {
}
