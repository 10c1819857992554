package ankit.cashcalculator;

/**
 * The transactions screen's current filter, fed to TransactionViewModel.filter; DispatchingFunction
 * kind 0 picks the query from it. Constructed as (sortOrder, fromDate, toDate, notes search,
 * amount, incomeOnly, expenseOnly).
 */
public final class TransactionFilter {
    /** Sort order ("date_ascending" / "date_descending"), bound into the ORDER BY of the queries. */
    public final String searchText;
    /** "yyyy-MM-dd HH:mm:ss" bounds, or null for no date range. */
    public final String fromDate;
    public final String toDate;
    /** notes LIKE pattern, or null. */
    public final String category;
    /** finalAmount to match, or null. */
    public final String remark;
    /**
     * Int flags that DispatchingFunction kind 0 reads when it picks the query.
     */
    public final int incomeOnly;
    public final int expenseOnly;

    /**
     * Arguments go by position, not by field name. The first is the sort order, the fourth the
     * notes pattern and the fifth the amount.
     */
    public TransactionFilter(String searchText, String fromDate, String toDate, String category, String remark, int incomeOnly, int expenseOnly) {
        this.searchText = searchText;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.category = category;
        this.remark = remark;
        this.incomeOnly = incomeOnly;
        this.expenseOnly = expenseOnly;
    }
}
