package room;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * androidx.room.RoomDatabase with the short member names the data tasks call; exposes the tracker
 * as a field, under both its names.
 */
public abstract class DatabaseBase extends RoomDatabase {
    public final InvalidationTracker invalidationTracker;
    /** The same tracker, as the tasks that build LiveData read it. */
    public final LiveDataTracker d;

    public DatabaseBase() {
        super();
        // RoomDatabase builds the tracker in its own constructor, so it is already set here.
        this.invalidationTracker = getInvalidationTracker();
        // d() must return a LiveDataTracker, or this cast throws.
        this.d = (LiveDataTracker) invalidationTracker;
    }

    /**
     * Throws on the main thread unless main-thread queries were allowed.
     */
    public final void b() { assertNotMainThread(); }
    /**
     * c, m and j pair as begin, mark success and end. Without m(), j() rolls the transaction back.
     */
    public final void c() { beginTransaction(); }
    public final void m() { setTransactionSuccessful(); }
    public final void j() { endTransaction(); }

    /** createInvalidationTracker */
    protected abstract LiveDataTracker d();
    /** getAutoMigrations */
    public abstract List<Migration> f(LinkedHashMap<?, ?> autoMigrationSpecs);
    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Object> h();
    /** getRequiredTypeConverters */
    protected abstract Map<Class<?>, List<?>> i();

    @Override
    protected final InvalidationTracker createInvalidationTracker() { return d(); }

    @Override
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        // Copied so f gets a LinkedHashMap in the order specs iterates.
        return f(new LinkedHashMap<>(specs));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return (Set) h(); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() { return (Map) i(); }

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
