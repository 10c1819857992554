package ankit.cashcalculator;

import android.content.Context;
import android.widget.SearchView;

/** The transactions screen's search field: the platform SearchView. */
public class SearchBar extends SearchView {
    /**
     * With only the context constructor, this view is built in code and cannot be inflated from
     * XML.
     */
    public SearchBar(Context context) {
        super(context);
    }
}
