/*
 * Builds the main screen's binding by casting the inflated root to the drawer and finding every
 * other view under it by id, once, in the constructor. After that, the screen reads the views only
 * through these final fields, and nothing is rebound.
 */
package databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import ankit.cashcalculator.R;

/** Binding of layout activity_main: the views MainActivity reads, found by id in the inflated root. */
public abstract class MainBinding extends PlainBinding {
    public final DrawerLayout drawerLayout;
    public final NavigationView navigationView;
    public final View countryLayout, matchAmountLayout, onlineLayout, saveButton, shareButton, resetButton;
    public final RecyclerView recyclerView;
    public final EditText amountInput, matchAmountInput;
    public final TextView noteInput;
    public final RadioGroup radioGroup;
    public final TextView dateView, matchResultText, subtotalText, totalText, detailsText, wordsText;

    public MainBinding(View root) {
        super(root);
        // The cast requires the root of activity_main to be a DrawerLayout; any other root throws
        // ClassCastException when the binding is built.
        drawerLayout = (DrawerLayout) root;
        // findViewById returns null when an id is missing from the layout, so a field can end up
        // null here without any error.
        navigationView = root.findViewById(R.id.navigation_view);
        countryLayout = root.findViewById(R.id.country_layout);
        matchAmountLayout = root.findViewById(R.id.match_amount_layout);
        onlineLayout = root.findViewById(R.id.online_layout);
        saveButton = root.findViewById(R.id.save_button);
        shareButton = root.findViewById(R.id.share_button);
        resetButton = root.findViewById(R.id.reset_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        // Several field names differ from their ids (online_amount, note_text, counted_bills,
        // total_results), so when editing the layout, look up the id, not the field name.
        amountInput = root.findViewById(R.id.online_amount);
        matchAmountInput = root.findViewById(R.id.match_amount_input);
        noteInput = root.findViewById(R.id.note_text);
        radioGroup = root.findViewById(R.id.radio_group);
        dateView = root.findViewById(R.id.date_view);
        matchResultText = root.findViewById(R.id.match_result);
        subtotalText = root.findViewById(R.id.counted_bills);
        totalText = root.findViewById(R.id.total_results);
        detailsText = root.findViewById(R.id.details_text);
        wordsText = root.findViewById(R.id.total_in_words);
    }
}
