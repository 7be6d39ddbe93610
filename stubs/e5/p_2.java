// Stand-in for webview_flutter's pigeon WebViewClient API under its shrunk name: a registrar.
package e5;

import B.i2_2;

public class p_2 {
    public final i2_2 a;

    public p_2(i2_2 registrar) {
        this.a = registrar;
    }
}
