package ankit.cashcalculator;

import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

/** The common superclass of the app's screens; each keeps the screen on while the "screenOn" setting is "On". */
public class BaseActivity extends AppCompatActivity {
    @Override
    protected void onResume() {
        super.onResume();
        // This is checked on every resume, so a changed setting takes effect on return. A missing
        // value counts as "On".
        if (getSharedPreferences("screenOn", 0).getString("screenOn", "On").equals("On")) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }
}
