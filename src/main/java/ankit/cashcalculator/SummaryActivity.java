/*
 * Builds the yearly summary screen in onCreate: it binds the layout, gets TransactionViewModel
 * through CurrencyDatabaseHolder, asks it for getYearlySummaries and appends one horizontal row
 * per entry to binding.summaryRows. Each row holds three TextViews made by cell: the year, then
 * the received total, then the paid total, both amounts formatted by CurrencyFormatter.
 */
package ankit.cashcalculator;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import databinding.ActivitySummaryBinding;
import format.CurrencyFormatter;

import java.util.Calendar;
import java.util.List;

/** The yearly summary: one row per year with its received and paid totals (getYearlySummaries). */
public class SummaryActivity extends BaseActivity {
    public ActivitySummaryBinding binding;
    public TransactionViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.summary_title);
        binding = (ActivitySummaryBinding) DataBindingUtil.setContentView(this, 2131558437);
        viewModel = (TransactionViewModel) new CurrencyDatabaseHolder(this).get(TransactionViewModel.class);
        List<DailySummary> summaries = viewModel.getYearlySummaries();
        // A null list leaves the rows container empty; an empty list gives the same result through
        // the loop below.
        if (summaries == null) {
            return;
        }
        for (DailySummary summary : summaries) {
            // Each group carries one date of its year; the query groups by local-time year.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(summary.date);
            LinearLayout row = new LinearLayout(this);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setPadding(0, 8, 0, 8);
            // With width 0 and weights 1, 2 and 2, the year takes a fifth of the row and each
            // amount takes two fifths.
            row.addView(cell(String.valueOf(calendar.get(Calendar.YEAR)), 1, Gravity.START));
            row.addView(cell(CurrencyFormatter.format(summary.received, this), 2, Gravity.END));
            row.addView(cell(CurrencyFormatter.format(summary.paid, this), 2, Gravity.END));
            binding.summaryRows.addView(row);
        }
    }

    /**
     * Width 0 plus a weight makes LinearLayout share the row's width by weight instead of by text
     * length; gravity only aligns the text inside its own cell.
     */
    public final TextView cell(String text, int weight, int gravity) {
        TextView view = new TextView(this);
        view.setText(text);
        view.setGravity(gravity);
        view.setTextSize(16);
        view.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, weight));
        return view;
    }
}
