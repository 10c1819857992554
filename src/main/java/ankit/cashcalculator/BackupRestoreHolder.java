package ankit.cashcalculator;

import android.net.Uri;

import androidx.activity.result.ActivityResultCallback;

/**
 * Keeps a reference to the activity for later callbacks.
 */
public final class BackupRestoreHolder implements ActivityResultCallback<Uri> {
    public final BackupRestoreActivity activity;
    /** 0: the file picked for a backup, 1: the file picked for a restore. */
    public int kind;

    public BackupRestoreHolder(BackupRestoreActivity backupRestoreActivity) {
        this.activity = backupRestoreActivity;
    }

    public BackupRestoreHolder(BackupRestoreActivity backupRestoreActivity, int kind) {
        this(backupRestoreActivity);
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Uri uri) {
        // No file picked: nothing to do.
        if (uri == null) {
            return;
        }
        if (kind == 0) {
            activity.backup(uri);
        } else {
            activity.restore(uri);
        }
    }
}
