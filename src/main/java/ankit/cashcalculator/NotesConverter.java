package ankit.cashcalculator;

/** ListJsonParser under the name TransactionQueryTask and TransactionByIdQuery call (parseList). */
public abstract class NotesConverter extends ListJsonParser {
}
