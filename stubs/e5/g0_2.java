// Stand-in for webview_flutter's WebViewClient under its shrunk name: a its pigeon API.
package e5;

import android.webkit.WebViewClient;

public class g0_2 extends WebViewClient {
    public final p_2 a;

    public g0_2(p_2 api) {
        this.a = api;
    }
}
