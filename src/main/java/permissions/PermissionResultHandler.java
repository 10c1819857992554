package permissions;

import android.os.Build;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ankit.cashcalculator.R;
import ankit.cashcalculator.TransactionActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * Result of the storage permission request (kind 14), the export path before Android 13. From
 * Android 10 the report goes to the app's own documents folder (no permission needed), through a
 * FileProvider uri that PdfReportTask opens for writing; before that it needs the grant.
 */
public final class PermissionResultHandler implements androidx.activity.result.ActivityResultCallback<Map<String, Boolean>> {
    public final TransactionActivity activity;
    public final int kind;

    public PermissionResultHandler(TransactionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onActivityResult(Map<String, Boolean> grants) {
        // From Android 10 the grants are not read, because the app's own folder needs none.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            File folder = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
            // Creates the folder on the first export; it may already exist.
            folder.mkdirs();
            // One name per day, so a second export on the same day gets the same file and uri.
            File file = new File(folder, activity.getString(R.string.app_name) + " " + new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()) + ".pdf");
            // The authority must match the provider declared as the package name plus ".provider".
            activity.pdfUri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", file);
            activity.loadTransactions();
        } else if (!grants.containsValue(Boolean.FALSE)) {
            activity.loadTransactions();
        } else {
            Toast.makeText(activity, activity.getString(R.string.grant_permission), Toast.LENGTH_SHORT).show();
        }
    }
}
