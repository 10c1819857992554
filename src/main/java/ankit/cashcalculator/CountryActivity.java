package ankit.cashcalculator;

import android.content.Context;
import android.os.Bundle;

import com.hbb20.CountryCodePicker;

/**
 * Country screen: a CountryCodePicker showing the saved country; continue (ui.widgets.ClickListener
 * kind 1) saves the picked code under "country" and opens the main screen.
 */
public class CountryActivity extends BaseActivity {
    public CountryCodePicker countryPicker;
    public String countryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_country);
        countryPicker = findViewById(R.id.country_code_picker);
        // "0" means no saved choice. Only a real code is pushed into the picker, which otherwise
        // shows its own default.
        countryCode = getSharedPreferences("country", Context.MODE_PRIVATE).getString("country", "0");
        if (!countryCode.equals("0")) {
            countryPicker.setCountryForNameCode(countryCode);
        }
        findViewById(R.id.continue_button).setOnClickListener(new ui.widgets.ClickListener(this, 1));
    }
}
