/*
 * Runs the main cash-counting screen: it builds one row per currency denomination of the saved
 * country, lets each row hold a note count and an amount, and recalculate() turns those rows plus
 * an optional extra amount into a subtotal, a total, a difference against a target amount and the
 * total spelled out in words. onCreate must run first, because it sets the binding, the items
 * list, countryCode, languageCode and numberWords that recalculate and clearAll read. It also sets
 * night mode, may request an in-app review, and starts a country-detection thread when detection
 * is possible. It restores drawer checkbox toggles from SharedPreferences and initialises the ad
 * SDKs. A bottom-sheet expression calculator opened from the options menu shares the dtnumber,
 * dtresult, open and reset fields with the static updateResult, which the sheet's click listeners
 * use to evaluate the typed expression.
 */
package ankit.cashcalculator;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.DigitsKeyListener;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkInitializationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.ump.ConsentInformation;
import com.hbb20.CountryCodePicker;

import databinding.MainBinding;
import errors.ReviewErrors;
import format.CurrencyFormatter;
import format.DateFormatter;
import loader.CountryLoader;
import logging.PlayLogger;
import rating.ReviewHelper;
import review.ReviewClient;
import review.ReviewException;
import review.ReviewRequestCallback;
import service.RequestReviewTask;
import service.ReviewService;
import util.AppUtils;
import ui.widgets.SheetDialog;
import words.NumberToWordsConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.CopyOnWriteArrayList;

public class MainActivity extends BaseActivity {
    /**
     * Integer zero used both as the default for stored ints and as the zero compared against
     * double totals.
     */
    public static final int defaultValue = 0;
    /**
     * Two-digit zero-padded formatter for the date and time parts, so 7 becomes "07"; onCreate
     * sets RoundingMode.DOWN on it, which has no effect on the whole numbers it formats.
     */
    public final DecimalFormat f = new DecimalFormat("00");
    /**
     * Ids of the digit and decimal keys of the calculator sheet; each gets the same ClickListener
     * in mode 2 when the sheet opens.
     */
    public final int[] numberButtons = {R.id.ten_number, R.id.one_number, R.id.six_number, R.id.nine_number, R.id.eight_number, R.id.three_number, R.id.two_number, R.id.seven_number, R.id.five_number, R.id.four_number, R.id.dec_button};
    /**
     * Ids of the four operator keys of the calculator sheet, wired to one ClickListener in mode 3.
     */
    public final int[] operatorButtons = {R.id.minus_button, R.id.plus_button, R.id.times_button, R.id.divide_button};
    /**
     * Results of recalculate: subtotal sums the row amounts, amountValue is the parsed extra
     * amount, and totalAmount is subtotal plus amountValue, turned non-negative before words are
     * built.
     */
    public double totalAmount, subtotal, amountValue;
    /**
     * Sum of the note counts over rows whose count is not zero, rebuilt on each recalculate.
     */
    public int itemCount;
    /**
     * One CashRecord per denomination; the adapter receives this same list, so changes to a row's
     * fields here are what the list shows after a notify.
     */
    public ArrayList<CashRecord> items;
    /**
     * dateText and timeText are built once in onCreate; breakdownText collects one line per
     * counted row in recalculate.
     */
    public String timeText, dateText, dateTimeText, breakdownText;
    public CountryCodePicker countryCodePicker;
    public EditViewModel priceViewModel;
    public TransactionViewModel historyViewModel;
    public String countryCode;
    public String languageCode;
    public NumberToWordsConverter numberWords;
    public ReviewHelper reviewManager;
    public TransactionAdapter itemAdapter;
    /**
     * 1 when the match-amount section is shown; read from the "amountMatch" preferences with a
     * default of 1, so the section is visible on first launch.
     */
    public int mtach;
    public MainBinding binding;
    public RewardedAd mRewardedAd;
    public AdView mAdView;
    public ConsentInformation consentInformation;
    public AlertDialog dialog;

    /**
     * Input and result views of the calculator sheet, replaced each time the sheet is opened and
     * read by updateResult.
     */
    public TextView dtresult, dtnumber;
    /**
     * Gate updateResult: it does nothing unless open is true and reset is false; reset becomes
     * true after an ArithmeticException.
     */
    public boolean open, reset;

    /**
     * Launcher for an activity started for a result, with NavigationItemListener receiving that
     * result.
     */
    public final ActivityResultLauncher<Intent> settingsLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new NavigationItemListener(this));

    public String pendingText;
    /**
     * Launcher for an activity started for a result, with ActivityResultCallbackListener receiving
     * that result.
     */
    public final ActivityResultLauncher<Intent> imagePickerLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallbackListener(this));

    // Initialize
    @Override
    public final void onCreate(Bundle savedInstanceState) {

        // The superclass must set up the activity before the layout is inflated and the action bar
        // is replaced.
        super.onCreate(savedInstanceState);

        // bind
        LayoutInflater layoutInflater = getLayoutInflater();
        // Inflates the layout through data binding; the binding must exist before any code below
        // reads its views or attaches listeners to them.
        binding = DataBindingUtil.inflate(layoutInflater, 2131558435, null, false);
        setContentView(binding.getRoot());

        // Remove the default window background
        getWindow().setBackgroundDrawable(null);

        // Set the custom toolbar as the action bar
        setSupportActionBar((Toolbar) findViewById(2131362606));

        // Enable the home button and set drawable
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar can return null, so both the up-button setting and the menu icon are
        // guarded.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_menu);
        }

        setTitle(getResources().getString(R.string.app_name));
        // A stored value of 1 selects night mode; a missing key yields defaultValue 0, so the app
        // starts in light mode.
        SharedPreferences prefs = getSharedPreferences("darkmode", MODE_PRIVATE);
        boolean darkMode = (1 == prefs.getInt("darkmode", defaultValue));
        if (darkMode) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }

        //Ad and In-App-Review pop up Handling
        CopyOnWriteArrayList arrayList = new CopyOnWriteArrayList();
        // Falls back to the activity itself as the context for the review client when the
        // application context is null.
        Context context = getApplicationContext();

        if (context == null) {
            context = this;
        }

        // For In-App-Review (Rating popup)
        ReviewClient client = new ReviewClient(context);
        reviewManager = new ReviewHelper(client);

        // Calculate a few days have passed after update and rate dialog was popped
        long millis1 = System.currentTimeMillis();
        Date date = new Date(millis1);
        long timeInMs = date.getTime();
        SharedPreferences prefs1 = getSharedPreferences("updateDate", Context.MODE_PRIVATE);
        // Missing timestamps default to 0, so the elapsed time becomes the full current epoch time
        // and passes the threshold; a fresh install therefore qualifies.
        long updateDate = prefs1.getLong("updateDate", 0);
        SharedPreferences prefs2 = getSharedPreferences("rateDialogTime", Context.MODE_PRIVATE);
        long rateDialogTime = prefs2.getLong("rateDialogTime", 0);
        long elapsedTimeAfterUpdate = timeInMs - updateDate;
        long elapsedTimeAfterRateDialog = timeInMs - rateDialogTime;

        // For Rate popup
        boolean SHOW_RATE_DIALOG;
        long DAYS_FOR_FLEXIBLE = 20;
        // Both the last update and the last rate dialog must be more than 20 days old: 20 * 24 *
        // 60 * 60 * 1000 = 1,728,000,000 ms, computed in long because DAYS_FOR_FLEXIBLE is a long.
        // An update 25 days ago with a dialog 10 days ago gives false.
        if ((elapsedTimeAfterUpdate > (DAYS_FOR_FLEXIBLE * 24 * 60 * 60 * 1000)) && (elapsedTimeAfterRateDialog > (DAYS_FOR_FLEXIBLE * 24 * 60 * 60 * 1000))) {
            SHOW_RATE_DIALOG = true;
        } else {
            SHOW_RATE_DIALOG = false;
        }
        if (SHOW_RATE_DIALOG) {
            // Requests an in-app review through the client held by reviewManager; whichever branch
            // runs, the result is a Task that ends in ReviewCompleteListener.
            ReviewClient manager = (ReviewClient) reviewManager.client;
            Object[] objArr = {manager.packageName};
            PlayLogger logger = ReviewClient.logger;
            logger.log("requestInAppReview (%s)", objArr);
            ReviewService service = manager.service;
            Task task;
            // With no review service, the request fails at once: an error is logged and the task
            // is created already failed with a ReviewException whose status code is -1.
            if (service == null) {
                Object[] noArgs = new Object[0];
                // The error is only formatted and written when the "PlayCore" tag is loggable at
                // ERROR level.
                if (Log.isLoggable("PlayCore", Log.ERROR)) {
                    Log.e("PlayCore", PlayLogger.format(logger.tag, "Play Store app is either not installed or not the official version", noArgs));
                }
                HashMap messages = ReviewErrors.messages;
                Integer errorCode = -1;
                // The detail is empty when the error table has no entry for -1; otherwise it is
                // the table's message followed by a parenthesised reference ending in the code's
                // name from ReviewErrors.names.
                String detail = !messages.containsKey(errorCode) ? ""
                        : (String) messages.get(errorCode)
                        + " (https://developer.android.com/reference/com/google/android/play/core/review/model/ReviewErrorCode.html#"
                        + (String) ReviewErrors.names.get(errorCode) + ")";
                // The status message reads "Review Error(-1): " followed by the detail, formatted
                // with the default locale.
                Status status = new Status(-1, String.format(Locale.getDefault(), "Review Error(%d): %s", Integer.valueOf(-1), detail));
                task = Tasks.forException(new ReviewException(status));
            } else {
                // The completion source is handed to the request and the callback twice; the task
                // taken from it completes when the posted RequestReviewTask finishes on the
                // service's handler.
                TaskCompletionSource source = new TaskCompletionSource<>();
                ReviewRequestCallback callback = new ReviewRequestCallback(manager, source, source);
                service.getHandler().post(new RequestReviewTask(service, source, source, callback));
                task = source.getTask();
            }
            task.addOnCompleteListener(new ReviewCompleteListener(this));
        }

        // Country detection runs on a separate thread so it does not block onCreate; when
        // detection is not possible, the country section is hidden.
        if (AppUtils.canDetectCountry(this)) {
            CountryLoader locationThread = new CountryLoader(this, 7);
            new Thread(locationThread).start();
        } else {
            binding.countryLayout.setVisibility(View.GONE);
        }
        initAds();

        // ViewModel instantiations
        priceViewModel = (EditViewModel) new ModelProvider(this).get(EditViewModel.class);
        historyViewModel = (TransactionViewModel) new ModelProvider(this).get(TransactionViewModel.class);
        priceViewModel.prepare();

        //country shared preferences
        SharedPreferences preferences = getSharedPreferences("country", Context.MODE_PRIVATE);
        // "0" is the fallback when no country was saved; the same code chooses the denominations,
        // the words locale and the currency words in recalculate.
        countryCode = preferences.getString("country", "0");
        SharedPreferences prefs3 = getSharedPreferences("countryCode", MODE_PRIVATE);
        prefs3.getString("countryCode", "");

        // read the saved language code, then store the current one
        SharedPreferences langPref = getSharedPreferences("language", Context.MODE_PRIVATE);
        // languageCode keeps the language saved on the previous launch, or the current one if none
        // was saved; the current language is then stored for next time.
        languageCode = langPref.getString("language", Locale.getDefault().getLanguage());
        SharedPreferences.Editor editor1 = getSharedPreferences("language", Context.MODE_PRIVATE).edit();
        editor1.putString("language", Locale.getDefault().getLanguage());
        editor1.apply();

        // Pairs the current language with the saved country for number-to-words conversion.
        Locale locale = new Locale(Locale.getDefault().getLanguage(), countryCode);
        numberWords = new NumberToWordsConverter(locale);

        // fill array list
        items = new ArrayList<>();
        // Builds one row per denomination with zero notes and zero amount; for example, a list of
        // 500.0 and 100.0 gives two rows whose totalAmount fields are 500 and 100.
        List<Double> prices = priceViewModel.getDenominations(countryCode);
        int index = 0;
        while (index < prices.size()) {
            double denomination = prices.get(index);
            CashRecord item = new NoteRow();
            item.totalAmount = denomination;
            item.noOfNotes = 0;
            item.finalAmount = 0.0;
            items.add(item);
            index++;
        }
        ArrayList<CashRecord> karyArrayList = items;
        ActivityResultCallbackListener clickListener = new ActivityResultCallbackListener(this);
        // The adapter shares the items list, so clearAll and recalculate work on the same
        // CashRecord objects the rows display.
        itemAdapter = new TransactionAdapter(this, karyArrayList, clickListener);

        // The list's size does not depend on its content, which setHasFixedSize declares to the
        // RecyclerView.
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(itemAdapter);

        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.lightblue));

        SharedPreferences.Editor editorCC = getSharedPreferences("countryCode", MODE_PRIVATE).edit();
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // Takes the SIM country ISO in upper case, or an empty string when no TelephonyManager is
        // available.
        String countryCC = tm != null ? tm.getSimCountryIso().toUpperCase() : "";
        String[] rl = this.getResources().getStringArray(R.array.CountryCodes);
        String cn = "";
        // Each CountryCodes entry is split at commas; the first field is stored when the second
        // field matches the SIM ISO, and an empty string is stored when no entry matches.
        for (String g : rl) {
            String[] mg = g.split(",");
            if (mg[1].trim().equals(countryCC.trim())) {
                cn = mg[0];
                break;
            }
        }
        editorCC.putString("countryCode", cn);
        editorCC.apply();


        // The two drawer items carry checkbox action views; requireNonNull stops onCreate with an
        // exception if either action view is missing.
        final Menu menu = binding.navigationView.getMenu();
        final MenuItem onlineMenuItem = menu.findItem(R.id.show_online_date_calc);
        final MenuItem toggleAmountItem = menu.findItem(R.id.toggle_enter_amount);
        final View actionViewToggleAmount = toggleAmountItem.getActionView();
        Objects.requireNonNull(actionViewToggleAmount);
        CheckBox checkBoxToggleAmount = actionViewToggleAmount.findViewById(R.id.image_checkbox);

        SharedPreferences amountMatch = getSharedPreferences("amountMatch", Context.MODE_PRIVATE);
        mtach = amountMatch.getInt("amountMatch", 1);
        checkBoxToggleAmount.setChecked(mtach == 1);
        // Initially hide/show based on checkbox state
        if (mtach == 1) {
            binding.matchAmountLayout.setVisibility(View.VISIBLE);
        } else {
            binding.matchAmountLayout.setVisibility(View.GONE);
        }
        // Listener
        checkBoxToggleAmount.setOnCheckedChangeListener(new ToggleListener(this, 0));

        final View actionViewOnlineDateCalc = onlineMenuItem.getActionView();
        Objects.requireNonNull(actionViewOnlineDateCalc);
        CheckBox cb = actionViewOnlineDateCalc.findViewById(R.id.image_checkbox);
        SharedPreferences show = getSharedPreferences("Online", Context.MODE_PRIVATE);
        // The online section's flag is stored under "show" in the "Online" preferences; a missing
        // value gives 0, which hides it.
        int mtachBill = show.getInt("show", defaultValue);
        cb.setChecked(mtachBill == 1);
        if (mtachBill == 1) {
            binding.onlineLayout.setVisibility(View.VISIBLE);
        } else {
            binding.onlineLayout.setVisibility(View.GONE);
        }

        cb.setOnCheckedChangeListener(new ToggleListener(this, 1));

        char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
        char comma = ',';

        // Accepts digits plus both '.' and ',' whatever the locale, because recalculate parses
        // either separator.
        binding.amountInput.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));

        String manufacturer = Build.MANUFACTURER;
        // On Samsung and LGE devices whose locale uses ',' as the decimal separator, the amount
        // field switches to the phone input class.
        if ((manufacturer.toLowerCase().equals("samsung") || manufacturer.toLowerCase().equals("lge")) && Character.compare(decimalSeparator, comma) == 0) {
            binding.amountInput.setInputType(InputType.TYPE_CLASS_PHONE);
        }

        // The bills radio button starts selected.
        binding.radioGroup.check(R.id.rd_bills);
        binding.navigationView.setNavigationItemSelectedListener(new NavigationItemListener(this));

        subtotal = defaultValue;

        Calendar calendar = Calendar.getInstance();
        int years = calendar.get(Calendar.YEAR);
        int months = calendar.get(Calendar.MONTH);
        int dt = calendar.get(Calendar.DAY_OF_MONTH);

        f.setRoundingMode(RoundingMode.DOWN);
        // Builds dateText as year-month-day with two-digit parts; Calendar.MONTH is zero-based, so
        // 1 is added, and a MONTH of 0 gives "01".
        dateText = f.format(years) + "-";
        dateText += f.format(months + 1) + "-";
        dateText += f.format(dt);
        Locale datLocal = Locale.getDefault();
        SimpleDateFormat dst = new SimpleDateFormat("yyyy-MM-dd", datLocal);

        // Localized form of the date string
        String localizedDate = DateFormatter.localize(this, dateText);

        binding.dateView.setText(localizedDate);
        Calendar clock_default = Calendar.getInstance();
        int hour = clock_default.get(Calendar.HOUR_OF_DAY);
        int minute = clock_default.get(Calendar.MINUTE);
        int second = clock_default.get(Calendar.SECOND);
        // timeText uses the 24-hour clock, so 2 PM with 5 minutes and 9 seconds gives "14:05:09".
        timeText = f.format(hour) + ":";
        timeText += f.format(minute) + ":";
        timeText += f.format(second);

        // ClickListener mode 5 handles the date view, and modes 6, 7 and 0 below handle the save,
        // share and reset buttons.
        binding.dateView.setOnClickListener(new ClickListener(this, 5));

        dateTimeText = dateText + " " + timeText;
        // TextWatcherListener mode 0 watches the extra amount input, and mode 1 watches the target
        // amount input.
        binding.amountInput.addTextChangedListener(new TextWatcherListener(this, 0));
        binding.matchAmountInput.addTextChangedListener(new TextWatcherListener(this, 1));

        binding.saveButton.setOnClickListener(new ClickListener(this, 6));
        binding.shareButton.setOnClickListener(new ClickListener(this, 7));
        binding.resetButton.setOnClickListener(new ClickListener(this, 0));
    }


    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the option menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_overflow, menu);
        // Returning true makes the inflated overflow menu appear.
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home button opens the navigation drawer; a null drawer view throws instead of being
        // ignored.
        if (item.getItemId() == android.R.id.home) {
            DrawerLayout drawer = binding.drawerLayout;
            View drawerView = binding.navigationView;
            if (drawerView == null) {
                throw new IllegalArgumentException("No drawer view found with gravity " + "LEFT");
            }
            drawer.openDrawer(drawerView);
            return true;
        }

        // Builds a new bottom-sheet calculator each time the item is chosen, pointing dtnumber and
        // dtresult at its views and setting open to false before any key is pressed.
        if (item.getItemId() == R.id.show_photo_calculator) {
            View view = getLayoutInflater().inflate(R.layout.operator_dialog, null);
            SheetDialog dialog = new SheetDialog(this, R.style.BottomSheetDialog);
            dialog.setContentView(view);
            dialog.setCancelable(true);
            LayoutInflater inflater = LayoutInflater.from(this);
            dtnumber = view.findViewById(R.id.ed_number);
            ImageButton clear = view.findViewById(R.id.clear_button);
            dtresult = view.findViewById(R.id.tv_result);
            open = false;
            // One listener instance serves each key group: mode 2 for digits, mode 3 for
            // operators, mode 4 for equals and mode 1 for clear.
            ClickListener numberButtonClick = new ClickListener(this, 2);
            for (int id : numberButtons) {
                View v = view.findViewById(id);
                v.setOnClickListener(numberButtonClick);
            }
            ClickListener operatorButtonClick = new ClickListener(this, 3);
            for (int id : operatorButtons) {
                View v = view.findViewById(id);
                v.setOnClickListener(operatorButtonClick);
            }
            view.findViewById(R.id.equal_button).setOnClickListener(new ClickListener(this, 4));
            // clear button listener
            clear.setOnClickListener(new ClickListener(this, 1));

            dialog.show();
            // Returning true marks the item as handled, so the superclass does not see it.
            return true;
        }
        // Items not handled here go to the default handling.
        return super.onOptionsItemSelected(item);
    }

    /**
     * Static and given the activity explicitly, so listeners can refresh the calculator result
     * through the fields the sheet set up.
     */
    public static void updateResult(MainActivity activity) {
        if (activity.open) {
            if (activity.reset) {
                return;
            }
            // Commas become dots before evaluation, so "1,5+2" is evaluated as 1.5+2.
            String numberText = activity.dtnumber.getText().toString().replace(",", ".");
            if (TextUtils.isEmpty(numberText)) {
                // An empty expression shows the formatted zero instead of leaving an old result.
                activity.dtresult.setText( CurrencyFormatter.formatResult(defaultValue, activity));
                return;
            }
            try {
                ExpressionEvaluator noteResult = new ExpressionEvaluator(numberText);
                activity.dtresult.setText(CurrencyFormatter.formatResult(noteResult.parse().evaluate(), activity));
            } catch (NumberFormatException nfe) {
                // simply don't update result text view
            } catch (ArithmeticException ae) {
                // An arithmetic failure clears the input and sets reset true and open false, so
                // later calls return early until those flags change again.
                activity.reset = true;
                activity.dtnumber.setText("");
                activity.open = false;
            } catch (IllegalArgumentException e) {
                // Any other invalid argument clears both the expression and the result.
                activity.dtnumber.setText("");
                activity.dtresult.setText("");
            }
        }
    }

    /**
     * Recomputes every total from the rows and both amount inputs and writes them to the views;
     * the catch below is a second path, used when a NumberFormatException escapes this one.
     */
    public final void recalculate() {
        try {
            breakdownText = "";
            subtotal = defaultValue;
            totalAmount = defaultValue;
            amountValue = defaultValue;
            itemCount = 0;
            // Only rows with a nonzero note count add to itemCount, subtotal and the breakdown; a
            // row of 500 with 3 notes and amount 1500 adds 3, 1500 and the line "<500> X 3 =
            // <1500>" in CurrencyFormatter's format.
            for (int i = 0; i <= items.size() - 1; i++) {
                double itemValue = items.get(i).finalAmount;
                String value = CurrencyFormatter.formatAmount(items.get(i).finalAmount, MainActivity.this);
                if (items.get(i).noOfNotes != 0) {
                    String countUnit = CurrencyFormatter.formatAmount(items.get(i).totalAmount, MainActivity.this);
                    int count = items.get(i).noOfNotes;
                    itemCount += count;
                    subtotal += itemValue;
                    totalAmount = subtotal;
                    breakdownText = new StringBuilder().append(breakdownText).append(countUnit).append(" X ").append(count).append(" = ").append(value).append("\n").toString();
                }
            }
            String bill = binding.amountInput.getText().toString();

            // Determine which locale to use
            NumberFormat formatter;
            // For Arabic the parser uses the en-US format, so Western digits with '.' parse as
            // expected; every other language uses the default locale.
            if (Locale.getDefault().getLanguage().equals("ar")){
                formatter = NumberFormat.getInstance(new Locale("en", "US"));
            } else {
                formatter = NumberFormat.getInstance(Locale.getDefault());
            }
            // BigDecimal parsing lets the result below be cast to BigDecimal and rounded without
            // going through double first.
            if (formatter instanceof DecimalFormat) {
                ((DecimalFormat) formatter).setParseBigDecimal(true);
            }

            // A lone separator is treated the same as an empty field, so no extra amount is added.
            if (!bill.isEmpty() && !bill.equals(".") && !bill.equals(",")) {
                try {
                    // Strips every character except digits, '.' and ','; in a locale whose decimal
                    // separator is ',', "12.5" becomes "12,5" and parses to 12.5.
                    String cleanString = bill.replaceAll("[^\\d.,]", "");
                    // A '.' typed with no ',' is the decimal point, also where the locale's own is ','.
                    if (cleanString.indexOf(',') < 0 && ((DecimalFormat) formatter).getDecimalFormatSymbols().getDecimalSeparator() == ',') {
                        cleanString = cleanString.replace('.', ',');
                    }
                    BigDecimal parsedValue = (BigDecimal) formatter.parse(cleanString);
                    // Rounds to cents with HALF_UP, so 10.005 becomes 10.01.
                    BigDecimal scaledValue = parsedValue.setScale(2, RoundingMode.HALF_UP);
                    amountValue = scaledValue.doubleValue();
                } catch (ParseException e) {
                }
                // The total includes the extra amount only when the field holds something beyond a
                // lone separator; otherwise it stays equal to the subtotal.
                totalAmount = subtotal + amountValue;
            }
            String differenceStr = binding.matchAmountInput.getText().toString();

            // Compares the still-signed total with the target amount: a total of 1500 against 1200
            // shows "+" before the formatted 300, while against 1600 it shows the formatted -100
            // without a plus.
            if (!differenceStr.isEmpty() && !differenceStr.equals(".") && !differenceStr.equals(",")) {
                double differenceValue = defaultValue;
                try {
                    // Remove any non-numeric characters before parsing
                    String cleanDifference = differenceStr.replaceAll("[^\\d.,]", "");
                    // A '.' typed with no ',' is the decimal point, also where the locale's own is ','.
                    if (cleanDifference.indexOf(',') < 0 && ((DecimalFormat) formatter).getDecimalFormatSymbols().getDecimalSeparator() == ',') {
                        cleanDifference = cleanDifference.replace('.', ',');
                    }
                    BigDecimal difference = (BigDecimal) formatter.parse(cleanDifference);
                    difference = difference.setScale(2, RoundingMode.HALF_UP);
                    differenceValue = difference.doubleValue();
                } catch (ParseException e) {
                }
                double result = totalAmount - differenceValue;
                String formattedValue = CurrencyFormatter.formatAmount(result, this);
                if (result > defaultValue) {
                    formattedValue = "+" + formattedValue;
                }
                binding.matchResultText.setText(formattedValue);
            } else {
                binding.matchResultText.setText("");
            }
            // keep the sign of the total before it is made positive
            double signedTotal = totalAmount;
            if (totalAmount < defaultValue) {
                totalAmount = Math.abs(totalAmount);
            }
            // Going through String.valueOf before BigDecimal avoids the binary expansion of the
            // double, so 12.3 becomes BigDecimal 12.3 rather than 12.2999..., and intValue gives
            // 12; rounding to cents first makes 0.9999999999 one whole unit.
            String gt1 = String.valueOf(totalAmount);
            BigDecimal roundedTotal = new BigDecimal(gt1).setScale(2, RoundingMode.HALF_UP);
            int whole = roundedTotal.intValue();
            // The fraction comes from the unrounded total: for 12.3, (12.3 - 12) * 100 is about
            // 30.00000000000007, which rounds to 30.
            int fraction = (int) Math.round((totalAmount - whole) * 100);
            String wholeWords = "";
            if (whole > 0) {
                // The whole part is spelled only when it is positive, followed by a space and a
                // string chosen for countryCode and the current language.
                wholeWords = numberWords.convert(whole) + " " + android.support.v4.media.session.a_2.l0(this, countryCode, Locale.getDefault().getLanguage());
            }

            // The localized "and" joins the parts only when both exist, so 0.30 yields just the
            // fraction words and 12.30 yields whole words, "and", then fraction words.
            if (fraction > defaultValue) {
                if (whole > defaultValue) {
                    wholeWords = new StringBuilder(wholeWords).append(" ")
                            .append(getResources().getString(R.string.and))
                            .append(" ").toString();
                }
                wholeWords = new StringBuilder(wholeWords).append(numberWords.convert(fraction)).append(" ").append(android.support.v4.media.session.a_2.j0(this, countryCode, Locale.getDefault().getLanguage())).toString();
            }
            if (languageCode.equals("en") || languageCode.equals("pt") || languageCode.equals("de") || languageCode.equals("fr") ||
                    languageCode.equals("es") || languageCode.equals("it") || languageCode.equals("el") || languageCode.equals("in") ||
                    languageCode.equals("nl") || languageCode.equals("pl") || languageCode.equals("ro") || languageCode.equals("tr") ||
                    languageCode.equals("uz") || languageCode.equals("vi")) {
                // For the listed languages combined with the listed country codes,
                // AppUtils.amountInWords replaces the text built above; the language tested is
                // languageCode, saved on the previous launch.
                if (countryCode.equals("IN") || countryCode.equals("PK") || countryCode.equals("BD") || countryCode.equals("AF") || countryCode.equals("LK") || countryCode.equals("BT") || countryCode.equals("MM") || countryCode.equals("NP"))
                    wholeWords = AppUtils.amountInWords(this, totalAmount, countryCode, languageCode, getResources().getString(R.string.and));

            }
            // Capitalises only the first character, and only when some words were produced.
            if (!wholeWords.isEmpty()) {
                char[] chars = wholeWords.toCharArray();
                chars[0] = Character.toUpperCase(chars[0]);
                wholeWords = new String(chars);
            }

            // If the total amount is negative, indicate this in the words
            if (signedTotal < defaultValue) {
                wholeWords = "(-)" + wholeWords;
            }

            // Zero total with no counted notes clears every output, including the count view found
            // by its numeric id.
            if (totalAmount == defaultValue && itemCount == 0) {
                binding.subtotalText.setText("");
                binding.totalText.setText("");
                binding.detailsText.setText("");
                binding.wordsText.setText("");
                ((TextView) findViewById(2131362613)).setText("");
            } else {
                String result1;
                String totalCount = CurrencyFormatter.formatAmount(subtotal, this);
                // Displays the signed total, so a negative total shows its sign while the words
                // carry the "(-)" prefix.
                result1 = CurrencyFormatter.formatAmount(signedTotal, this);
                ((TextView) findViewById(R.id.counted_bills)).setText(totalCount);
                ((TextView) findViewById(R.id.total_results)).setText(result1);
                ((TextView) findViewById(2131362613)).setText(Integer.toString(itemCount));
                binding.wordsText.setText(wholeWords);
            }
        } catch (NumberFormatException totalamountIsNan) {
            // Fallback path: the subtotal is rebuilt from every row's finalAmount, zero-count rows
            // included, and itemCount keeps whatever the main loop had reached.
            totalAmount = defaultValue;
            subtotal = defaultValue;

            for (int i = 0; i <= items.size() - 1; i++) {
                subtotal += items.get(i).finalAmount;
                totalAmount = subtotal;
            }

            String bill = binding.amountInput.getText().toString();

            if (!bill.isEmpty() && !bill.equals(".") && !bill.equals(",")) {
                // Here the raw text is parsed with Double.parseDouble, without the cleanup and
                // locale handling of the main path.
                double billValue = Double.parseDouble(bill);
                totalAmount = subtotal + billValue;
            }
            String differenceStr = binding.matchAmountInput.getText().toString();
            if (!differenceStr.isEmpty() && !differenceStr.equals(".") && !differenceStr.equals(",")) {


                NumberFormat formatter;

                // The target amount is parsed the same way as in the main path: en-US for Arabic,
                // BigDecimal results, and '.' read as the decimal point when no ',' was typed.
                if (Locale.getDefault().getLanguage().equals("ar")){
                    formatter = NumberFormat.getInstance(new Locale("en", "US"));
                } else {
                    formatter = NumberFormat.getInstance(Locale.getDefault());
                }
                if (formatter instanceof DecimalFormat) {
                    ((DecimalFormat) formatter).setParseBigDecimal(true);
                }

                double differenceValue = defaultValue;
                try {
                    String cleanDifference = differenceStr.replaceAll("[^\\d.,]", "");
                    // A '.' typed with no ',' is the decimal point, also where the locale's own is ','.
                    if (cleanDifference.indexOf(',') < 0 && ((DecimalFormat) formatter).getDecimalFormatSymbols().getDecimalSeparator() == ',') {
                        cleanDifference = cleanDifference.replace('.', ',');
                    }
                    BigDecimal difference = (BigDecimal) formatter.parse(cleanDifference);
                    difference = difference.setScale(2, RoundingMode.HALF_UP);
                    differenceValue = difference.doubleValue();
                } catch (ParseException e) {
                    // Handle the exception
                }

                // As in the main path, a positive difference gets a leading "+".
                double result = totalAmount - differenceValue;
                if (result > defaultValue) {
                    String resultstr = CurrencyFormatter.formatAmount(result, this);
                    resultstr = "+" + resultstr;
                    binding.matchResultText.setText(resultstr);
                } else {
                    String resultstr = CurrencyFormatter.formatAmount(result, this);
                    binding.matchResultText.setText(resultstr);
                }
            } else {
                binding.matchResultText.setText("");
            }
            // keep the sign of the total before it is made positive
            double signedTotal = totalAmount;
            if (totalAmount < defaultValue) {
                totalAmount = Math.abs(totalAmount);
            }
            String gt1 = String.valueOf(totalAmount);
            BigDecimal roundedTotal = new BigDecimal(gt1).setScale(2, RoundingMode.HALF_UP);
            int whole = roundedTotal.intValue();
            int fraction = (int) Math.round((totalAmount - whole) * 100);
            String wholeWords = "";
            if (whole > 0) {
                wholeWords = numberWords.convert(whole) + " " + android.support.v4.media.session.a_2.l0(this, countryCode, Locale.getDefault().getLanguage());
            }

            if (fraction > defaultValue) {
                if (whole > defaultValue) {
                    wholeWords += " " + getResources().getString(R.string.and) + " ";
                }
                wholeWords += numberWords.convert(fraction) + " " + android.support.v4.media.session.a_2.j0(this, countryCode, Locale.getDefault().getLanguage());
            }
            // In this path the country-code replacement applies whatever languageCode is.
            if (countryCode.equals("IN") || countryCode.equals("PK") || countryCode.equals("BD") || countryCode.equals("AF") || countryCode.equals("LK") || countryCode.equals("BT") || countryCode.equals("MM") || countryCode.equals("NP"))
                wholeWords = AppUtils.amountInWords(this, totalAmount, countryCode, languageCode, getResources().getString(R.string.and));

            if (!wholeWords.isEmpty()) {
                char[] chars = wholeWords.toCharArray();
                chars[0] = Character.toUpperCase(chars[0]);
                wholeWords = new String(chars);
            }
            if (signedTotal < defaultValue) {
                wholeWords = "(-)" + wholeWords;
            }

            // The breakdown display is cleared here, and the total shown below is the absolute
            // value instead of the signed one.
            binding.detailsText.setText("");

            if (totalAmount == defaultValue && itemCount == 0) {
                ((TextView) findViewById(R.id.counted_bills)).setText("");
                ((TextView) findViewById(R.id.total_results)).setText("");
                binding.wordsText.setText(" ");
            } else {
                String totalCount = CurrencyFormatter.formatAmount(subtotal, this);
                String result;
                result = CurrencyFormatter.formatAmount(totalAmount, this);
                binding.subtotalText.setText(totalCount);
                binding.totalText.setText(result);
                binding.wordsText.setText(wholeWords);
            }

        }
    }

    /**
     * Resets each row's count and amount in place and clears the inputs and result views;
     * totalAmount, subtotal and the other result fields keep their values until recalculate runs
     * again.
     */
    public final void clearAll() {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).noOfNotes = 0;
            items.get(i).finalAmount = defaultValue;
        }
        // The adapter already holds this list, so the assignment keeps it on the same objects
        // before the rows are redrawn.
        itemAdapter.items = items;
        itemAdapter.notifyDataSetChanged();
        itemAdapter.notifyDataSetChanged();
        binding.amountInput.setText("");
        breakdownText = "";
        binding.detailsText.setText("");
        binding.subtotalText.setText("");
        binding.totalText.setText("");
        binding.noteInput.setText("");
        binding.matchAmountInput.setText("");
        binding.matchResultText.setText("");
    }

    // AppLovin and AdMob initialization
    public final void initAds() {
        AppLovinSdkInitializationConfiguration initConfig = AppLovinSdkInitializationConfiguration
                .builder(getResources().getString(R.string.SDK_KEY), this)
                .setMediationProvider("max")
                .build();
        AppLovinSdk.getInstance(this).initialize(initConfig, new InitializationListener());
        MobileAds.initialize(this, new MobileAdsInitListener(this, 1));
        MobileAds.setAppMuted(true);
    }


}
