/*
 * Keeps one Room database per process, with DAOs for transactions and currency notes, plus a
 * single-thread executor on which callers queue database work. getInstance builds the database
 * lazily with double-checked locking, attaching sRoomDatabaseCallback and TRUNCATE journaling, and
 * every later call returns that same instance.
 */
package ankit.cashcalculator

import android.content.Context
import androidx.room.Room
import androidx.room.RoomDatabase
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class CashCalculatorDatabase : room.DatabaseBase() {

    abstract fun transactionDao(): TransDao
    abstract fun currencyNoteDao(): CurrencyNoteDao

    companion object {
        /**
         * Volatile so that a thread reading outside the lock sees the fully built instance and
         * never a half-constructed one.
         */
        @Volatile
        @JvmField
        var INSTANCE: CashCalculatorDatabase? = null

        /**
         * One thread means submitted tasks run one at a time, in submission order.
         */
        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        // The same single database thread under the name TransactionViewModel and TransactionActivity use.
        @JvmField
        val databaseExecutor: ExecutorService = executor

        @JvmField
        val sRoomDatabaseCallback = CurrencyNotesCallback()

        @JvmStatic
        fun getInstance(context: Context): CashCalculatorDatabase? {
            if (INSTANCE == null) {
                synchronized(CashCalculatorDatabase::class.java) {
                    if (INSTANCE == null) {
                        // Built from the application context so the singleton holds no Activity.
                        val builder = Room.databaseBuilder(
                            context.applicationContext,
                            CashCalculatorDatabase::class.java,
                            "cashcalculator.db"
                        )
                        builder.addCallback(sRoomDatabaseCallback)
                        builder.setJournalMode(RoomDatabase.JournalMode.TRUNCATE)
                        INSTANCE = builder.build()
                    }
                }
            }
            return INSTANCE
        }
    }
}
