/*
 * A CashRecord subtype the adapter's rows are cast to; it adds no members.
 */
package ankit.cashcalculator;

public final class NoteRow extends CashRecord {
}
