// Small replacement for datatransport's SQLiteEventStore under its shrunk name: events per transport
// context, dropped-event counts and the last metrics upload time in SQLite. a() the database, Y clock,
// i0 config (d: maximum event age), f records dropped events, j applies a function to a cursor, d runs
// one in a transaction.
package K2;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import transport.Clock;
import transport.StoreConfig;

public class h_2 extends SQLiteOpenHelper implements c_2, d_2 {
    public Clock Y;
    public final StoreConfig i0;

    public h_2(Context context, String name, Clock clock, StoreConfig config) {
        super(context, name, null, 1);
        this.Y = clock;
        this.i0 = config;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT UNIQUE, next_request_ms INTEGER DEFAULT 0)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER, transport_name TEXT, timestamp_ms INTEGER, payload BLOB)");
        db.execSQL("CREATE TABLE log_event_dropped (log_source TEXT, reason INTEGER, events_dropped_count INTEGER, PRIMARY KEY (log_source, reason))");
        db.execSQL("CREATE TABLE global_log_event_state (last_metrics_upload_ms INTEGER)");
        db.execSQL("INSERT INTO global_log_event_state VALUES (?)", new Object[] {Y.d()});
    }

    /**
     * Upgrades do nothing in this stub, unlike datatransport's store, which migrates its schema
     * between versions.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public SQLiteDatabase a() {
        return getWritableDatabase();
    }

    public void f(long count, G2.c_2 reason, String logSource) {
        a().execSQL("INSERT INTO log_event_dropped VALUES (?, ?, ?) ON CONFLICT (log_source, reason) DO UPDATE SET events_dropped_count = events_dropped_count + excluded.events_dropped_count",
                new Object[] {logSource, reason.ordinal(), count});
    }

    public static Object j(Cursor cursor, Function<Cursor, Object> function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    public Object d(Function<SQLiteDatabase, Object> function) {
        SQLiteDatabase db = a();
        db.beginTransaction();
        try {
            Object result = function.apply(db);
            db.setTransactionSuccessful();
            return result;
        } finally {
            db.endTransaction();
        }
    }

    /**
     * Every event is stored here with no size limit, unlike datatransport's store, which drops an
     * event and counts it as dropped once its database reaches its size limit.
     */
    public void persist(D2.i context, String transportName, byte[] payload) {
        d(db -> {
            db.execSQL("INSERT OR IGNORE INTO transport_contexts (backend_name) VALUES (?)", new Object[] {context.backendName});
            db.execSQL("INSERT INTO events (context_id, transport_name, timestamp_ms, payload) SELECT _id, ?, ?, ? FROM transport_contexts WHERE backend_name = ?",
                    new Object[] {transportName, Y.d(), payload, context.backendName});
            return null;
        });
    }

    /** The context's stored events as one batched request, a log request per transport name. */
    public C2.i loadBatch(D2.i context) {
        Map<String, List<Object>> bySource = new LinkedHashMap<>();
        C2.i batch = new C2.i(new ArrayList<>());
        j(a().rawQuery("SELECT e._id, e.transport_name, e.timestamp_ms, e.payload FROM events e JOIN transport_contexts t ON e.context_id = t._id WHERE t.backend_name = ?",
                new String[] {context.backendName}), cursor -> {
                    while (cursor.moveToNext()) {
                        batch.ids.add(cursor.getLong(0));
                        bySource.computeIfAbsent(cursor.getString(1), k -> new ArrayList<>()).add(Map.of("eventTimeMs", cursor.getLong(2), "sourceExtension", cursor.getBlob(3)));
                    }
                    return null;
                });
        long now = Y.d();
        bySource.forEach((source, events) -> batch.a.add(Map.of("requestTimeMs", now, "logSourceName", source, "logEvent", events)));
        return batch;
    }

    public void delete(List<Long> ids) {
        a().execSQL("DELETE FROM events WHERE _id IN (" + String.join(",", Collections.nCopies(ids.size(), "?")) + ")", ids.toArray());
    }

    public void setNextRequest(D2.i context, long timeMs) {
        a().execSQL("UPDATE transport_contexts SET next_request_ms = ? WHERE backend_name = ?", new Object[] {timeMs, context.backendName});
    }

    public long nextRequest(D2.i context) {
        return DatabaseUtils.longForQuery(a(), "SELECT next_request_ms FROM transport_contexts WHERE backend_name = ?", new String[] {context.backendName});
    }
}
