/*
 * Defines the Room entity for table trans. Its constructor fills the stored columns and copies the
 * same values into @Ignore alias fields, both here and in TransactionEntity, so screens that read
 * either set of names see the same transaction's data.
 */
package ankit.cashcalculator;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;
import androidx.room.PrimaryKey;

import java.util.ArrayList;

/**
 * A row of table trans (columns in the schema-hash order). The constructor also fills the names
 * EditActivity reads (items, grandTotal, subtotal, quantity, inputAmount, title, dateTime) and those
 * of TransactionEntity.
 */
@Entity(tableName = "trans")
public class Transaction extends TransactionEntity {
    /**
     * With autoGenerate, an id of 0 on insert lets Room assign the next row id; the constructor
     * never sets it.
     */
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    public int id;
    public long date;
    public String notes;
    public int noOfNotes;
    public double totalAmount;
    public double onlineAmount;
    public double finalAmount;
    public String details;
    public String paidOrReceived;
    public ArrayList<NoteRow> notesDetailsArray;

    @Ignore public ArrayList items;
    @Ignore public double grandTotal;
    @Ignore public double subtotal;
    @Ignore public int quantity;
    @Ignore public double inputAmount;
    @Ignore public String title;
    @Ignore public long dateTime;

    /**
     * The alias fields are copies taken once, so assigning date, notes or another column
     * afterwards leaves them unchanged. items and notesDetailsArray refer to the same list object.
     */
    public Transaction(long date, String notes, int noOfNotes, double totalAmount, double onlineAmount, double finalAmount, String details, String paidOrReceived, ArrayList notesDetailsArray) {
        this.date = date;
        this.notes = notes;
        this.noOfNotes = noOfNotes;
        this.totalAmount = totalAmount;
        this.onlineAmount = onlineAmount;
        this.finalAmount = finalAmount;
        this.details = details;
        this.paidOrReceived = paidOrReceived;
        this.notesDetailsArray = notesDetailsArray;
        this.items = notesDetailsArray;
        this.grandTotal = finalAmount;
        this.subtotal = totalAmount;
        this.quantity = noOfNotes;
        this.inputAmount = onlineAmount;
        this.title = notes;
        this.dateTime = date;
        // timestamp, note, description, type and amount are the TransactionEntity names; all of
        // them are @Ignore and exist only in memory.
        this.timestamp = date;
        this.note = notes;
        this.description = details;
        this.type = paidOrReceived;
        this.amount = finalAmount;
    }
}
