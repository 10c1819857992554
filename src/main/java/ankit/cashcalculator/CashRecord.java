package ankit.cashcalculator;

/**
 * One denomination row as the screens hold it (NoteRow is this row as the adapter and Gson see
 * it): count of notes, face value and their product.
 */
public class CashRecord {
    public int noOfNotes;
    /**
     * Doubles allow fractional face values, such as coins below one unit.
     */
    public double totalAmount, finalAmount;
}
