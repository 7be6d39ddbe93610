// Stand-in for a merged datatransport lambda under its shrunk name; kind 2 loads every stored transport
// context.
package J1;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

public class a_2 implements Function<SQLiteDatabase, Object> {
    public a_2(int kind) {
    }

    @Override
    public Object apply(SQLiteDatabase db) {
        List<D2.i> contexts = new ArrayList<>();
        try (Cursor cursor = db.rawQuery("SELECT backend_name FROM transport_contexts", new String[0])) {
            while (cursor.moveToNext()) {
                contexts.add(new D2.i(cursor.getString(0)));
            }
        }
        return contexts;
    }
}
