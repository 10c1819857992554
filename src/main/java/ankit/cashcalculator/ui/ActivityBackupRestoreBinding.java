/*
 * Binds activity_backup_restore by looking up its views through mapBindings and exposing the
 * backup button, the restore button and the status text as fields.
 */
package ankit.cashcalculator.ui;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;


import ankit.cashcalculator.R;

/** Binding of activity_backup_restore: the backup and restore buttons and the status line. */
public class ActivityBackupRestoreBinding extends databinding.PlainBinding {
    /**
     * Maps each id to its slot; slot 0 is reserved for the root.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        VIEWS_WITH_IDS.put(R.id.backup_button, 1);
        VIEWS_WITH_IDS.put(R.id.restore_button, 2);
        VIEWS_WITH_IDS.put(R.id.backup_status, 3);
    }

    public final Button backupButton;
    public final Button restoreButton;
    public final TextView statusText;

    public ActivityBackupRestoreBinding(View view) {
        // A count of 4 covers the root in slot 0 plus the three ids above.
        this(view, mapBindings(null, view, 4, null, VIEWS_WITH_IDS));
    }

    private ActivityBackupRestoreBinding(View view, Object[] bindings) {
        super(view);
        backupButton = (Button) bindings[1];
        restoreButton = (Button) bindings[2];
        statusText = (TextView) bindings[3];
        ((View) bindings[0]).setTag(null);
        setRootTag(view);
    }
}
