package room;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

/** androidx.room.util.CursorUtil.getColumnIndexOrThrow under the name the date-range tasks use. */
public final class CursorHelper {
    private CursorHelper() {}

    public static int getColumnIndex(Cursor cursor, String name) {
        // Throws IllegalArgumentException when the column is absent, unlike Cursor.getColumnIndex.
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
