package ankit.cashcalculator;

/**
 * Keeps a reference to the activity for later callbacks.
 */
public final class BackupRestoreHolder {
    public final BackupRestoreActivity activity;

    public BackupRestoreHolder(BackupRestoreActivity backupRestoreActivity) {
        this.activity = backupRestoreActivity;
    }
}
