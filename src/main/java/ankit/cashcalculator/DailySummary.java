package ankit.cashcalculator;

/** One row of a grouped total: a date of the period, the received sum and the paid sum. */
public final class DailySummary {
    /**
     * Immutable: all three values are fixed when the row is built.
     */
    public final long date;
    public final double received;
    public final double paid;

    public DailySummary(long date, double received, double paid) {
        this.date = date;
        this.received = received;
        this.paid = paid;
    }
}
