/*
 * Supplies Room's open helper with the SQL for the CurrencyNotes and trans tables and with its
 * lifecycle hooks. RoomOpenHelper calls createAllTables on a new file and dropAllTables on a
 * destructive migration. onCreate, onOpen and dropAllTables each read database.callbacks() and
 * pass the event to every registered callback, skipping the loop when the list is null. The schema
 * version handed to the superclass is CashCalculatorDatabase_Impl.version.
 */
package ankit.cashcalculator;

import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/** The open-helper delegate Room generates for CashCalculatorDatabase_Impl: schema, callbacks, tracker. */
public final class DatabaseOpenDelegate extends RoomOpenHelper.Delegate {
    /**
     * Source of the callback list and of the onOpened step.
     */
    public final room.DatabaseBase database;

    public DatabaseOpenDelegate(room.DatabaseBase database) {
        super(CashCalculatorDatabase_Impl.version);
        this.database = database;
    }

    @Override
    public void createAllTables(SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `CurrencyNotes` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `denomination` REAL NOT NULL, `country` TEXT, `show` TEXT)");
        // Column order here matches the placeholder order EntityInserter binds; `_id` is
        // AUTOINCREMENT, so an id of 0, turned into NULL there, gets a fresh key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trans` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` INTEGER NOT NULL, `notes` TEXT, `noOfNotes` INTEGER NOT NULL, `totalAmount` REAL NOT NULL, `onlineAmount` REAL NOT NULL, `finalAmount` REAL NOT NULL, `details` TEXT, `paidOrReceived` TEXT, `notesDetailsArray` TEXT)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps a single master row, so running this on an existing file
        // overwrites the stored identity hash instead of failing.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '47b74f9b5caef59ad77d26c8447e8a15')");
    }

    @Override
    public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `CurrencyNotes`");
        db.execSQL("DROP TABLE IF EXISTS `trans`");
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onDestructiveMigration(db);
        }
    }

    @Override
    public void onCreate(SupportSQLiteDatabase db) {
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onCreate(db);
        }
    }

    @Override
    public void onOpen(SupportSQLiteDatabase db) {
        // The database's own open step runs before any callback's onOpen, so callbacks see the
        // database already opened.
        database.onOpened(db);
        List<? extends RoomDatabase.Callback> callbacks = database.callbacks();
        if (callbacks != null) {
            for (RoomDatabase.Callback callback : callbacks) callback.onOpen(db);
        }
    }

    @Override
    public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
    }

    @Override
    public void onPostMigrate(SupportSQLiteDatabase db) {
    }

    @Override
    public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
    }
}
