/*
 * Supplies the concrete Room wiring for CashCalculatorDatabase: an open helper driven by
 * DatabaseOpenDelegate and two fixed identity hashes, the table names CurrencyNotes and trans for
 * the tracker, no migrations, and lazily created DAOs. Each DAO getter checks its volatile field,
 * then locks on the database and checks again, so every caller gets one shared instance.
 */
package ankit.cashcalculator

import androidx.room.DatabaseConfiguration
import androidx.room.RoomOpenHelper
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap

class CashCalculatorDatabase_Impl : CashCalculatorDatabase() {
    @Volatile
    @JvmField
    var _transactionDao: TransDao? = null

    @Volatile
    @JvmField
    var _currencyNoteDao: CurrencyNoteDao? = null

    override fun d(): room.LiveDataTracker {
        val shadowsMap = HashMap<String, Any>(0)
        val viewsMap = HashMap<String, Any>(0)
        // Both maps are empty, so the tracker gets only the two table names.
        return room.LiveDataTracker(this, shadowsMap, viewsMap, "CurrencyNotes", "trans")
    }

    override fun createOpenHelper(configuration: DatabaseConfiguration): SupportSQLiteOpenHelper {
        val openHelperCallback = RoomOpenHelper(
            configuration,
            DatabaseOpenDelegate(this),
            "47b74f9b5caef59ad77d26c8447e8a15",
            "814e646b571e3b9b2c63401fd1b60ca2"
        )
        val context = configuration.context
        // The last argument false is the no-backup-directory flag, so the file stays in the normal
        // database directory.
        val openHelperConfig = SupportSQLiteOpenHelper.Configuration(context, configuration.name, openHelperCallback, false)
        return configuration.sqliteOpenHelperFactory.create(openHelperConfig)
    }

    /**
     * Ignores the map and always returns an empty list.
     */
    override fun f(linkedHashMap: LinkedHashMap<*, *>): MutableList<Migration> = Arrays.asList(*arrayOf<Migration>())

    override fun h(): MutableSet<Any> {
        val hashSet = HashSet<Any>()
        return hashSet
    }

    override fun i(): MutableMap<Class<*>, MutableList<*>> {
        val hashMap = HashMap<Class<*>, MutableList<*>>()
        // Each DAO class maps to an empty list.
        hashMap[TransDao::class.java] = Collections.emptyList<Any>()
        hashMap[CurrencyNoteDao::class.java] = Collections.emptyList<Any>()
        return hashMap
    }

    // Empties both tables, as Room's generated clearAllTables does.
    override fun clearAllTables() {
        // Room rejects this call on the main thread unless main-thread queries were allowed, and
        // getInstance does not allow them, so callers run it on a background thread such as the
        // database executor.
        super.assertNotMainThread()
        val db = super.openHelper.writableDatabase
        try {
            // Both deletes share one transaction, so a failure in the second rolls back the first.
            super.beginTransaction()
            db.execSQL("DELETE FROM `CurrencyNotes`")
            db.execSQL("DELETE FROM `trans`")
            super.setTransactionSuccessful()
        } finally {
            super.endTransaction()
            // The checkpoint and VACUUM run even after a failed delete; VACUUM is skipped while an
            // outer transaction is still open because SQLite refuses it inside one.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    override fun transactionDao(): TransDao {
        if (_transactionDao != null) {
            return _transactionDao!!
        } else {
            synchronized(this) {
                if (_transactionDao == null) {
                    _transactionDao = TransDao(this)
                }
                return _transactionDao!!
            }
        }
    }

    override fun currencyNoteDao(): CurrencyNoteDao {
        if (_currencyNoteDao != null) {
            return _currencyNoteDao!!
        } else {
            synchronized(this) {
                if (_currencyNoteDao == null) {
                    _currencyNoteDao = CurrencyNoteDao(this)
                }
                return _currencyNoteDao!!
            }
        }
    }

    companion object {
        const val version = 1
    }
}
