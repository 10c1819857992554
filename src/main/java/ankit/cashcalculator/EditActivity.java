/*
 * Shows one saved cash transaction for editing. onCreate loads it by the "EditId" intent extra,
 * copies its totals, items and texts into fields, and fills the views. recalculateTotals rebuilds
 * the subtotal, note count, grand total and amount in words from the item list plus the typed
 * amount. An optional adaptive banner ad is sized to its container and paused, resumed and
 * destroyed along with the activity. The public fields act as shared state: ButtonClickListener
 * reads the activity and its transaction, and listeners are attached only at the end of onCreate,
 * after the fields are filled.
 */
package ankit.cashcalculator;

import android.os.Build;
import android.os.Bundle;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.ads.mediation.fyber.FyberMediationAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import common.AppUtils;
import data.TransactionRepository;
import format.CurrencyFormatter;
import format.DateFormatter;
import words.NumberToWordsConverter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public class EditActivity extends BaseActivity {
   public AdView adView;
   public String amountWords;
   public TextView amountWordsView;
   public EditText amountInput;
   /**
    * Holds CashRecord objects, cast on every access; in onCreate it is the loaded transaction's
    * own list.
    */
   public ArrayList items;
   public TransactionAdapter adapter;
   public RecyclerView itemsList;
   public TextView dateView;
   public RadioGroup typeGroup;
   public TransactionViewModel viewModel;
   public Transaction transaction;
   public int quantity;
   /**
    * After recalculateTotals this holds the absolute value; the signed total exists only in that
    * method's local signedTotal.
    */
   public double grandTotal;
   public double subtotal;
   public double inputAmount;
   public String type;
   public String title;
   public String description;
   public String dateTime;
   public String date;
   public String time;
   public String country;
   public String language;
   public NumberToWordsConverter wordConverter;
   /**
    * One line per record with at least one note, in the form total X notes = final, each line
    * ending in a newline.
    */
   public String itemsSummary;
   public final DecimalFormat twoDigitFormat = new DecimalFormat("00");
   public FrameLayout adContainer;

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      this.setContentView(2131558433);
      this.adContainer = (FrameLayout)this.findViewById(2131361951);
      // Without ads the container is hidden and adView stays null, which is why the lifecycle
      // methods check it.
      if (AppUtils.shouldShowAds(this)) {
         this.adView = new AdView(this);
         Display display = this.getWindowManager().getDefaultDisplay();
         DisplayMetrics metrics = new DisplayMetrics();
         display.getMetrics(metrics);
         float density = metrics.density;
         // Before layout the container width can still be 0, so the screen width in pixels is used
         // instead; dividing by density gives dp, e.g. 1080 px at density 2.75 requests a 392 dp
         // wide banner.
         float containerWidth = (float)this.adContainer.getWidth();
         float width = containerWidth;
         if (containerWidth == 0.0F) {
            width = (float)metrics.widthPixels;
         }

         AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, (int)(width / density));
         this.adView.setAdSize(adSize);
         this.adView.setAdUnitId(this.getResources().getString(2131951672));
         // Clears the container first so it holds only this ad view.
         this.adContainer.removeAllViews();
         this.adContainer.addView(this.adView);
         Bundle networkExtras = new Bundle();
         networkExtras.putInt("age", 35);
         AdRequest request = (new AdRequest.Builder()).addNetworkExtrasBundle(FyberMediationAdapter.class, networkExtras).build();
         this.adView.loadAd(request);
      } else {
         // 8 is View.GONE, so the hidden container takes no layout space.
         this.adContainer.setVisibility(8);
      }

      EditViewModel editViewModel = (EditViewModel)(new CurrencyDatabaseHolder(this)).get(EditViewModel.class);
      this.viewModel = (TransactionViewModel)(new CurrencyDatabaseHolder(this)).get(TransactionViewModel.class);
      // Preferences are read in private mode (0). The country defaults to "0" when unset and,
      // together with the device language, forms the locale for number words, e.g. language "en"
      // and country "IN" give en_IN.
      this.country = this.getSharedPreferences("country", 0).getString("country", "0");
      this.getSharedPreferences("countryCode", 0).getString("countryCode", "0");
      this.language = this.getSharedPreferences("language", 0).getString("language", Locale.getDefault().getLanguage());
      Locale locale = new Locale(Locale.getDefault().getLanguage(), this.country);
      this.wordConverter = new NumberToWordsConverter(locale);
      this.amountInput = (EditText)this.findViewById(2131362397);
      this.itemsList = (RecyclerView)this.findViewById(2131362462);
      this.amountWordsView = (TextView)this.findViewById(2131362612);
      this.dateView = (TextView)this.findViewById(2131362100);
      this.subtotal = 0.0D;
      // Only an intent with extras loads a transaction; "EditId" falls back to 0 when the extras
      // lack it.
      if (this.getIntent().getExtras() != null) {
         int editId = this.getIntent().getIntExtra("EditId", 0);
         TransactionRepository repository = this.viewModel.repository;
         TransactionByIdQuery loadTask = new TransactionByIdQuery(repository, editId);
         // The query runs on the database executor, but get() blocks this thread until it
         // finishes; an interrupt or a failed query leaves transaction null.
         Future future = CashCalculatorDatabase.executor.submit(loadTask);

         try {
            this.transaction = (Transaction)future.get();
         } catch (InterruptedException e) {
            e.printStackTrace();
            this.transaction = null;
         } catch (ExecutionException e) {
            e.printStackTrace();
            this.transaction = null;
         }

         Transaction loaded = this.transaction;
         this.items = loaded.items;
         this.grandTotal = loaded.grandTotal;
         this.subtotal = loaded.subtotal;
         this.quantity = loaded.quantity;
         this.inputAmount = loaded.inputAmount;
         this.title = loaded.title;
         this.description = loaded.description;
         this.itemsSummary = "";

         // Each pass starts a new builder from the running summary, so lines accumulate in item
         // order. For example, a record with total 500, 3 notes and final 1500 adds the formatted
         // line "500 X 3 = 1500". Records with zero notes add nothing.
         for(int index = 0; index <= this.items.size() - 1; ++index) {
            String formattedFinal = CurrencyFormatter.format(((CashRecord)this.items.get(index)).finalAmount, this);
            StringBuilder builder = new StringBuilder();
            if (((CashRecord)this.items.get(index)).noOfNotes > 0) {
               String formattedTotal = CurrencyFormatter.format(((CashRecord)this.items.get(index)).totalAmount, this);
               int notes = ((CashRecord)this.items.get(index)).noOfNotes;
               this.itemsSummary = builder.append(this.itemsSummary).append(formattedTotal).append(" X ").append(notes).append(" = ").append(formattedFinal).append("\n").toString();
            }
         }

         long timestamp = this.transaction.dateTime;
         Date transactionDate = new Date(timestamp);
         // The same instant is formatted three ways; the time pattern uses hh, a 12-hour clock
         // with no AM/PM marker, so 15:04:05 becomes 03:04:05.
         this.dateTime = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())).format(transactionDate);
         this.date = (new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())).format(transactionDate);
         this.time = (new SimpleDateFormat("hh:mm:ss", Locale.getDefault())).format(transactionDate);
         // The displayed date is localized from the full yyyy-MM-dd HH:mm:ss string, not from date
         // or time.
         String formattedDate = DateFormatter.localize(this, this.dateTime);
         this.dateView.setText(formattedDate);
      }

      // The adapter is given the same list reference that items holds.
      this.adapter = new TransactionAdapter(this, this.items, new TransactionRepository(this, 18));
      this.itemsList.setHasFixedSize(true);
      this.itemsList.setLayoutManager(new LinearLayoutManager(this));
      this.itemsList.setAdapter(this.adapter);
      ((TextView)this.findViewById(2131362359)).setText(this.title);
      String formatted = CurrencyFormatter.format(this.subtotal, this);
      ((TextView)this.findViewById(2131362611)).setText(formatted);
      formatted = CurrencyFormatter.format(this.grandTotal, this);
      ((TextView)this.findViewById(2131362171)).setText(formatted);
      ((TextView)this.findViewById(2131362613)).setText("" + this.quantity);
      formatted = CurrencyFormatter.format(this.inputAmount, this);
      this.amountInput.setText(formatted);
      // The total is rounded half-up to cents through its decimal string, then intValue truncates
      // it to the whole part; the cents are the remainder times 100, e.g. 1234.56 gives 1234 and
      // 56. When rounding carries up, as for 1234.999, the whole part becomes 1235 and the
      // remainder rounds to 0, so no cents are spoken.
      int wholePart = new BigDecimal(String.valueOf(this.grandTotal)).setScale(2, RoundingMode.HALF_UP).intValue();
      int fraction = (int)Math.round((this.grandTotal - (double)wholePart) * 100.0D);
      // Whole-part words are followed by text from a_2.l0 for the stored country and the device
      // language.
      this.amountWords = this.wordConverter.convert(wholePart) + " "
         + android.support.v4.media.session.a_2.l0(this, this.country, Locale.getDefault().getLanguage());
      if (fraction > 0) {
         // Cents are appended only when positive, joined by a resource string and followed by text
         // from a_2.j0.
         this.amountWords = this.amountWords + " " + this.getResources().getString(2131951689) + " "
            + this.wordConverter.convert(fraction) + " "
            + android.support.v4.media.session.a_2.j0(this, this.country, Locale.getDefault().getLanguage());
      }

      // For these countries the words are rebuilt by util.AppUtils.amountInWords, replacing the generic
      // wording built just above.
      if (this.country.equals("IN")
         || this.country.equals("PK")
         || this.country.equals("BD")
         || this.country.equals("AF")
         || this.country.equals("LK")
         || this.country.equals("BT")
         || this.country.equals("MM")
         || this.country.equals("NP")) {
         // This call receives the unrounded grandTotal and the same joining string.
         this.amountWords = util.AppUtils.amountInWords(this, this.grandTotal, this.country, this.language, this.getResources().getString(2131951689));
      }

      this.amountWords = this.capitalizeFirst(this.amountWords);
      this.amountWordsView.setText(this.amountWords);
      this.typeGroup = (RadioGroup)this.findViewById(2131362452);
      // Only the exact values "Paid" and "Received" check a radio button; any other type leaves
      // the group as it is.
      String transactionType = this.transaction.type;
      this.type = transactionType;
      if (transactionType != null) {
         if (transactionType.equals("Paid")) {
            this.typeGroup.check(2131362423);
         } else if (this.type.equals("Received")) {
            this.typeGroup.check(2131362456);
         }
      }

      // Taken from the default locale; only a ',' separator triggers the input type change below.
      char decimalSeparator = DecimalFormatSymbols.getInstance().getDecimalSeparator();
      // Typing is limited to digits, '.' and ',' whatever the locale, so both separators can be
      // entered.
      this.amountInput.setKeyListener(DigitsKeyListener.getInstance("0123456789.,"));
      String manufacturer = Build.MANUFACTURER;
      // these keyboards cannot type a comma in decimal mode, so fall back to the phone pad
      if ((manufacturer.toLowerCase().equals("samsung") || manufacturer.toLowerCase().equals("lge"))
         && Character.compare(decimalSeparator, ',') == 0) {
         this.amountInput.setInputType(3);
      }

      // Action codes 0, 1 and 2 select the date picker and the two dialogs in ButtonClickListener.
      this.dateView.setOnClickListener(new ButtonClickListener(this, 0));
      this.amountInput.addTextChangedListener(new AmountInputWatcher(this, 0));
      ((Button)this.findViewById(2131362108)).setOnClickListener(new ButtonClickListener(this, 1));
      ((Button)this.findViewById(2131362482)).setOnClickListener(new ButtonClickListener(this, 2));
   }

   @Override
   public final void onDestroy() {
      // adView is null when ads are off, so each lifecycle hook checks it; the ad is destroyed and
      // paused before the superclass call and resumed after it.
      AdView view = this.adView;
      if (view != null) {
         view.destroy();
      }

      super.onDestroy();
   }

   @Override
   public final void onPause() {
      AdView view = this.adView;
      if (view != null) {
         view.pause();
      }

      super.onPause();
   }

   @Override
   public final void onResume() {
      super.onResume();
      AdView view = this.adView;
      if (view != null) {
         view.resume();
      }
   }

   /**
    * Recomputes every total from items and the amount field, then redraws the summary views,
    * including the words. It is public and has no caller in this class.
    */
   public final void recalculateTotals() {
      try {
         // All accumulators are reset first so each call starts from zero rather than adding to
         // the previous result.
         this.itemsSummary = "";
         this.subtotal = 0.0D;
         this.grandTotal = 0.0D;
         this.inputAmount = 0.0D;
         this.quantity = 0;

         for(int index = 0; index <= this.items.size() - 1; ++index) {
            double finalAmount = ((CashRecord)this.items.get(index)).finalAmount;
            String formattedFinal = CurrencyFormatter.format(((CashRecord)this.items.get(index)).finalAmount, this);
            StringBuilder builder = new StringBuilder();
            if (((CashRecord)this.items.get(index)).noOfNotes > 0) {
               String formattedTotal = CurrencyFormatter.format(((CashRecord)this.items.get(index)).totalAmount, this);
               int notes = ((CashRecord)this.items.get(index)).noOfNotes;
               this.quantity += notes;
               // Only records with notes count here: subtotal and grandTotal both gain the
               // record's finalAmount, and quantity gains its note count. For example, records 500
               // X 3 and 100 X 2 with finalAmount 1500 and 200 give quantity 5 and subtotal 1700.
               this.grandTotal = this.subtotal += finalAmount;
               this.itemsSummary = builder.append(this.itemsSummary).append(formattedTotal).append(" X ").append(notes).append(" = ").append(formattedFinal).append("\n").toString();
            }
         }

         String input = this.amountInput.getText().toString();
         // An empty field or a lone separator leaves grandTotal equal to the item subtotal.
         if (!input.isEmpty() && !input.equals(".") && !input.equals(",")) {
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            // For Arabic the en_US format is used, so '.' parses as the decimal point and ',' as
            // grouping.
            if (Locale.getDefault().getLanguage().equals("ar")) {
               numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
            }

            // Parsing as BigDecimal makes parse return the BigDecimal cast below; e.g. in a locale
            // whose separator is ',', typed "12.5" becomes "12,5" and parses to 12.50.
            if (numberFormat instanceof DecimalFormat) {
               ((DecimalFormat)numberFormat).setParseBigDecimal(true);
               // A '.' typed with no ',' is the decimal point, also where the locale's own is ','.
               if (input.indexOf(',') < 0 && ((DecimalFormat)numberFormat).getDecimalFormatSymbols().getDecimalSeparator() == ',') {
                  input = input.replace('.', ',');
               }
            }

            try {
               // Every character other than digits, '.' and ',' is stripped first, including a
               // minus sign, and the value is then rounded half-up to two places; e.g. "1,234.567"
               // under en_US gives 1234.57.
               this.inputAmount = ((BigDecimal)numberFormat.parse(input.replaceAll("[^\\d.,]", ""))).setScale(2, RoundingMode.HALF_UP).doubleValue();
            } catch (ParseException e) {
               // an unparsable amount is left out of the total
            }

            this.grandTotal = this.subtotal + this.inputAmount;
         }

         // signedTotal keeps the sign for the displayed total, while grandTotal becomes
         // non-negative so the words are built from the magnitude and "(-)" marks the sign.
         double signedTotal = this.grandTotal;
         boolean negative = signedTotal < 0.0D;
         if (negative) {
            this.grandTotal = Math.abs(signedTotal);
         }

         int wholePart = new BigDecimal(String.valueOf(this.grandTotal)).setScale(2, RoundingMode.HALF_UP).intValue();
         int fraction = (int)Math.round((this.grandTotal - (double)wholePart) * 100.0D);
         String words;
         // A zero whole part gives no whole words and no joining string, so 0.50, for example, is
         // spoken as cents only.
         if (wholePart > 0) {
            words = this.wordConverter.convert(wholePart) + " "
               + android.support.v4.media.session.a_2.l0(this, this.country, Locale.getDefault().getLanguage());
         } else {
            words = "";
         }

         if (fraction > 0) {
            if (wholePart > 0) {
               words = words + " " + this.getResources().getString(2131951689) + " ";
            }

            words = words + this.wordConverter.convert(fraction) + " "
               + android.support.v4.media.session.a_2.j0(this, this.country, Locale.getDefault().getLanguage());
         }

         if (this.country.equals("IN")
            || this.country.equals("PK")
            || this.country.equals("BD")
            || this.country.equals("AF")
            || this.country.equals("LK")
            || this.country.equals("BT")
            || this.country.equals("MM")
            || this.country.equals("NP")) {
            words = util.AppUtils.amountInWords(this, this.grandTotal, this.country, this.language, this.getResources().getString(2131951689));
         }

         // capitalizeFirst indexes the first character, so an empty string must not reach it.
         if (!words.isEmpty()) {
            words = this.capitalizeFirst(words);
         }

         // The sign marker is added after capitalization so that the first word is the one
         // capitalized.
         if (negative) {
            words = "(-)" + words;
         }

         // With no total and no notes, all four views are cleared and the method returns early; a
         // zero total with notes still shows figures.
         if (this.grandTotal == 0.0D && this.quantity == 0) {
            ((TextView)this.findViewById(2131362611)).setText("");
            ((TextView)this.findViewById(2131362171)).setText("");
            ((TextView)this.findViewById(2131362613)).setText("");
            this.amountWordsView.setText("");
            return;
         }

         String formattedSubtotal = CurrencyFormatter.format(this.subtotal, this);
         // The displayed total keeps the sign it had before the absolute value was taken.
         String formattedTotal = CurrencyFormatter.format(signedTotal, this);
         ((TextView)this.findViewById(2131362611)).setText(formattedSubtotal);
         ((TextView)this.findViewById(2131362171)).setText(formattedTotal);
         ((TextView)this.findViewById(2131362613)).setText(Integer.toString(this.quantity));
         this.amountWordsView.setText(words);
      } catch (NumberFormatException e) {
         // simpler recalculation over all items when the full one fails
         this.grandTotal = 0.0D;
         // The fallback sums finalAmount over every item regardless of note count, and it does not
         // reset quantity or itemsSummary, which keep whatever the first pass reached. The
         // BigDecimal(String) constructor in the words step is one source of this exception,
         // thrown for a non-finite total.
         this.subtotal = 0.0D;

         for(int index = 0; index <= this.items.size() - 1; ++index) {
            double finalAmount = ((CashRecord)this.items.get(index)).finalAmount;
            this.grandTotal = this.subtotal += finalAmount;
         }

         String input = this.amountInput.getText().toString();
         if (!input.isEmpty() && !input.equals(".") && !input.equals(",")) {
            NumberFormat numberFormat = NumberFormat.getInstance(Locale.getDefault());
            if (Locale.getDefault().getLanguage().equals("ar")) {
               numberFormat = NumberFormat.getInstance(new Locale("en", "US"));
            }

            if (numberFormat instanceof DecimalFormat) {
               ((DecimalFormat)numberFormat).setParseBigDecimal(true);
               // A '.' typed with no ',' is the decimal point, also where the locale's own is ','.
               if (input.indexOf(',') < 0 && ((DecimalFormat)numberFormat).getDecimalFormatSymbols().getDecimalSeparator() == ',') {
                  input = input.replace('.', ',');
               }
            }

            try {
               this.inputAmount = ((BigDecimal)numberFormat.parse(input.replaceAll("[^\\d.,]", ""))).setScale(2, RoundingMode.HALF_UP).doubleValue();
            } catch (ParseException parseException) {
               // an unparsable amount keeps the previous value
            }

            this.grandTotal = this.subtotal + this.inputAmount;
         }

         double signedTotal = this.grandTotal;
         if (signedTotal < 0.0D) {
            this.grandTotal = Math.abs(signedTotal);
         }

         int wholePart = new BigDecimal(String.valueOf(this.grandTotal)).setScale(2, RoundingMode.HALF_UP).intValue();
         int fraction = (int)Math.round((this.grandTotal - (double)wholePart) * 100.0D);
         String words;
         if (wholePart > 0) {
            words = this.wordConverter.convert(wholePart) + " "
               + android.support.v4.media.session.a_2.l0(this, this.country, Locale.getDefault().getLanguage());
         } else {
            words = "";
         }

         if (fraction > 0) {
            if (wholePart > 0) {
               words = new StringBuilder(words).append(" ").append(this.getResources().getString(2131951689)).append(" ").toString();
            }

            words = new StringBuilder(words).append(this.wordConverter.convert(fraction)).append(" ")
               .append(android.support.v4.media.session.a_2.j0(this, this.country, Locale.getDefault().getLanguage()))
               .toString();
         }

         if (this.country.equals("IN")
            || this.country.equals("PK")
            || this.country.equals("BD")
            || this.country.equals("AF")
            || this.country.equals("LK")
            || this.country.equals("BT")
            || this.country.equals("MM")
            || this.country.equals("NP")) {
            words = util.AppUtils.amountInWords(this, this.grandTotal, this.country, this.language, this.getResources().getString(2131951689));
         }

         if (!words.isEmpty()) {
            words = this.capitalizeFirst(words);
         }

         if (signedTotal < 0.0D) {
            words = "(-)".concat(words);
         }

         ((TextView)this.findViewById(2131362613)).setText("");
         // The quantity view has just been blanked in every fallback case, and the zero case below
         // leaves a single space in the words view rather than an empty string.
         if (this.grandTotal == 0.0D && this.quantity == 0) {
            ((TextView)this.findViewById(2131362611)).setText("");
            ((TextView)this.findViewById(2131362171)).setText("");
            this.amountWordsView.setText(" ");
         } else {
            String formattedSubtotal = CurrencyFormatter.format(this.subtotal, this);
            String formattedTotal = CurrencyFormatter.format(signedTotal, this);
            ((TextView)this.findViewById(2131362611)).setText(formattedSubtotal);
            ((TextView)this.findViewById(2131362171)).setText(formattedTotal);
            this.amountWordsView.setText(words);
         }
      }
   }

   /**
    * Uppercases only the first char and leaves the rest unchanged, e.g. "one hundred" becomes "One
    * hundred"; an empty string throws ArrayIndexOutOfBoundsException.
    */
   public final String capitalizeFirst(String text) {
      char[] chars = text.toCharArray();
      chars[0] = Character.toUpperCase(chars[0]);
      return new String(chars);
   }
}
