package ankit.cashcalculator;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.CheckBox;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.GravityCompat;

import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

import format.DateFormatter;

/**
 * MainActivity's drawer: the two checkbox items flip their checkbox (ToggleListener does the
 * rest), the others open the transactions, summary, backup/restore, settings and country screens.
 * Also the result callback of settingsLauncher: the notes shown, the date format and the
 * currency format may have changed, so the rows, the date and the totals are shown again.
 */
public final class NavigationItemListener implements ActivityResultCallback<ActivityResult>, NavigationView.OnNavigationItemSelectedListener {
    public final MainActivity activity;

    public NavigationItemListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        MainActivity a = activity;
        // the rows of the notes now shown, their counts kept
        List<CashRecord> counted = new ArrayList<>(a.items);
        a.items.clear();
        for (double denomination : a.priceViewModel.getDenominations(a.countryCode)) {
            CashRecord item = new NoteRow();
            item.totalAmount = denomination;
            // Matching by face value carries a note's count over. If several old rows match, the
            // last one wins. A note that is no longer shown is dropped along with its count.
            for (CashRecord old : counted) {
                if (old.totalAmount == denomination) {
                    item = old;
                }
            }
            a.items.add(item);
        }
        a.binding.dateView.setText(DateFormatter.localize(a, a.dateText));
        a.itemAdapter.notifyDataSetChanged();
        // Runs after the adapter update, once the rows are final.
        a.recalculate();
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem item) {
        MainActivity a = activity;
        int id = item.getItemId();
        if (id == R.id.show_online_date_calc || id == R.id.toggle_enter_amount) {
            CheckBox box = item.getActionView().findViewById(R.id.image_checkbox);
            box.setChecked(!box.isChecked());
            // Returning false keeps the item unselected and the drawer open, so the checkbox can
            // be flipped again.
            return false;
        }
        a.binding.drawerLayout.closeDrawer(GravityCompat.START);
        if (id == R.id.nav_transactions) {
            a.startActivity(new Intent(a, TransactionActivity.class));
        } else if (id == R.id.nav_summary) {
            a.startActivity(new Intent(a, SummaryActivity.class));
        } else if (id == R.id.nav_backup_restore) {
            a.startActivity(new Intent(a, BackupRestoreActivity.class));
        } else if (id == R.id.nav_settings) {
            // Started through the launcher, so onActivityResult runs when settings closes.
            a.settingsLauncher.launch(new Intent(a, SettingsActivity.class));
        } else if (id == R.id.nav_country) {
            // CountryActivity starts a fresh MainActivity for the chosen country
            a.startActivity(new Intent(a, CountryActivity.class));
            a.finish();
        }
        return true;
    }
}
