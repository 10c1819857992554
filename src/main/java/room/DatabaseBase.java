package room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/** androidx.room.RoomDatabase as the decompiled code names it; exposes the tracker as a field. */
public abstract class DatabaseBase extends RoomDatabase {
    public final InvalidationTracker invalidationTracker;

    public DatabaseBase() {
        super();
        this.invalidationTracker = getInvalidationTracker();
    }

    /** What Room's generated delegate does in onOpen (mDatabase and the tracker are protected). */
    public final void onOpened(SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
    }

    /** The callbacks registered on the builder (protected in RoomDatabase). */
    public final List<? extends Callback> callbacks() {
        return mCallbacks;
    }
}
