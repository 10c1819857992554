/*
 * Passes the shadow-table and view-table maps to Room's tracker constructor through unchecked
 * casts, so the value types of the maps are not checked here.
 */
package room;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/** The database's InvalidationTracker; a() is createLiveData, as the query tasks call it. */
public class LiveDataTracker extends InvalidationTracker {
    @SuppressWarnings("unchecked")
    public LiveDataTracker(RoomDatabase database, Map<String, ?> shadowTablesMap, Map<String, ?> viewTables, String... tableNames) {
        super(database, (Map<String, String>) shadowTablesMap, (Map<String, Set<String>>) viewTables, tableNames);
    }

    /**
     * While the returned LiveData is observed, it reruns computeFunction whenever any of the
     * listed tables is invalidated.
     */
    public final <T> LiveData<T> a(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, computeFunction);
    }
}
