// Stand-in for a merged datatransport lambda under its shrunk name; kind 3 reads the log_event_dropped
// rows into the ClientMetrics builder (dropped counts per log source, window since the last upload).
package I2;

import B.W_2;
import K2.h_2;

import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public class a_2 implements Function<Cursor, Object> {
    private final h_2 store;
    private final Map<String, List<Object>> bySource;
    private final W_2 builder;

    public a_2(h_2 store, Map bySource, W_2 builder, int kind) {
        this.store = store;
        this.bySource = bySource;
        this.builder = builder;
    }

    @Override
    public Object apply(Cursor cursor) {
        while (cursor.moveToNext()) {
            Map<String, Object> dropped = new HashMap<>();
            dropped.put("eventsDroppedCount", cursor.getLong(2));
            dropped.put("reason", G2.c_2.values()[cursor.getInt(1)].name());
            bySource.computeIfAbsent(cursor.getString(0), k -> new ArrayList<>()).add(dropped);
        }
        bySource.forEach((source, list) -> ((List) builder.Z).add(Map.of("logSource", source, "logEventDropped", list)));
        long start = DatabaseUtils.longForQuery(store.a(), "SELECT last_metrics_upload_ms FROM global_log_event_state", null);
        builder.Y = Map.of("startMs", start, "endMs", store.Y.d());
        return new G2.a_2(builder);
    }
}
