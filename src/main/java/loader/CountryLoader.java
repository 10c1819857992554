package loader;

import android.content.Context;
import android.telephony.TelephonyManager;

import ankit.cashcalculator.MainActivity;
import ankit.cashcalculator.R;

/**
 * The main screen's country row. Kind 7 (on its own thread) finds the country: the saved one, else
 * the SIM's; then kind 8 (on the UI thread) shows it in the row's CountryCodePicker.
 */
public final class CountryLoader implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public String code;

    public CountryLoader(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 7) {
            // Preferences and telephony are read on this thread; only the view work is posted to
            // the UI thread.
            CountryLoader show = new CountryLoader(activity, 8);
            show.code = detect(activity);
            activity.runOnUiThread(show);
        } else {
            // Looked up here on the UI thread and kept on the activity for later use.
            activity.countryCodePicker = activity.findViewById(R.id.country_picker);
            // An empty code leaves the picker's own default country.
            if (!code.isEmpty()) {
                activity.countryCodePicker.setCountryForNameCode(code);
            }
        }
    }

    /** The saved country code, else the SIM's country in upper case, else "". */
    public static String detect(Context context) {
        // "0" marks that no country was saved.
        String saved = context.getSharedPreferences("country", Context.MODE_PRIVATE).getString("country", "0");
        if (!saved.equals("0")) {
            return saved;
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String sim = tm != null ? tm.getSimCountryIso() : null;
        // The SIM's country comes in lower case; the picker takes upper-case codes.
        return sim != null ? sim.toUpperCase() : "";
    }
}
