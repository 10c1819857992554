package ankit.cashcalculator;

import androidx.room.Ignore;

/**
 * A trans row under the names PdfReportTask reads (timestamp = date, note = notes, description =
 * details, type = paidOrReceived, amount = finalAmount); Transaction fills them.
 */
public class TransactionEntity {
    @Ignore public long timestamp;
    @Ignore public String note;
    @Ignore public String description;
    @Ignore public String type;
    @Ignore public double amount;
}
