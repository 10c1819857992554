/*
 * Handles the folder picker's result. A cancelled result, or one without a uri, does nothing.
 * Otherwise the app keeps read and write access to the chosen folder, saves its uri under
 * "folderUri" and starts the export.
 */
package results;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ankit.cashcalculator.TransactionActivity;

/** Result of the export folder picker (kind 17): keeps access to the folder, stores it and exports. */
public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    public final TransactionActivity activity;
    public final int kind;

    public ActivityResultHandler(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intent data = result.getData();
        if (result.getResultCode() != Activity.RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        Uri folder = data.getData();
        // The persistable grant lets the saved uri still be used after the app restarts; without
        // it, access to the folder ends with the grant that came with this result.
        activity.getContentResolver().takePersistableUriPermission(folder,
                Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.getSharedPreferences("folderUri", 0).edit().putString("folderUri", folder.toString()).apply();
        activity.exportPdf();
    }
}
