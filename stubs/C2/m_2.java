// Stand-in for CCT's LogResponse under its shrunk name: a(reader) parses {"nextRequestWaitMillis": n},
// a the wait in milliseconds.
package C2;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.stream.Collectors;

public class m_2 {
    public final long a;

    public m_2(long nextRequestWaitMillis) {
        this.a = nextRequestWaitMillis;
    }

    public static m_2 a(BufferedReader reader) throws IOException {
        try {
            return new m_2(new JSONObject(reader.lines().collect(Collectors.joining())).getLong("nextRequestWaitMillis"));
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }
}
