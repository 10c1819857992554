package ankit.cashcalculator;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * Row of the CurrencyNotes table. TransactionWriter binds these fields by column position.
 */
@Entity(tableName = "CurrencyNotes")
public final class CurrencyNote {
    /** Value of the show column for a note that is listed on the main screen; prepopulated rows have it. */
    public static final String SHOWN = "true";


    /**
     * Left at 0 before insert so that Room generates the id.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int rowId;


    @ColumnInfo(name = "denomination") public final double denomination;

    @ColumnInfo(name = "country") public final String country;

    /**
     * Stored in the column named "show", not "visible".
     */
    @ColumnInfo(name = "show") public String visible;

    public CurrencyNote(String country, String visible, double denomination) {

        this.denomination = denomination;

        this.country = country;

        this.visible = visible;
    }



}
