/*
 * Shows the user's transactions in a list with received, paid and balance totals, and lets them
 * narrow the list by date range, search text, category or transaction type, change the date sort
 * order, and export the current view as a report. Menu, search and dialog handlers only set the
 * shared filter fields (sortOrder, startDate, endDate, searchQuery, categoryFilter, incomeOnly,
 * expenseOnly) and then call refreshData. refreshData and loadTransactions read those fields with
 * the same precedence: date range first, then search, category, income-only and expense-only.
 * Totals and export rows come from tasks submitted to CashCalculatorDatabase.databaseExecutor, and
 * the calling thread waits on each Future. onCreate must assign viewModel before resetFilters runs
 * its first refresh, and onCreateOptionsMenu must run before the sort menu items are used.
 */
package ankit.cashcalculator;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;
import androidx.documentfile.provider.DocumentFile;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.mediation.AppLovinExtras;
import com.applovin.mediation.ApplovinAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.vungle.mediation.VungleInterstitialAdapter;

import ankit.cashcalculator.ui.ActivityTransactionBinding;
import ankit.cashcalculator.ui.ActivityTransactionBindingImpl;
import data.TransactionRepository;
import helpers.CurrencyFormatter;
import permissions.PermissionResultHandler;
import results.ActivityResultHandler;
import runnables.ShowBannerRunnable;
import ui.widgets.SheetDialog;
import storage.FolderPermissionHelper;
import format.DateFormatter;

import java.math.RoundingMode;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The activity is its own SearchView listener, so each keystroke in the toolbar search arrives in
 * onQueryTextChange.
 */
public class TransactionActivity extends BaseActivity implements SearchView.OnCloseListener, SearchView.OnQueryTextListener {

    /**
     * incomeOnly and expenseOnly act as on/off flags, with 1 meaning on and INITIAL_MODE (0)
     * meaning off. adState is set to 1 only when onCreate starts an interstitial load, and
     * finishWithAd reads it. The two export flags are set to 1 by their menu items.
     */
    public int incomeOnly, expenseOnly, exportCsvRequested, exportPdfRequested, adState;
    // Requests PdfReportTask's UI step clears after sharing or opening the report.
    public int pendingShare, pendingView;
    /**
     * startDate and endDate use the "yyyy-MM-dd HH:mm:ss" pattern, and a date range applies only
     * when both are non-null. searchQuery holds a "%text%" pattern or null. startDateTime and
     * endDateTime hold the defaults built for the year and month sheet.
     */
    public String sortOrder, categoryFilter, searchQuery, startDateTime, endDateTime, startDate, endDate, pendingDate;
    /**
     * These hold the sums from the latest refreshData, which then passes them to updateTotals.
     */
    public double totalIncome, totalExpense;
    public TransactionListAdapter transactionAdapter;
    /**
     * Created in onCreate and dismissed in onDestroy if it is still showing.
     */
    public Dialog progressDialog;
    public TransactionViewModel viewModel;
    public MenuItem sortAscendingItem, sortDescendingItem;
    /**
     * Kept in a field but reassigned on each sort change. Each write goes through apply(), which
     * does not block the caller.
     */
    public SharedPreferences.Editor sortEditor;
    /**
     * The same field holds two dialogs. onCreate first gives it the non-cancelable ad wait dialog,
     * and loadTransactions later replaces it with the cancelable export dialog.
     */
    public AlertDialog loadingDialog;
    public InterstitialAd interstitialAd;
    public AdView adView;
    /**
     * pdfUri is the document created for the report in exportPdf. exportUri is reset to null at
     * the start of every loadTransactions.
     */
    public Uri exportUri, pdfUri;
    public SearchBar searchView;
    /**
     * Registering in a field initializer means both launchers exist before the activity starts,
     * which the result APIs require. The folder picker result goes to ActivityResultHandler.
     */
    public final ActivityResultLauncher<Intent> folderPicker = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 17));
    /**
     * Used only below API 33 to request external storage read and write. PermissionResultHandler
     * receives the grant map.
     */
    public final ActivityResultLauncher<String[]> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultHandler(this, 14));
    /**
     * Serves as the "off" value for the filter flags and as the starting value of adState.
     */
    public static final int INITIAL_MODE = 0;
    public ActivityTransactionBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated through data binding with no parent, so its root becomes the
        // whole content view on the next line.
        binding = DataBindingUtil.inflate(getLayoutInflater(), 2131558438, null, false);
        setContentView(binding.getRoot());
        getWindow().setBackgroundDrawable(null);
        setTitle(getResources().getString(R.string.transactions));
        // The toolbar must be the support action bar before getSupportActionBar can return it. The
        // Up arrow is replaced with a cancel icon, and tapping it reaches onSupportNavigateUp.
        setSupportActionBar(binding.toolbar);
        ActionBar supportActionBar1 = getSupportActionBar();
        if (supportActionBar1 != null) {
            supportActionBar1.setDisplayHomeAsUpEnabled(true);
            supportActionBar1.setHomeAsUpIndicator(R.drawable.ic_cancel);
        }
        getWindow().setStatusBarColor(androidx.core.content.ContextCompat.getColor(this, R.color.theme_color));
        // Sets the binding variable, marks it dirty and requests a rebind
        ActivityTransactionBindingImpl bindingImpl = (ActivityTransactionBindingImpl) binding;
        // The repository is written straight into the binding implementation. The lock below
        // guards the dirty flags that the binding reads during a rebind.
        bindingImpl.repository = new TransactionRepository(this, 21);
        synchronized (bindingImpl) {
            bindingImpl.dirtyFlags |= 1L;
        }
        bindingImpl.o0();
        bindingImpl.C0();
        progressDialog = new Dialog(this, R.style.OnFetchProgressDialog);
        // The back gesture is routed to BackPressedHandler, which is bound to this activity.
        getOnBackPressedDispatcher().addCallback(this, new BackPressedHandler(this, 3));
        // adState starts at 0 so that finishWithAd calls finish() at once unless the interstitial
        // branch below changes it.
        adState = INITIAL_MODE;
        boolean canShowInterstitial;
        // When premiumStatus is 1, interstitials are skipped. A missing key reads as 0, which
        // counts as not premium.
        SharedPreferences prefs = TransactionActivity.this.getSharedPreferences("isPremium", Context.MODE_PRIVATE);
        int premiumStatus = prefs.getInt("premiumStatus", 0);
        if (premiumStatus == 1) {
            canShowInterstitial = false;
        } else {
            Date date = new Date(System.currentTimeMillis());
            long l = date.getTime();
            SharedPreferences adPref = TransactionActivity.this.getSharedPreferences("interstitialShowTime", Context.MODE_PRIVATE);
            // Milliseconds since an interstitial was last shown. A missing key reads as 0, which
            // makes the difference equal to the current epoch time, so the one-hour check passes.
            long lastIntersAdShowTimeDiff = l - adPref.getLong("interstitialShowTime", 0);
            SharedPreferences sp = TransactionActivity.this.getSharedPreferences("adTime", Context.MODE_PRIVATE);
            // 8 * 24 * 60 * 60 * 1000 = 691,200,000 ms, which fits in an int. For example, if
            // "adTime" was stored 9 days ago, the difference is 777,600,000 and this flag is true.
            // If it was stored 2 days ago, the flag is false.
            boolean lessThanOneHoursAgo8Days = l - sp.getLong("adTime", 0) > (8 * 24 * 60 * 60 * 1000);
            // One hour is 3,600,000 ms. Both windows must have passed before the interstitial is
            // loaded.
            boolean enoughTimeToPreloadInters = lastIntersAdShowTimeDiff > (60 * 60 * 1000);
            canShowInterstitial = lessThanOneHoursAgo8Days && enoughTimeToPreloadInters;
        }
        if (canShowInterstitial) {
            // Network extras mute AppLovin audio and pass adOrientation 1 to the Vungle adapter.
            // Both bundles are attached to the same AdRequest.
            Bundle bundle2 = new AppLovinExtras.Builder().setMuteAudio(true).build();
            Bundle vungleBundle = new Bundle();
            vungleBundle.putInt("adOrientation", 1);
            AdRequest adRequest = ((AdRequest.Builder) new AdRequest.Builder().addNetworkExtrasBundle(ApplovinAdapter.class, bundle2))
                    .addNetworkExtrasBundle(VungleInterstitialAdapter.class, vungleBundle).build();
            // This wait dialog cannot be cancelled. finishWithAd shows it during the delay before
            // leaving.
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.OnFetchProgressDialog);
            builder.setCancelable(false);
            final View progressDialogView = LayoutInflater.from(this).inflate(R.layout.progress_dialog, null);
            builder.setView(progressDialogView);
            loadingDialog = builder.create();
            // adState is set to 1 before the asynchronous load starts, so finishWithAd takes the
            // delayed path even if the load has not finished. The load call itself does not assign
            // interstitialAd.
            adState = 1;
            InterstitialAd.load(this, this.getResources().getString(R.string.interstitialAdUnit_id), adRequest, new AdLoadHandler(this, 1));
        }
        // The banner setup is posted to the container's message queue, so it runs after onCreate
        // returns rather than inside it. When banners are not allowed, the container is collapsed
        // with GONE so it takes no space.
        if (CurrencyFormatter.canShowBanner(this)) {
            binding.adContainer.post(new ShowBannerRunnable(this, 19));
        } else {
            binding.adContainer.setVisibility(View.GONE);
        }
        incomeOnly = INITIAL_MODE;
        expenseOnly = INITIAL_MODE;
        searchQuery = null;
        categoryFilter = null;
        // If no sort order has been saved yet, the list starts as "date_descending".
        sortOrder = getSharedPreferences("transactionSortOrder", Context.MODE_PRIVATE).getString("transactionSortOrder", "date_descending");
        // viewModel must be assigned here, before resetFilters on the last line, because
        // resetFilters calls refreshData, which writes to viewModel.filterInput.
        viewModel = (TransactionViewModel) new ModelProvider(this).get(TransactionViewModel.class);
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        binding.recyclerView.setLayoutManager(linearLayoutManager2);
        transactionAdapter = new TransactionListAdapter(this);
        binding.recyclerView.setAdapter(transactionAdapter);
        transactionAdapter.itemClickListener = new TransactionClickListener(this, 16);
        // resetFilters clears all filters and performs the first load. onResume then calls
        // refreshData again when the activity comes to the foreground.
        resetFilters();
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.transaction_menu, menu);
        MenuItem searchItem = menu.findItem(R.id.search);
        // Together these flags let the search item collapse back to its icon, and they expand the
        // search field in the toolbar when there is room.
        searchItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
        // The search bar is created in code and becomes the item's action view. This activity
        // receives its text and close callbacks.
        searchView = new SearchBar(this);
        searchView.setOnQueryTextListener(this);
        searchView.setOnCloseListener(this);
        searchView.setSubmitButtonEnabled(true);
        searchView.setQueryRefinementEnabled(true);
        searchView.setQueryHint(getString(R.string.search_for_transaction));
        searchView.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
        // With iconified-by-default off, the text field shows as soon as the item expands. A
        // maximum width of Integer.MAX_VALUE lets it fill the toolbar.
        searchView.setIconifiedByDefault(false);
        searchView.setMaxWidth(Integer.MAX_VALUE);
        searchItem.setActionView(searchView);
        sortAscendingItem = menu.findItem(R.id.sortAscending);
        sortDescendingItem = menu.findItem(R.id.sortDescending);
        // The check marks mirror the saved sortOrder. Any value other than "date_ascending",
        // including the default, checks the descending item.
        if (sortOrder.equals("date_ascending")) {
            sortAscendingItem.setChecked(true);
            sortDescendingItem.setChecked(false);
        } else {
            sortAscendingItem.setChecked(false);
            sortDescendingItem.setChecked(true);
        }
        return true;
    }

    @Override
    public final void onDestroy() {
        // Any wait dialog still showing is dismissed before the window goes away, and the banner
        // AdView is destroyed before the superclass call.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        int itemId = menuItem.getItemId();
        if (itemId == R.id.filterByDate) {
            // The picker opens on today. Calendar.MONTH is zero-based, as DatePickerDialog
            // expects. DatePickerListener handles the chosen date.
            Calendar currentDate = Calendar.getInstance();
            int cYear = currentDate.get(Calendar.YEAR);
            int cMonth = currentDate.get(Calendar.MONTH);
            int cDay = currentDate.get(Calendar.DAY_OF_MONTH);
            DatePickerDialog datePickerDialog = new DatePickerDialog(this, new DatePickerListener(this, 4), cYear, cMonth, cDay);
            datePickerDialog.show();
            return true;
        }
        if (itemId == R.id.filterByYear) {
            View view = LayoutInflater.from(this).inflate(R.layout.sheet_filter_by_year_month, null);
            SheetDialog dialog = new SheetDialog(this);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            Calendar currentDate = Calendar.getInstance();
            int cYear = currentDate.get(Calendar.YEAR);
            int cMonth = currentDate.get(Calendar.MONTH);
            int cDay = currentDate.get(Calendar.DAY_OF_MONTH);
            // The "00" pattern pads each part to at least two digits, and longer values keep all
            // their digits. For example, month index 2 + 1 gives "03" and day 5 gives "05". The
            // DOWN rounding mode has no effect because every value is whole.
            DecimalFormat decimalFormat = new DecimalFormat("00");
            decimalFormat.setRoundingMode(RoundingMode.DOWN);
            // The defaults cover today from 00:00:00 to 23:59:59 in the same "yyyy-MM-dd HH:mm:ss"
            // pattern that refreshData parses. The month gets + 1 because Calendar months are
            // zero-based.
            startDateTime = decimalFormat.format((double) cYear) + "-" +
                    decimalFormat.format((double) cMonth + 1) + "-" +
                    decimalFormat.format((double) cDay) + " " +
                    decimalFormat.format(0d) + ":" +
                    decimalFormat.format(0d) + ":" +
                    decimalFormat.format(0d);
            endDateTime = decimalFormat.format((double) cYear) + "-" +
                    decimalFormat.format((double) cMonth + 1) + "-" +
                    decimalFormat.format((double) cDay) + " " +
                    decimalFormat.format(23d) + ":" +
                    decimalFormat.format(59d) + ":" +
                    decimalFormat.format(59d);
            // Only the displayed text is localized. startDateTime and endDateTime keep the raw
            // pattern.
            String startDateStr = DateFormatter.localize(this, startDateTime);
            String endDateStr = DateFormatter.localize(this, endDateTime);
            TextView startDate = view.findViewById(R.id.startDate);
            TextView endDate = view.findViewById(R.id.endDate);
            startDate.setText(startDateStr);
            endDate.setText(endDateStr);
            LinearLayout startDateLayout = view.findViewById(R.id.startDateLayout);
            // Each row gets its own listener with the shared formatter and its TextView. The last
            // argument, 0 for the start row and 1 for the end row, tells the listener which end of
            // the range is being picked.
            startDateLayout.setOnClickListener(new DatePickerClickListener(this, decimalFormat, startDate, 0));
            LinearLayout endDateLayout = view.findViewById(R.id.endDateLayout);
            endDateLayout.setOnClickListener(new DatePickerClickListener(this, decimalFormat, endDate, 1));
            Button done = view.findViewById(R.id.done);
            // The Done button goes through DialogButtonListener, which is given the sheet dialog.
            done.setOnClickListener(new DialogButtonListener(this, dialog, 1));
            dialog.show();
            return true;
        }
        if (itemId == R.id.search) {
            // Selecting the search item sets the search view back to iconified.
            searchView.setIconified(true);
            return true;
        }
        if (itemId == R.id.filterByCategory) {
            EditText categoryInput = new EditText(this);
            // The input accepts only digits, '.' and ','. For the one manufacturer checked below,
            // when the locale's decimal separator is a comma, the phone input type is used
            // instead.
            categoryInput.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL);
            categoryInput.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
            char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
            if (Build.MANUFACTURER.toLowerCase().equals("samsung") && Character.compare(decimalSeparator, ',') == 0) {
                categoryInput.setInputType(InputType.TYPE_CLASS_PHONE);
            }
            categoryInput.setTextColor(getResources().getColor(R.color.colorPrimary));
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.OnFetchProgressDialog);
            builder.setTitle(getResources().getString(R.string.filterByCategory));
            builder.setView(categoryInput);
            builder.setCancelable(true);
            // On Done, AmountInputListener reads the text from categoryInput. Cancel goes through
            // DialogButtonListener2 with no extra arguments.
            builder.setPositiveButton(getResources().getString(R.string.done), new AmountInputListener(this, categoryInput, 1));
            builder.setNegativeButton(getResources().getString(R.string.cancel), new DialogButtonListener2(5));
            builder.create().show();
            return true;
        }
        if (itemId == R.id.filterByTransactionType) {
            // This item turns on incomeOnly, turns off expenseOnly and drops any search.
            // categoryFilter is left as it is, so a category chosen earlier still takes precedence
            // in refreshData.
            incomeOnly = 1;
            expenseOnly = INITIAL_MODE;
            searchQuery = null;
            refreshData();
            return true;
        }
        if (itemId == R.id.filterByBalance) {
            // This item is the mirror of the one above: only expenseOnly is turned on.
            incomeOnly = INITIAL_MODE;
            expenseOnly = 1;
            searchQuery = null;
            refreshData();
            return true;
        }
        if (itemId == R.id.sortAscending) {
            // The field, the check marks and the saved preference are all updated before
            // refreshing, so the choice survives a restart and onCreate reads it back.
            sortOrder = "date_ascending";
            sortAscendingItem.setChecked(true);
            sortDescendingItem.setChecked(false);
            sortEditor = TransactionActivity.this.getSharedPreferences("transactionSortOrder", Context.MODE_PRIVATE).edit();
            sortEditor.putString("transactionSortOrder", "date_ascending");
            sortEditor.apply();
            refreshData();
            return true;
        }
        if (itemId == R.id.sortDescending) {
            sortOrder = "date_descending";
            sortAscendingItem.setChecked(false);
            sortDescendingItem.setChecked(true);
            sortEditor = TransactionActivity.this.getSharedPreferences("transactionSortOrder", Context.MODE_PRIVATE).edit();
            sortEditor.putString("transactionSortOrder", "date_descending");
            sortEditor.apply();
            refreshData();
            return true;
        }
        if (itemId == R.id.pdfExport) {
            // The PDF item and the Excel item differ here only in which flag they set. Both
            // continue through exportPdf and loadTransactions.
            exportPdfRequested = 1;
            exportPdf();
            return true;
        }
        if (itemId == R.id.excelExport) {
            exportCsvRequested = 1;
            exportPdf();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    @Override
    public final void onPause() {
        if (adView != null) {
            adView.pause();
        }
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (adView != null) {
            adView.resume();
        }
        // The list and totals are reloaded every time the activity returns to the foreground,
        // including right after onCreate.
        refreshData();
    }

    @Override
    public final boolean onClose() {
        // Returning false lets the SearchView perform its default close behaviour.
        return false;
    }

    @Override
    public final boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView, because filtering already
        // happens on each change.
        return false;
    }

    @Override
    public final boolean onQueryTextChange(String newText) {
        // The trimmed text is wrapped in '%' on both sides, so "  rent " becomes "%rent%".
        // Whitespace-only text sets searchQuery to null, which means no search.
        searchQuery = "%" + newText.trim() + "%";
        if (newText.trim().isEmpty()) {
            searchQuery = null;
        }
        // Searching clears the type and category filters but keeps any date range, so search
        // results stay within the chosen dates.
        incomeOnly = INITIAL_MODE;
        expenseOnly = INITIAL_MODE;
        categoryFilter = null;
        refreshData();
        return false;
    }

    @Override
    public final boolean onSupportNavigateUp() {
        // Up navigation goes through finishWithAd, so the toolbar cancel icon honours the
        // interstitial delay.
        finishWithAd();
        return true;
    }

    public final void finishWithAd() {
        // If onCreate started an ad load, the wait dialog is shown and ExitTimerTask runs after a
        // delay: 750 ms when interstitialAd is already set, and 3000 ms otherwise. The Timer runs
        // the task on its own thread, not on the UI thread. With adState 0, the activity finishes
        // at once.
        if (adState == 1) {
            if (interstitialAd != null) {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Timer timer = new Timer();
                TimerTask timerTask = new ExitTimerTask(this, 0);
                timer.schedule(timerTask, 750);
            } else {
                if (loadingDialog != null) {
                    loadingDialog.show();
                }
                Timer timer = new Timer();
                TimerTask timerTask = new ExitTimerTask(this, 1);
                timer.schedule(timerTask, 3000);
            }
        } else {
            finish();
        }
    }

    public final void resetFilters() {
        // Only the "all" chip is marked selected and given the light background. The period chips
        // get the primary color.
        binding.dayChip.setSelected(false);
        binding.weekChip.setSelected(false);
        binding.monthChip.setSelected(false);
        binding.yearChip.setSelected(false);
        binding.allChip.setSelected(true);
        androidx.fragment.app.s_2.x(this, R.color.colorPrimary, binding.dayChip);
        androidx.fragment.app.s_2.x(this, R.color.colorPrimary, binding.weekChip);
        androidx.fragment.app.s_2.x(this, R.color.colorPrimary, binding.monthChip);
        androidx.fragment.app.s_2.x(this, R.color.colorPrimary, binding.yearChip);
        androidx.fragment.app.s_2.x(this, R.color.cardview_light_background, binding.allChip);
        // Every filter field is cleared. With startDate and endDate null, refreshData takes its
        // undated branches.
        searchQuery = null;
        categoryFilter = null;
        startDate = null;
        endDate = null;
        incomeOnly = INITIAL_MODE;
        expenseOnly = INITIAL_MODE;
        // The date filter controls are hidden until showDateRange makes them visible again.
        binding.clearDateFilter.setVisibility(View.GONE);
        binding.dateFilterIcon.setVisibility(View.GONE);
        binding.periodText.setText(getResources().getString(R.string.today_date));
        refreshData();
    }

    public final void refreshData() {
        // The new TransactionFilter is pushed to the view model before observing, so
        // viewModel.transactions reflects the current fields. The last argument to
        // TransactionListObserver picks one of ten cases, 0 to 9, one for each branch below.
        viewModel.filterInput.setValue(new TransactionFilter(sortOrder, startDate, endDate, searchQuery, categoryFilter, incomeOnly, expenseOnly));
        // The date branches apply only when both ends are set. Within each group, search takes
        // precedence over category, then incomeOnly, then expenseOnly.
        if (startDate != null && endDate != null) {
            if (searchQuery != null) {
                viewModel.transactions.observe(this, new TransactionListObserver(this, 8));
                // If the start parses but the end does not, the start keeps its value and the end
                // becomes 0L. If the start fails, both become 0L.
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                // Mode 3 of this callable yields the received sum for the range and search
                // pattern. Mode 1 further down yields the paid sum.
                TransactionCallable task = new TransactionCallable(viewModel.repository, startMillis, endMillis, searchQuery, 3);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    // future.get() blocks the calling thread until the database executor finishes
                    // the query. An interruption or a failure inside the callable leaves the total
                    // at 0.0.
                    totalIncome = (Double) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                }
                // The range is parsed again on its own for the paid query. Here end2 stays null on
                // failure instead of being set in the catch, and both still fall back to 0L.
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start2 = null;
                Date end2 = null;
                try {
                    start2 = dateFormat2.parse(startDate);
                    end2 = dateFormat2.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long startMillis2 = start2 != null ? start2.getTime() : 0L;
                long endMillis2 = end2 != null ? end2.getTime() : 0L;
                TransactionCallable task2 = new TransactionCallable(viewModel.repository, startMillis2, endMillis2, searchQuery, 1);
                Future future2 = CashCalculatorDatabase.databaseExecutor.submit(task2);
                try {
                    totalExpense = (Double) future2.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                }
                updateTotals(totalIncome, totalExpense);
            } else if (categoryFilter != null) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 9));
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                TransactionCallable task = new TransactionCallable(viewModel.repository, startMillis, endMillis, categoryFilter, 4);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    totalIncome = (Double) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                }
                DateFormat dateFormat2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start2 = null;
                Date end2 = null;
                try {
                    start2 = dateFormat2.parse(startDate);
                    end2 = dateFormat2.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                long startMillis2 = start2 != null ? start2.getTime() : 0L;
                long endMillis2 = end2 != null ? end2.getTime() : 0L;
                TransactionCallable task2 = new TransactionCallable(viewModel.repository, startMillis2, endMillis2, categoryFilter, 7);
                Future future2 = CashCalculatorDatabase.databaseExecutor.submit(task2);
                try {
                    totalExpense = (Double) future2.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                }
                updateTotals(totalIncome, totalExpense);
            } else if (incomeOnly == 1) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 0));
                // For the income-only and expense-only date cases, the list observers differ but
                // both totals come from the view model's range sums, so the balance still covers
                // both directions.
                totalIncome = this.viewModel.getReceivedSumInRange(startDate, endDate);
                totalExpense = this.viewModel.getPaidSumInRange(startDate, endDate);
                updateTotals(totalIncome, totalExpense);
            } else if (expenseOnly == 1) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 1));
                totalIncome = this.viewModel.getReceivedSumInRange(startDate, endDate);
                totalExpense = this.viewModel.getPaidSumInRange(startDate, endDate);
                updateTotals(totalIncome, totalExpense);
            } else {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 2));
                totalIncome = this.viewModel.getReceivedSumInRange(startDate, endDate);
                totalExpense = this.viewModel.getPaidSumInRange(startDate, endDate);
                updateTotals(totalIncome, totalExpense);
            }
        } else {
            // The undated search case uses TransactionQueryTask with the pattern: mode 6 for
            // received and mode 7 for paid.
            if (searchQuery != null) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 3));
                TransactionQueryTask task = new TransactionQueryTask(this.viewModel.repository, searchQuery, 6);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    totalIncome = (Double) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                }
                TransactionQueryTask task2 = new TransactionQueryTask(this.viewModel.repository, searchQuery, 7);
                Future future2 = CashCalculatorDatabase.databaseExecutor.submit(task2);
                try {
                    totalExpense = (Double) future2.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                }
                updateTotals(totalIncome, totalExpense);
            } else if (categoryFilter != null) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 4));
                // The undated category case uses mode 5 for received and mode 1 for paid.
                TransactionQueryTask task = new TransactionQueryTask(this.viewModel.repository, categoryFilter, 5);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    totalIncome = (Double) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalIncome = 0.0;
                }
                TransactionQueryTask task2 = new TransactionQueryTask(this.viewModel.repository, categoryFilter, 1);
                Future future2 = CashCalculatorDatabase.databaseExecutor.submit(task2);
                try {
                    totalExpense = (Double) future2.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    totalExpense = 0.0;
                }
                updateTotals(totalIncome, totalExpense);
            } else if (incomeOnly == 1) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 5));
                totalIncome = this.viewModel.getTotalReceived();
                // Without a date range, the type filters zero the other side. For example, 1200
                // received shows as a balance of 1200.
                totalExpense = 0.0;
                updateTotals(totalIncome, totalExpense);
            } else if (expenseOnly == 1) {
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 6));
                totalIncome = 0.0;
                totalExpense = this.viewModel.getTotalPaid();
                updateTotals(totalIncome, totalExpense);
            } else {
                // With no filter at all, the totals span every transaction.
                this.viewModel.transactions.observe(this, new TransactionListObserver(this, 7));
                totalIncome = this.viewModel.getTotalReceived();
                totalExpense = this.viewModel.getTotalPaid();
                updateTotals(totalIncome, totalExpense);
            }
        }
    }

    public final void showDateRange(String transaction) {
        // Choosing a date range turns off both type filters, so the range then combines only with
        // search or category.
        incomeOnly = INITIAL_MODE;
        expenseOnly = INITIAL_MODE;
        String dateRange;
        @SuppressLint("SimpleDateFormat") DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        try {
            Date date1 = dateFormat.parse(startDate);
            Date date2 = dateFormat.parse(endDate);
            // Reversed ends are swapped before display and refresh. For example, a start on day 10
            // and an end on day 3 become start day 3 and end day 10, with the times carried along.
            if (date1.after(date2)) {
                String temp = startDate;
                startDate = endDate;
                endDate = temp;
            }
            dateRange = DateFormatter.localize(this, startDate) + " -> " + DateFormatter.localize(this, endDate);
            // When the argument equals the localized "disable date filter" label, that label
            // replaces the range text. The controls still become visible and the refresh still
            // runs.
            if (transaction.equals(getResources().getString(R.string.disable_date_filter))) {
                dateRange = getResources().getString(R.string.disable_date_filter);
            }
            binding.clearDateFilter.setVisibility(View.VISIBLE);
            binding.dateFilterIcon.setVisibility(View.VISIBLE);
            binding.periodText.setText(dateRange);
            refreshData();
        } catch (ParseException ex) {
            ex.printStackTrace();
        }
    }

    public final void updateTotals(double totalIncome, double totalExpense) {
        // format.CurrencyFormatter is written out in full because the helpers.CurrencyFormatter
        // import already takes the simple name.
        String formattedExpense = format.CurrencyFormatter.formatAmount(totalExpense, this);
        String formattedIncome = format.CurrencyFormatter.formatAmount(totalIncome, this);
        // The balance is received minus paid. For example, 1500 - 2000 = -500 shows in red, a
        // positive balance shows in green, and exactly 0 uses the primary color. A NaN matches
        // none of the branches and leaves the previous color.
        double balance = totalIncome - totalExpense;
        String formattedBalance = format.CurrencyFormatter.formatAmount(balance, this);
        binding.receivedText.setText(formattedIncome);
        binding.paidText.setText(formattedExpense);
        binding.subtitleText.setText(formattedBalance);
        if (balance > 0) {
            androidx.fragment.app.s_2.x(this, R.color.greenColor, binding.subtitleText);
        } else if (balance < 0) {
            androidx.fragment.app.s_2.x(this, R.color.redColor, binding.subtitleText);
        } else if (balance == 0) {
            androidx.fragment.app.s_2.x(this, R.color.colorPrimary, binding.subtitleText);
        }
    }

    public final void exportPdf() {
        // From API 33 (TIRAMISU), the export writes into a document tree whose URI is saved under
        // "folderUri". Below that level, storage permissions are requested and
        // PermissionResultHandler continues the flow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            SharedPreferences prefs = TransactionActivity.this.getSharedPreferences("folderUri", Context.MODE_PRIVATE);
            String folderUri = prefs.getString("folderUri", null);
            try {
                // When hasFolderAccess returns true, the tree picker is launched with read, write,
                // persistable and prefix grants, and the method returns. ActivityResultHandler
                // then receives the picked folder.
                if (FolderPermissionHelper.hasFolderAccess(this, folderUri)) {
                    Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT_TREE);
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                    folderPicker.launch(intent);
                    return;
                }
                DocumentFile selectedFolderDocument = DocumentFile.fromTreeUri(this, Uri.parse(folderUri));
                Calendar cal = Calendar.getInstance();
                int year = cal.get(Calendar.YEAR);
                int month = cal.get(Calendar.MONTH);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                DecimalFormat decimalFormat = new DecimalFormat("00");
                decimalFormat.setRoundingMode(RoundingMode.DOWN);
                // Today's date in "yyyy-MM-dd", with no time part, is localized to build the file
                // name. The raw resource id supplies the name's leading text, and ".pdf" is
                // appended.
                String formattedDate = DateFormatter.localize(this, decimalFormat.format((double) year) + "-" + decimalFormat.format((double) month + 1) + "-" + decimalFormat.format((double) day));
                DocumentFile selectedTargetDocument = selectedFolderDocument.createFile("application/pdf", getResources().getString(2131951692) + " " + formattedDate + ".pdf");
                // createFile can return null, in which case no rows are loaded and no dialog is
                // shown. A SecurityException from the tree access shows the grant-permission toast
                // instead.
                if (selectedTargetDocument != null) {
                    pdfUri = selectedTargetDocument.getUri();
                    // pdfUri is assigned before loadTransactions starts the report work.
                    loadTransactions();
                }
            } catch (SecurityException e) {
                Toast.makeText(this, getResources().getString(R.string.grant_permission), Toast.LENGTH_SHORT).show();
            }
        } else {
            permissionLauncher.launch(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE});
        }
    }

    public final void loadTransactions() {
        // exportUri is reset for every report run. The branch order below matches refreshData, so
        // the exported rows follow the filter the user currently sees.
        exportUri = null;
        List allTransactions;
        if (startDate != null && endDate != null) {
            if (searchQuery != null) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                // This overload takes the text before the range, unlike the sum queries in
                // refreshData. Mode 2 returns the rows matching the search pattern within the
                // range.
                TransactionCallable task = new TransactionCallable(this.viewModel.repository, searchQuery, startMillis, endMillis, 2);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    // On interruption or failure, allTransactions becomes null, and that null is
                    // passed on to PdfReportTask.
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (categoryFilter != null) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                // Category rows within the range come from mode 8 of the same callable.
                TransactionCallable task = new TransactionCallable(this.viewModel.repository, categoryFilter, startMillis, endMillis, 8);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (incomeOnly == 1) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                // For the date-only cases, DateRangeCallable returns rows: mode 2 when incomeOnly
                // is on, mode 6 when expenseOnly is on, and mode 0 for the whole range.
                DateRangeCallable task = new DateRangeCallable(this.viewModel.repository, startMillis, endMillis, 2);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (expenseOnly == 1) {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                DateRangeCallable task = new DateRangeCallable(this.viewModel.repository, startMillis, endMillis, 6);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else {
                DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
                Date start = null;
                Date end;
                try {
                    start = dateFormat.parse(startDate);
                    end = dateFormat.parse(endDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                    end = null;
                }
                long startMillis = start != null ? start.getTime() : 0L;
                long endMillis = end != null ? end.getTime() : 0L;
                DateRangeCallable task = new DateRangeCallable(this.viewModel.repository, startMillis, endMillis, 0);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            }
        } else {
            if (searchQuery != null) {
                // For undated search and category exports, TransactionQueryTask uses modes 0 and
                // 3. These differ from the sum modes used in refreshData.
                TransactionQueryTask task = new TransactionQueryTask(this.viewModel.repository, searchQuery, 0);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (categoryFilter != null) {
                TransactionQueryTask task = new TransactionQueryTask(this.viewModel.repository, categoryFilter, 3);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (incomeOnly == 1) {
                // For undated exports without text filters, TransactionListTask uses mode 5 for
                // income only, mode 2 for expense only, and mode 0 for everything.
                TransactionListTask task = new TransactionListTask(this.viewModel.repository, 5);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else if (expenseOnly == 1) {
                TransactionListTask task = new TransactionListTask(this.viewModel.repository, 2);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            } else {
                TransactionListTask task = new TransactionListTask(this.viewModel.repository, 0);
                Future future = CashCalculatorDatabase.databaseExecutor.submit(task);
                try {
                    allTransactions = (List) future.get();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    allTransactions = null;
                } catch (ExecutionException e) {
                    e.printStackTrace();
                    allTransactions = null;
                }
            }
        }
        ArrayList filteredTransactions = new ArrayList<>();
        // The export dialog can be cancelled and is shown before the background work starts. Its
        // reference replaces the ad wait dialog in loadingDialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.OnFetchProgressDialog);
        builder.setCancelable(true);
        final View progressDialogView = LayoutInflater.from(this).inflate(R.layout.progress_dialog2, null);
        builder.setView(progressDialogView);
        loadingDialog = builder.create();
        loadingDialog.show();
        // The rows are processed on a new single-thread executor so that the UI thread is not held
        // while filteredTransactions is filled; shutdown lets its thread end after the report.
        ExecutorService reportExecutor = Executors.newSingleThreadExecutor();
        // PdfReportTask gets this activity, the fetched rows (possibly null) and the empty list it
        // fills.
        reportExecutor.execute(new PdfReportTask(this, allTransactions, filteredTransactions));
        reportExecutor.shutdown();
    }
}
