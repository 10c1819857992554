package A0;

import androidx.room.InvalidationTracker;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** androidx.room.RoomDatabase under the R8 member names the decompiled code calls. */
public abstract class p_2 extends room.DatabaseBase {
    public final l_2 d;

    public p_2() {
        super();
        this.d = (l_2) getInvalidationTracker();
    }

    public final void b() { assertNotMainThread(); }
    public final void c() { beginTransaction(); }
    public final void m() { setTransactionSuccessful(); }
    public final void j() { endTransaction(); }

    /** createInvalidationTracker */
    protected abstract l_2 d();
    /** getAutoMigrations */
    public abstract List<Migration> f(LinkedHashMap<?, ?> autoMigrationSpecs);
    /** getRequiredAutoMigrationSpecs */
    public abstract Set<Object> h();
    /** getRequiredTypeConverters */
    protected abstract Map<Class<?>, List<?>> i();

    @Override
    protected final InvalidationTracker createInvalidationTracker() { return d(); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> specs) {
        return (List) f(new LinkedHashMap<>(specs));
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() { return (Set) h(); }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() { return (Map) i(); }
}
