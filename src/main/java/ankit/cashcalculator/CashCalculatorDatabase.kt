package ankit.cashcalculator

import android.content.Context
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

abstract class CashCalculatorDatabase : A0.p_2() {

    abstract fun transactionDao(): TransDao
    abstract fun currencyNoteDao(): CurrencyNoteDao

    companion object {
        @Volatile
        @JvmField
        var INSTANCE: CashCalculatorDatabase? = null

        @JvmField
        val executor: ExecutorService = Executors.newSingleThreadExecutor()

        @JvmField
        val sRoomDatabaseCallback = O0.f_2(1)

        @JvmStatic
        fun getInstance(context: Context): CashCalculatorDatabase? {
            if (INSTANCE == null) {
                synchronized(CashCalculatorDatabase::class.java) {
                    if (INSTANCE == null) {
                        // Uses the application context so the database never holds on to an
                        // activity.
                        val builder = C2.b_2.u(
                            context.applicationContext,
                            CashCalculatorDatabase::class.java,
                            "cashcalculator.db"
                        )
                        // The callback is registered before build() so it runs on the first open.
                        builder.d.add(sRoomDatabaseCallback)
                        builder.k = 2
                        INSTANCE = builder.b() as CashCalculatorDatabase?
                    }
                }
            }
            return INSTANCE
        }
    }
}
