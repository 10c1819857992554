package A0;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/** androidx.room.InvalidationTracker under its R8 name; a() is createLiveData. */
public class l_2 extends InvalidationTracker {
    @SuppressWarnings("unchecked")
    public l_2(RoomDatabase database, Map<String, ?> shadowTablesMap, Map<String, ?> viewTables, String... tableNames) {
        super(database, (Map<String, String>) shadowTablesMap, (Map<String, Set<String>>) viewTables, tableNames);
    }

    public final <T> LiveData<T> a(String[] tableNames, Callable<T> computeFunction) {
        return createLiveData(tableNames, computeFunction);
    }
}
