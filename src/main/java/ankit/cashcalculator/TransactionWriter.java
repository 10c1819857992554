/*
 * Supplies the SQL text and the bound values for deleting or updating one row. entityType 0
 * deletes and 1 updates a CurrencyNotes row; 2 deletes and any other value updates a trans row. k
 * returns the statement and p fills its placeholders. Both switch on the same entityType, so each
 * placeholder position in k's SQL must match the position p writes for that case.
 */
package ankit.cashcalculator;

import com.google.gson.Gson;

import java.util.ArrayList;

public final class TransactionWriter extends room.DeleteOrUpdateAdapter {

    /**
     * Set once at construction and read by both k and p, so one writer always issues a single kind
     * of statement.
     */
    public final int entityType;
    public TransactionWriter(room.DatabaseBase db, int entityType) {
        super(db);

        this.entityType = entityType;

    }


    @Override
    public final String k() {

        switch (this.entityType){
            case 0:
                return "DELETE FROM `CurrencyNotes` WHERE `_id` = ?";
            case 1:
                // UPDATE OR ABORT stops the statement and undoes its changes on a constraint
                // conflict. _id is both written in SET and matched in WHERE, so the row keeps its
                // id.
                return  "UPDATE OR ABORT `CurrencyNotes` SET `_id` = ?,`denomination` = ?,`country` = ?,`show` = ? WHERE `_id` = ?";
            case 2:
                return "DELETE FROM `trans` WHERE `_id` = ?";

            default:
                return  "UPDATE OR ABORT `trans` SET `_id` = ?,`date` = ?,`notes` = ?,`noOfNotes` = ?,`totalAmount` = ?,`onlineAmount` = ?,`finalAmount` = ?,`details` = ?,`paidOrReceived` = ?,`notesDetailsArray` = ? WHERE `_id` = ?";
        }
    }

    @Override
    public final void p(room.WriteStatement stmt, Object entity) {

        switch (this.entityType) {
            case 0:
                // entity must be a CurrencyNote for types 0 and 1 and a Transaction otherwise, or
                // the cast throws ClassCastException.
                final CurrencyNote cc = (CurrencyNote) entity;
                stmt.i(1, cc.rowId);
                break;


            case 1:
                final CurrencyNote cc1 = (CurrencyNote) entity;
                stmt.i(1, cc1.rowId);
                stmt.d(2, cc1.denomination);

                if (cc1.country == null) {

                    stmt.r(3);

                } else {

                    stmt.c(3, cc1.country);

                }

                if (cc1.visible == null) {
                    stmt.r(4);
                } else {
                    stmt.c(4, cc1.visible);
                }
                // Position 5 is the WHERE _id, filled with the same rowId as position 1.
                stmt.i(5, cc1.rowId);
                break;

            case 2:
                final Transaction trans = (Transaction) entity;
                stmt.i(1, trans.id);
                break;

            default:

                final Transaction transaction = (Transaction) entity;
                stmt.i(1, transaction.id);
                stmt.i(2, transaction.date);

                if (transaction.notes == null) {
                    stmt.r(3);
                } else {
                    stmt.c(3, transaction.notes);
                }
                stmt.i(4, transaction.noOfNotes);
                stmt.d(5, transaction.totalAmount);
                stmt.d(6, transaction.onlineAmount);
                stmt.d(7, transaction.finalAmount);
                if (transaction.details == null) {
                    stmt.r(8);
                } else {
                    stmt.c(8, transaction.details);
                }
                if (transaction.paidOrReceived == null) {
                    stmt.r(9);
                } else {
                    stmt.c(9, transaction.paidOrReceived);
                }
                final String _tmp_1;
                final ArrayList tmp = transaction.notesDetailsArray;
                // Serializa la lista a JSON con Gson
                _tmp_1 = new Gson().toJson(tmp);
                if (_tmp_1 == null) {
                    stmt.r(10);
                } else {
                    stmt.c(10, _tmp_1);
                }
                // Position 11 feeds WHERE _id; positions 1 to 10 follow the SET order of the
                // default SQL.
                stmt.i(11, transaction.id);


                break;

        }

    }
}
